package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.QuestionDetailContract;
import com.telnemex.pptdaka.mvp.model.QuestionDetailModel;

/**
 * Hands the question-detail screen to its presenter as the view, and QuestionDetailModel as the model.
 */
public class QuestionDetailModule {
    private QuestionDetailContract.View2 view;

    public QuestionDetailModule(QuestionDetailContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public QuestionDetailContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public QuestionDetailContract.Model provideModel(QuestionDetailModel model) {
        return model;
    }
}
