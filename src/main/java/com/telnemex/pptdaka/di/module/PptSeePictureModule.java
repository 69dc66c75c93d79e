/*
 * Provides the constructor's view and an injected model through the PptSeePictureContract view and
 * model interfaces.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptSeePictureContract;
import com.telnemex.pptdaka.mvp.model.PptSeePictureModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * PPT截图
 */
public class PptSeePictureModule {
    private PptSeePictureContract.PptSeePictureView view;

    public PptSeePictureModule(PptSeePictureContract.PptSeePictureView view) {
        this.view = view;
    }

    @ActivityScope
    public PptSeePictureContract.PptSeePictureView provideView() {
        return this.view;
    }

    /**
     * The parameter is the imported model class, while the return type is the interface of the
     * same name nested in PptSeePictureContract.
     */
    @ActivityScope
    public PptSeePictureContract.PptSeePictureModel provideModel(PptSeePictureModel model) {
        return model;
    }
}
