package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.UserContract;
import com.telnemex.pptdaka.mvp.model.ForgetPasswordModel;

/**
 * Hands the forgot-password screen to its presenter as the view, and ForgetPasswordModel as the model.
 */
public class ForgetPasswordModule {
    private UserContract.UserView view;

    public ForgetPasswordModule(UserContract.UserView view) {
        this.view = view;
    }

    @ActivityScope
    public UserContract.UserView provideView() {
        return this.view;
    }

    @ActivityScope
    public UserContract.UserModel2 provideModel(ForgetPasswordModel model) {
        return model;
    }
}
