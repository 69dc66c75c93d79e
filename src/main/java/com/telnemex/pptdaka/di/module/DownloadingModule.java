/*
 * Holds the downloading view passed to the constructor and provides it, and exposes the concrete
 * DownloadingModel as the DownloadingContract model type.
 */
package com.telnemex.pptdaka.di.module;

import com.telnemex.pptdaka.mvp.contract.DownloadingContract;
import com.telnemex.pptdaka.mvp.model.DownloadingModel;
import com.jess.arms.di.scope.ActivityScope;

public class DownloadingModule {
    private DownloadingContract.DownloadingView view;

    public DownloadingModule(DownloadingContract.DownloadingView view){
        this.view = view;
    }

    @ActivityScope
    DownloadingContract.DownloadingView provideView(){
        return this.view;
    }

    @ActivityScope
    DownloadingContract.DownloadingModel provideModel(DownloadingModel model){
        return model;
    }
}
