/*
 * Backs the visitor list through the ActionApi Retrofit service from the repository manager.
 * loadVisitors reads a page of visitor entries, and markVisitorsRead sends a request to the
 * delAccessList endpoint. Both return the service Observable unchanged.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.VisitorContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.VisiteMeFrgRyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class VisiteMeModel extends BaseModel implements VisitorContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public VisiteMeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    @Override
    public Observable<BaseJson<List<VisiteMeFrgRyBean>>> loadVisitors(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).getAccessList(page, pageSize);
    }

    /**
     * Sends no ids or page values, so the request is not tied to any page that loadVisitors
     * returned.
     */
    @Override
    public Observable<BaseJson<Object>> markVisitorsRead() {
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).delAccessList();
    }
}
