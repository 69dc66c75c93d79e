/*
 * Acts as the activity-scoped model for the blank contract and makes no network requests; it only
 * keeps the injected repository manager, Gson and Application.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.BlankContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class DynamicModel extends BaseModel implements BlankContract.BlankModel {
    private Gson gson;
    private Application application;

    @Inject
    public DynamicModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    /**
     * Runs the base cleanup and then drops the injected Gson and Application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
