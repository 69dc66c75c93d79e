/*
 * Keeps the screen passed to the constructor and exposes it, along with an injected
 * SectionDetailsModel, under the SectionMaterialsContract view and model types.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.SectionMaterialsContract;
import com.telnemex.pptdaka.mvp.model.SectionDetailsModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 课节详情
 */
public class SectionDetailsModule {
    private SectionMaterialsContract.View2 view;

    public SectionDetailsModule(SectionMaterialsContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the stored view unchanged on every call, including null if null was passed in.
     */
    @ActivityScope
    public SectionMaterialsContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public SectionMaterialsContract.Model provideModel(SectionDetailsModel model) {
        return model;
    }
}
