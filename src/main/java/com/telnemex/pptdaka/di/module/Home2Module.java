package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.HomeContract;
import com.telnemex.pptdaka.mvp.model.Home2Model;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Hands the home fragment to its presenter as the HomeContract view, and Home2Model as the model.
 */
public class Home2Module {
    private HomeContract.HomeView view;

    public Home2Module(HomeContract.HomeView view) {
        this.view = view;
    }

    @ActivityScope
    HomeContract.HomeView provideView() {
        return this.view;
    }

    @ActivityScope
    HomeContract.HomeModel2 provideModel(Home2Model model) {
        return model;
    }
}
