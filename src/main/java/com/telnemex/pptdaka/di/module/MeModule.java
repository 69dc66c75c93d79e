package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.MyCenterContract;
import com.telnemex.pptdaka.mvp.model.MeModel;

/**
 * Hands the Me tab to its presenter as the view, and MeModel as the model.
 */
public class MeModule {
    private MyCenterContract.View2 view;

    public MeModule(MyCenterContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public MyCenterContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public MyCenterContract.Model provideModel(MeModel model) {
        return model;
    }
}
