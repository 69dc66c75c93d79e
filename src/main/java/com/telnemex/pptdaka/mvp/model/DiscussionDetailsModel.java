/*
 * Builds the requests for one discussion's detail screen: posting a reply, liking the discussion
 * and deleting a reply. Each request goes to the PptApiService Retrofit interface taken from the
 * repository manager, and the service's Observable is returned unchanged for the caller to
 * subscribe to. The injected Gson and Application are held until onDestroy clears them, and none
 * of the request methods reads them.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import com.telnemex.pptdaka.common.utils.JsonUtils;
import com.telnemex.pptdaka.mvp.contract.DiscussionDetailsContract;
import com.telnemex.pptdaka.mvp.model.api.service.PptApiService;
import com.telnemex.pptdaka.mvp.model.bean.EntryBean.ReplyEntry;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class DiscussionDetailsModel extends BaseModel implements DiscussionDetailsContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public DiscussionDetailsModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then this model drops its references to the Gson and
        // the Application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<Object>> submitReply(String customerId,String assessmentId,String assessmentContent,String unionId) {
        ReplyEntry replyEntry = new ReplyEntry();
        // Integer.valueOf parses both ids, so "42" becomes 42. A null, empty or non-numeric id
        // throws NumberFormatException before any request is built.
        replyEntry.customerId = Integer.valueOf(customerId);
        replyEntry.assessmentId = Integer.valueOf(assessmentId);
        replyEntry.assessmentContent = assessmentContent;
        replyEntry.unionId = unionId;
        return mRepositoryManager.obtainRetrofitService(PptApiService.class).replyDiscussion(replyEntry);
    }

    @Override
    public Observable<BaseJson<Object>> likeDiscussion(String customerId, int likeType, String unionId, String assessmentId) {
        HashMap<String, Object> map = new HashMap<>();
        // The like is sent as a four-key map converted by JsonUtils.toJsonBody. likeType is boxed
        // to an Integer, so it stays a number while the ids stay strings.
        map.put("customerId", customerId);
        map.put("likeType", likeType);
        map.put("unionId", unionId);
        map.put("assessmentId", assessmentId);
        return mRepositoryManager.obtainRetrofitService(PptApiService.class).likeDiscussion(JsonUtils.toJsonBody(map));
    }

    @Override
    public Observable<BaseJson<Object>> deleteReply(String customerId, String assessmentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("assessmentId", assessmentId);
        // Only the two ids are sent, and they go to the service's deleteDiscussion method.
        return mRepositoryManager.obtainRetrofitService(PptApiService.class).deleteDiscussion(JsonUtils.toJsonBody(map));
    }
}
