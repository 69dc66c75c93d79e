/*
 * Handles the reply thread under a post's comment: it pages through replies, deletes a reply and
 * posts a new one, each through the action Retrofit service obtained from the injected repository
 * manager. Reads and deletes pass their arguments straight to service methods. Posting packs four
 * fields into a map and turns it into a request body with RequestBodyBuilder. Every method returns
 * the Observable without subscribing.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.DynamicReplyContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.DynamicDatelsReplyChildBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DynamicDatilsReplyModel extends BaseModel implements DynamicReplyContract.DynamicReplyModel {
    private Gson gson;
    private Application application;

    @Inject
    public DynamicDatilsReplyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /**
     * The action id picks whose replies to list, and pageNum and pageSize pass through unchanged
     * to getActionReplyList.
     */
    @Override
    public Observable<BaseJson<List<DynamicDatelsReplyChildBean>>> getReplies(long actionId, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).getActionReplyList(actionId, pageNum, pageSize);
    }

    /**
     * Sends only the comment id, through delActionComment.
     */
    @Override
    public Observable<BaseJson<Object>> deleteReply(long commentId) {
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).delActionComment(commentId);
    }

    /**
     * The reply text goes under the key commentContent rather than replyContent, and the three ids
     * are put as long values. The notification model's sendNotification builds the same four keys
     * for replyComment, so a key change must be made in both.
     */
    @Override
    public Observable<BaseJson<Object>> postReply(long opCommentId, long actionId, long opReplyId, String replyContent) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("opCommentId", opCommentId);
        map.put("actionId", actionId);
        map.put("opReplyId", opReplyId);
        map.put("commentContent", replyContent);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).replyComment(RequestBodyBuilder.buildBody(map));
    }

}
