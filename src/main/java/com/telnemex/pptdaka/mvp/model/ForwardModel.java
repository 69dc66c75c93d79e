/*
 * Posts a forward with text for an action. submitComment packs the action id, content and type
 * into a map, converts it with RequestBodyBuilder and sends it through ActionApi.flowAction.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.CommentContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class ForwardModel extends BaseModel implements CommentContract.CommentModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public ForwardModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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
     * All three values go into the body under keys matching the parameter names, with actionId
     * boxed as a Long; for example actionId 7, flowContent "nice" and type 1. A null or empty
     * flowContent is still put into the map, so any input check has to happen before this call.
     */
    @Override
    public Observable<BaseJson<Object>> submitComment(long actionId, String flowContent, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionId", actionId);
        params.put("flowContent", flowContent);
        params.put("type", type);
        return  mRepositoryManager.obtainRetrofitService(ActionApi.class).flowAction(RequestBodyBuilder.buildBody(params));
    }
}
