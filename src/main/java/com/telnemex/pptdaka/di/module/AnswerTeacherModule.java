package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.AnswerTeacherContract;
import com.telnemex.pptdaka.mvp.model.AnswerTeacherModel;

/**
 * Hands the answer-teacher screen to its presenter as the view, and AnswerTeacherModel as the
 * model.
 */
public class AnswerTeacherModule {
    private AnswerTeacherContract.View view;

    public AnswerTeacherModule(AnswerTeacherContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public AnswerTeacherContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    public AnswerTeacherContract.Model provideModel(AnswerTeacherModel model) {
        return model;
    }
}
