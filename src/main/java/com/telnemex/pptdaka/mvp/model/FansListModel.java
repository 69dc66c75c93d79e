/*
 * Gives the friend-notice screen its server calls through Retrofit services taken from the
 * repository manager. It sends a follow request as a body built from a map, runs a paged
 * friend-relation query, and fetches or marks as read the new-fan messages. Each method returns
 * the service's Observable unchanged, with no threading, caching or error handling added here.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.FriendNoticeContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.api.MessageApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.NoticeFragmentRyBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FansListModel extends BaseModel implements FriendNoticeContract.FriendNoticeModel {
    /**
     * Injected Gson, set in the constructor and set to null again in onDestroy.
     */
    private com.google.gson.Gson gson;
    private Application application;

    /**
     * Dagger builds this through the constructor, and under ActivityScope one instance is shared
     * within an activity's component.
     */
    @Inject
    public FansListModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs the base-class cleanup first, then drops both injected references, so the fields are
     * null afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    /**
     * ownerId is not sent; only targetCustomerId and type go into the map. For targetCustomerId
     * "42" and type 1 the map holds targetCustomerId="42" and type=1, and RequestBodyBuilder turns
     * it into the body for ActionApi.isFollow.
     */
    @Override
    public Observable<BaseJson<Object>> sendFriendRequest(String ownerId, String targetCustomerId, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", targetCustomerId);
        params.put("type", type);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class)
                .isFollow(RequestBodyBuilder.buildBody(params));
    }

    /**
     * Passes type, userId and page to MessageApi.getFriendRelation by position, in that order.
     */
    @Override
    public Observable<BaseJson<List<FriendFrgRyBean>>> getFriends(int type, int userId, int page) {
        // TelnemexApp.customerId is read when this method is called, not when the Observable is
        // subscribed.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getFriendRelation(type, userId, page, TelnemexApp.customerId);
    }

    @Override
    public Observable<BaseJson<Object>> clearNotices() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).readNewFansMessage();
    }

    /**
     * Like clearNotices this takes no parameters, but its payload is a single NoticeFragmentRyBean
     * rather than a list.
     */
    @Override
    public Observable<BaseJson<NoticeFragmentRyBean>> getNotices() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getNewMessage();
    }
}
