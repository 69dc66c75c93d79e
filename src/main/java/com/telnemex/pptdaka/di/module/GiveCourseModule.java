/*
 * Holds the PasswordView given at construction and exposes it, together with a supplied
 * GiveCourseModel, as PasswordContract's view and model.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.PasswordContract;
import com.telnemex.pptdaka.mvp.model.GiveCourseModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * 赠送课程
 */
public class GiveCourseModule {
    private PasswordContract.PasswordView view;

    public GiveCourseModule(PasswordContract.PasswordView view) {
        this.view = view;
    }

    @ActivityScope
    public PasswordContract.PasswordView provideView() {
        return this.view;
    }

    /**
     * Passes the given GiveCourseModel straight back, typed as PasswordModel.
     */
    @ActivityScope
    public PasswordContract.PasswordModel provideModel(GiveCourseModel model) {
        return model;
    }
}
