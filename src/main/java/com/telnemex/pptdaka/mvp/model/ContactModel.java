/*
 * Activity-scoped model that only holds the injected repository manager, Gson and Application and
 * declares no data methods. onDestroy releases the two extra references after the base cleanup.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.FragmentContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ContactModel extends BaseModel implements FragmentContract.FragmentModel {
    private Gson gson;
    private Application application;

    @Inject
    public ContactModel(IRepositoryManager repositoryManager, Gson gson, Application application) {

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
