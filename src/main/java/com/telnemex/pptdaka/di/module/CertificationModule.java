/*
 * Dagger module for the certification screen that binds the OssContract.OssView passed in and
 * exposes CertificationModel as OssContract.OssModel.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.OssContract;
import com.telnemex.pptdaka.mvp.model.CertificationModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * 认证
 */
@Module
public class CertificationModule {
    private OssContract.OssView view;

    public CertificationModule(OssContract.OssView view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    OssContract.OssView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OssContract.OssModel providePresenter(CertificationModel model) {
        return model;
    }

}
