/*
 * Loads the replies under a discussion and deletes a reply. Both go through the PptApiService
 * Retrofit interface from the repository manager, and each Observable is returned unchanged for
 * the caller to subscribe to. Gson and Application are stored at injection and nulled in
 * onDestroy, after the base cleanup.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import com.telnemex.pptdaka.common.utils.JsonUtils;
import com.telnemex.pptdaka.mvp.contract.ReplyDetilsContract;
import com.telnemex.pptdaka.mvp.model.api.service.PptApiService;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptReplyListBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ReplyDetilsRvModel extends BaseModel implements ReplyDetilsContract.Model {
    private Gson gson;
    private Application application;
    @Inject
    public ReplyDetilsRvModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<List<PptReplyListBean>>> loadReplies(String discussionId, String customerId, String unionId) {
        // discussionId fills the first position of getReplyList, followed by customerId and
        // unionId, with no parsing or checks.
        return mRepositoryManager.obtainRetrofitService(PptApiService.class).getReplyList(discussionId,customerId,unionId);
    }

    @Override
    public Observable<BaseJson<Object>> deleteReply(String customerId,String assessmentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("assessmentId", assessmentId);
        // The two-key body of customerId and assessmentId goes to the service's deleteReply
        // method. DiscussionDetailsModel sends the same two keys to deleteDiscussion instead.
        return mRepositoryManager.obtainRetrofitService(PptApiService.class).deleteReply(JsonUtils.toJsonBody(map));
    }
}
