package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PptListContract;
import com.telnemex.pptdaka.mvp.model.HomeTabModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Hands the home tab fragment to its presenter as the PptListContract view, and HomeTabModel as
 * the model.
 */
public class HomeTabModule {
    private PptListContract.PptListView view;

    public HomeTabModule(PptListContract.PptListView view) {
        this.view = view;
    }

    @ActivityScope
    public PptListContract.PptListView provideView() {
        return this.view;
    }

    @ActivityScope
    public PptListContract.PptListModel provideModel(HomeTabModel model) {
        return model;
    }
}
