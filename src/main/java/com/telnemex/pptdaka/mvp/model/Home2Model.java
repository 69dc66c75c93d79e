/*
 * Supplies the home screen's data with one parameterless call to UnionCustomerApi.getIndexInfo. It
 * returns a single Home2Bean wrapped in BaseJson as an Observable.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.HomeContract;
import com.telnemex.pptdaka.mvp.model.api.UnionCustomerApi;
import com.telnemex.pptdaka.mvp.model.bean.Home2Bean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class Home2Model extends BaseModel implements HomeContract.HomeModel2 {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public Home2Model(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    /**
     * No arguments are passed, so every call requests the same index data. Nothing is cached in
     * this model, so a refresh means calling again.
     */
    @Override
    public Observable<BaseJson<Home2Bean>> getHomeData() {
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).getIndexInfo();
    }
}
