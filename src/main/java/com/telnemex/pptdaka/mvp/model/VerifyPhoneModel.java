/*
 * Model for SettingsContract that makes no requests in this class. It only holds the repository
 * manager, Gson and Application injected for the activity scope, and releases the last two in
 * onDestroy.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.SettingsContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class VerifyPhoneModel extends BaseModel implements SettingsContract.Model {
    private Gson gson;
    private Application application;

    /**
     * Dagger builds one instance per activity scope through this constructor.
     */
    @Inject
    public VerifyPhoneModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
