/*
 * Gives the settings screen two server actions through Retrofit services from the repository
 * manager: logout goes to LoginApi and editConfig goes to CustomerConfigApi. Each method only
 * returns the service's Observable, so the request runs when the caller subscribes and errors
 * arrive through that stream.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.SimpleActionContract;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.api2.LoginApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SimpleActionContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Drops the Gson and Application references when the activity scope is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<BaseJson<Object>> logout() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).logout();
    }

    /**
     * Both flags are forwarded unchanged; this model does not check their values.
     */
    @Override
    public Observable<BaseJson<Object>> editConfig(int acctProtectFlag, int flowDownload) {
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).editConfig(acctProtectFlag, flowDownload);
    }
}
