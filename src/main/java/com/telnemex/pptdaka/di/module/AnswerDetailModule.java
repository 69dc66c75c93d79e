package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.AnswerDetailContract;
import com.telnemex.pptdaka.mvp.model.AnswerDetailModel;

/**
 * Hands the answer-detail screen to its presenter as the view, and AnswerDetailModel as the model.
 */
public class AnswerDetailModule {
    private AnswerDetailContract.View2 view;

    public AnswerDetailModule(AnswerDetailContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public AnswerDetailContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public AnswerDetailContract.Model provideModel(AnswerDetailModel model) {
        return model;
    }
}
