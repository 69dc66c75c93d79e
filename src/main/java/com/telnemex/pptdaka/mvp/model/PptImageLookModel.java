/*
 * Acts as the PPT image view's model but makes no requests of its own. It only satisfies
 * BlankListContract.Model, keeps the injected repository manager, Gson and Application, and
 * releases Gson and Application in onDestroy after the base cleanup.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.BlankListContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class PptImageLookModel extends BaseModel implements BlankListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PptImageLookModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
