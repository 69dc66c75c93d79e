package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.SettingsContract;
import com.telnemex.pptdaka.mvp.model.VerifyPhoneModel;

/**
 * Hands the phone-check screen to its presenter as the view, and VerifyPhoneModel as the model.
 */
public class VerifyPhoneModule {
    private SettingsContract.View2 view;

    public VerifyPhoneModule(SettingsContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public SettingsContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public SettingsContract.Model provideModel(VerifyPhoneModel model) {
        return model;
    }
}
