/*
 * Fetches one page of forwards for an action from ActionApi.getActionFlowList and returns the
 * Retrofit Observable unchanged. Beyond that call, the class only holds the injected Gson and
 * Application until onDestroy.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.ForwardContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.ForwardListBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ForwardListModel extends BaseModel implements ForwardContract.ForwardModel2 {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public ForwardListModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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
     * actionId, a long, is passed together with page and pageSize in that order. The paging values
     * are not range-checked, so a zero or negative page reaches the server as given.
     */
    @Override
    public Observable<BaseJson<List<ForwardListBean>>> getForwardList(long actionId, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).getActionFlowList(actionId, page, pageSize);
    }
}
