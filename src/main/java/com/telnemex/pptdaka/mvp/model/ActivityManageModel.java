/*
 * Implements the activity management requests on ActionApi: listing a customer's activities one
 * page at a time, and joining or quitting one activity. Join and quit build the same two-key map
 * of activityId and customerId and pass it through RequestBodyBuilder, so both send a request
 * body. The list call uses plain parameters instead.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.ActivityManageContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.bean.ActivityManageBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ActivityManageModel extends BaseModel implements ActivityManageContract.ActivityManageModel2 {
    private Gson gson;
    private Application application;

    @Inject
    public ActivityManageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Releases the injected Gson and Application once the base model has run its own cleanup; the
     * requests below never use either.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<ActivityManageBean>>> getActivities(String customerId, int pageNo) {
        // The page size is fixed at 12, so callers choose only pageNo; a screen that needs another
        // size must change this literal.
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).getActivityByCustomerId(customerId, pageNo, 12);
    }

    @Override
    public Observable<BaseJson<Object>> joinActivity(String activityId, String customerId) {
        // The map keys become the body's field names, so they must match what offlineActivity
        // expects; the values are passed as the caller's strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityId",activityId);
        map.put("customerId",customerId);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).offlineActivity(RequestBodyBuilder.buildBody(map));
    }

    @Override
    public Observable<BaseJson<Object>> quitActivity(String activityId, String customerId) {
        // This builds the same map as joinActivity; only the endpoint differs, delActivity instead
        // of offlineActivity.
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityId",activityId);
        map.put("customerId",customerId);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).delActivity(RequestBodyBuilder.buildBody(map));
    }
}
