package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.AnswerQuestionContract;
import com.telnemex.pptdaka.mvp.model.MyAnsweringQuestionModel;

/**
 * Hands the my-Q&A screen to its presenter as the view, and MyAnsweringQuestionModel as the model.
 */
public class MyAnsweringQuestionModule {
    private AnswerQuestionContract.View2 view;

    public MyAnsweringQuestionModule(AnswerQuestionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public AnswerQuestionContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public AnswerQuestionContract.Model provideModel(MyAnsweringQuestionModel model) {
        return model;
    }
}
