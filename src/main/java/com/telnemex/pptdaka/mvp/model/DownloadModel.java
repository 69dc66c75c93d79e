/*
 * Implements the schedule contract's model with no request methods of its own, so it holds only
 * the injected repository manager, Gson and Application for the activity's lifetime.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ScheduleContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class DownloadModel extends BaseModel implements ScheduleContract.ScheduleModel {
    private Gson gson;
    private Application application;

    @Inject
    public DownloadModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    /**
     * The base class cleanup runs first, and then the two injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
