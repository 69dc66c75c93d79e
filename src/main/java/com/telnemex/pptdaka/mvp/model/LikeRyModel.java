/*
 * Fetches one page of the users who liked an action from ActionApi.getLikeActionList and returns
 * the list Observable unchanged.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.DynamicLikeContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.bean.DynamicLikeListBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class LikeRyModel extends BaseModel implements DynamicLikeContract.DynamicLikeModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public LikeRyModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Base cleanup runs first, then both fields are set to null, so they must not be read after
     * this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * actionId, currPage and pageSize are passed by position in that order. No paging check is
     * done, so a value such as currPage 0 reaches the server as given.
     */
    @Override
    public Observable<BaseJson<List<DynamicLikeListBean>>> getLikeList(long actionId, int currPage, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).getLikeActionList(actionId,currPage,pageSize);
    }
}
