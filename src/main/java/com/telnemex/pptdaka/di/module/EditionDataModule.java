/*
 * Holds the UploadView handed to its constructor for provideView and exposes an EditionDataModel
 * as UploadModel in provideModel. Both methods are marked ActivityScope, and the contract types
 * are written with full names.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.model.EditionDataModel;
import com.jess.arms.di.scope.ActivityScope;

public class EditionDataModule {
    /**
     * Assigned once in the constructor and never checked for null.
     */
    private com.telnemex.pptdaka.mvp.contract.UploadContract.UploadView view;

    /**
     * 如果Module构造函数中有参数，创建EditionDataModule后，传入参数UploadContract.UploadView
     */
    public EditionDataModule(com.telnemex.pptdaka.mvp.contract.UploadContract.UploadView view) {
        this.view = view;
    }

    @ActivityScope
    com.telnemex.pptdaka.mvp.contract.UploadContract.UploadView provideView() {
        return this.view;
    }

    @ActivityScope
    com.telnemex.pptdaka.mvp.contract.UploadContract.UploadModel provideModel(EditionDataModel model) {
        return model;
    }
}
