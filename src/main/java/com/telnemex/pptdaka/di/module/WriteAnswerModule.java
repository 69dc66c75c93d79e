package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.OSSUploadContract;
import com.telnemex.pptdaka.mvp.model.WriteAnswerModel;

/**
 * Hands the write-answer screen to its presenter as the UI view, and WriteAnswerModel as the
 * helper that publishes the answer.
 */
public class WriteAnswerModule {
    private OSSUploadContract.View2 view;

    public WriteAnswerModule(OSSUploadContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public OSSUploadContract.View2 provideUiView() {
        return this.view;
    }

    @ActivityScope
    public OSSUploadContract.Model provideHelper(WriteAnswerModel model) {
        return model;
    }
}
