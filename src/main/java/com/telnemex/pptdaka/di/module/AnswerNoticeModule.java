package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.AnswerNoticeContract;
import com.telnemex.pptdaka.mvp.model.AnswerNoticeModel;

/**
 * Hands the answer-notice screen to its presenter as the view, and AnswerNoticeModel as the model.
 */
public class AnswerNoticeModule {
    private AnswerNoticeContract.View2 view;

    public AnswerNoticeModule(AnswerNoticeContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public AnswerNoticeContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public AnswerNoticeContract.Model provideModel(AnswerNoticeModel model) {
        return model;
    }
}
