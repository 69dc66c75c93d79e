package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.MainContract;
import com.telnemex.pptdaka.mvp.model.MainModel;

/**
 * Hands the main screen to its presenter as the view, and MainModel as the model.
 */
public class MainModule {
    private MainContract.View2 view;

    public MainModule(MainContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public MainContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public MainContract.Model provideModel(MainModel model) {
        return model;
    }
}
