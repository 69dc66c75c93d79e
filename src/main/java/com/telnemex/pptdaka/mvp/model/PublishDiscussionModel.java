/*
 * Posts a discussion entry for PublishDiscussionContract. submitDiscussion turns its three
 * arguments into a JSON body and sends it to PptApiService.addDiscussion, returning the Observable
 * unsubscribed.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.JsonUtils;
import com.telnemex.pptdaka.mvp.contract.PublishDiscussionContract;
import com.telnemex.pptdaka.mvp.model.api.service.PptApiService;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class PublishDiscussionModel extends BaseModel implements PublishDiscussionContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public PublishDiscussionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Same request as DiscussionModel.submitDiscussion: the text goes under assessmentContent.
     */
    @Override
    public Observable<BaseJson<Object>> submitDiscussion(String customerId, String unionId, String content) {
        // The keys in this map are the field names the request carries, and JsonUtils.toJsonBody
        // builds the body from the map. Renaming a key therefore changes what the server receives.
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("unionId", unionId);
        map.put("assessmentContent", content);
        return mRepositoryManager.obtainRetrofitService(PptApiService.class).addDiscussion(JsonUtils.toJsonBody(map));
    }

    /**
     * Calls the base cleanup before clearing the Gson and Application references taken in the
     * constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
