package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.MyQuestionContract;
import com.telnemex.pptdaka.mvp.model.MyQuestionModel;

/**
 * Hands the my-questions screen to its presenter as the view, and MyQuestionModel as the model.
 */
public class QuestionModule {
    private MyQuestionContract.View2 view;

    public QuestionModule(MyQuestionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public MyQuestionContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public MyQuestionContract.Model provideModel(MyQuestionModel model) {
        return model;
    }
}
