package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.PptMessgeDatileContract;
import com.telnemex.pptdaka.mvp.model.PptMessgeDatileModel;

/**
 * Hands the PPT detail screen to its presenter as the view, and PptMessgeDatileModel as the model.
 */
public class ActivityModule {
    private PptMessgeDatileContract.View view;

    public ActivityModule(PptMessgeDatileContract.View view) {
        this.view = view;
    }

    @ActivityScope
    public PptMessgeDatileContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    public PptMessgeDatileContract.Model provideModel(PptMessgeDatileModel model) {
        return model;
    }
}
