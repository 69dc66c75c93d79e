/*
 * Loads the paged list of post notifications and sends a reply from that list, both through the
 * action Retrofit service obtained from the injected repository manager. The reply request is
 * built exactly as postReply in the reply model builds it, so the two must stay in step if the
 * replyComment body changes.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.DynamicNotificationContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.bean.DynamicNotificationBean;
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
public class DynamicNotificationModel extends BaseModel implements DynamicNotificationContract.DynamicNotificationModel2 {
    private Gson gson;
    private Application application;

    @Inject
    public DynamicNotificationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * pageNum and pageSize go to getActionMessage as given, and the model keeps no page counter
     * between calls.
     */
    @Override
    public Observable<BaseJson<List<DynamicNotificationBean>>> getNotifications(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).getActionMessage(pageNum, pageSize);
    }

    /**
     * Builds one replyComment body holding opCommentId, actionId and opReplyId as long values and
     * the text under the key commentContent, and returns the untyped result.
     */
    @Override
    public Observable<BaseJson<Object>> sendNotification(long opCommentId, long actionId, long opReplyId, String replyContent) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("opCommentId", opCommentId);
        map.put("actionId", actionId);
        map.put("opReplyId", opReplyId);
        map.put("commentContent", replyContent);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).replyComment(RequestBodyBuilder.buildBody(map));
    }


}
