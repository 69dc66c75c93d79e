/*
 * Binds the view given to the constructor and an injected PptImageLookModel to BlankListContract's
 * View2 and Model types.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.BlankListContract;
import com.telnemex.pptdaka.mvp.model.PptImageLookModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * PPT大图
 */
public class PptImageLookModule {
    private BlankListContract.View2 view;

    public PptImageLookModule(BlankListContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public BlankListContract.View2 provideView() {
        return this.view;
    }

    /**
     * Only widens the concrete model to the contract type.
     */
    @ActivityScope
    public BlankListContract.Model provideModel(PptImageLookModel model) {
        return model;
    }
}
