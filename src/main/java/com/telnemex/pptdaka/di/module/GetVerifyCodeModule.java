package com.telnemex.pptdaka.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.telnemex.pptdaka.mvp.contract.ProfileContract;
import com.telnemex.pptdaka.mvp.model.GetVerifyCodeModel;

/**
 * Hands the verify-code screen to its presenter as the view, and GetVerifyCodeModel as the model.
 */
public class GetVerifyCodeModule {
    private ProfileContract.ProfileView view;

    public GetVerifyCodeModule(ProfileContract.ProfileView view) {
        this.view = view;
    }

    @ActivityScope
    public ProfileContract.ProfileView provideView() {
        return this.view;
    }

    @ActivityScope
    public ProfileContract.ProfileModel provideModel(GetVerifyCodeModel model) {
        return model;
    }
}
