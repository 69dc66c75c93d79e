/*
 * Serves as the activity-scoped model for the downloading contract; it defines no requests and
 * only keeps the injected repository manager, Gson and Application.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.DownloadingContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class DownloadingModel extends BaseModel implements DownloadingContract.DownloadingModel {
    private Gson gson;
    private Application application;

    @Inject
    public DownloadingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    /**
     * After this call both gson and application are null, so any method that reads them must not
     * run after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
