/*
 * Fetches configuration for the home switch from UnionCustomerApi.getConfigure and returns it as a
 * ConfigureBean inside BaseJson.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ConfigureContract;
import com.telnemex.pptdaka.mvp.model.api.UnionCustomerApi;
import com.telnemex.pptdaka.mvp.model.bean.ConfigureBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HomeSwitchModel extends BaseModel implements ConfigureContract.ConfigureModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public HomeSwitchModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Base cleanup runs first, then both injected fields are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    /**
     * The argument to getConfigure is fixed at 1, so callers cannot choose which configuration is
     * loaded, and changing it means editing this line.
     */
    @Override
    public Observable<BaseJson<ConfigureBean>> getConfigure() {
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).getConfigure(1);
    }
}
