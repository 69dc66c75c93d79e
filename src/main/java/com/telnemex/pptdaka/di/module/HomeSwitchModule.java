package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.ConfigureContract;
import com.telnemex.pptdaka.mvp.model.HomeSwitchModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Hands the home switch fragment to its presenter as the ConfigureContract view, and HomeSwitchModel as the model.
 */
public class HomeSwitchModule {
    private ConfigureContract.ConfigureView view;

    public HomeSwitchModule(ConfigureContract.ConfigureView view) {
        this.view = view;
    }

    @ActivityScope
    ConfigureContract.ConfigureView provideView() {
        return this.view;
    }

    @ActivityScope
    ConfigureContract.ConfigureModel provideModel(HomeSwitchModel model) {
        return model;
    }
}
