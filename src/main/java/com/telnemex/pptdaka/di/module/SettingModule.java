package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.SimpleActionContract;
import com.telnemex.pptdaka.mvp.model.SettingModel;

/**
 * Hands the setting screen to its presenter as the view, and SettingModel as the model.
 */
public class SettingModule {
    private SimpleActionContract.View2 view;

    public SettingModule(SimpleActionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public SimpleActionContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public SimpleActionContract.Model provideModel(SettingModel model) {
        return model;
    }
}
