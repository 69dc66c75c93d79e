/*
 * Model for IdleContract with no data calls of its own. It only receives the repository manager,
 * Gson and Application through Dagger injection and releases the last two in onDestroy.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.IdleContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class FindModel extends BaseModel implements IdleContract.IdleModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public FindModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Base cleanup runs before the two fields are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
}
