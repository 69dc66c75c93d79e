package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.UserEditContract;
import com.telnemex.pptdaka.mvp.model.LoginModel;

/**
 * Hands the sign-in screen to its presenter as the view, and LoginModel as the model.
 */
public class LoginModule {
    private UserEditContract.UserEditView view;

    public LoginModule(UserEditContract.UserEditView view) {
        this.view = view;
    }

    @ActivityScope
    public UserEditContract.UserEditView provideView() {
        return this.view;
    }

    @ActivityScope
    public UserEditContract.UserEditModel provideModel(LoginModel model) {
        return model;
    }
}
