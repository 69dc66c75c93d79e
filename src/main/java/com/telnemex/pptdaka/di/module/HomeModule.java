package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptHomeContract;
import com.telnemex.pptdaka.mvp.model.HomeModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Hands the PPT home fragment to its presenter as the PptHomeContract view, and HomeModel as the
 * model.
 */
public class HomeModule {
    private PptHomeContract.PptHomeView view;

    public HomeModule(PptHomeContract.PptHomeView view) {
        this.view = view;
    }

    @ActivityScope
    PptHomeContract.PptHomeView provideView() {
        return this.view;
    }

    @ActivityScope
    PptHomeContract.PptHomeModel provideModel(HomeModel model) {
        return model;
    }
}
