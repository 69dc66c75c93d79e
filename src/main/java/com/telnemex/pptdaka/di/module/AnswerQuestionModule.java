package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.MyAnswerContract2;
import com.telnemex.pptdaka.mvp.model.AnswerQuestionModel;

/**
 * Hands the online-answer screen (the activity or one subject's page) to its presenter as the view, and AnswerQuestionModel as the model.
 */
public class AnswerQuestionModule {
    private MyAnswerContract2.View2 view;

    public AnswerQuestionModule(MyAnswerContract2.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public MyAnswerContract2.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public MyAnswerContract2.Model provideModel(AnswerQuestionModel model) {
        return model;
    }
}
