package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.LoginContract;
import com.telnemex.pptdaka.mvp.model.RegistModel;

/**
 * Hands the registration screen to its presenter as the view, and RegistModel as the model.
 */
public class RegistModule {
    private LoginContract.View2 view;

    public RegistModule(LoginContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    public LoginContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    public LoginContract.Model provideModel(RegistModel model) {
        return model;
    }
}
