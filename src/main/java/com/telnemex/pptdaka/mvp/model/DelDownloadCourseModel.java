/*
 * Provides the model side of the module contract for an activity-scoped screen but issues no
 * requests itself; it only holds the repository manager, Gson and Application that injection gives
 * it.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ModuleContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class DelDownloadCourseModel extends BaseModel implements ModuleContract.ModuleModel {
    private Gson gson;
    private Application application;

    @Inject
    public DelDownloadCourseModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    /**
     * Clears the Gson and Application references after the base cleanup, so the destroyed model
     * does not keep them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
