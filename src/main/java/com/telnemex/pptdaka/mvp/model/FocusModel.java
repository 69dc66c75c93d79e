/*
 * Supplies the friend-list screen with two server calls. One posts a follow action to ActionApi as
 * a request body built from a map. The other fetches a paged friend list from MessageApi with the
 * current customer id appended. Both return the Retrofit Observable directly, so subscribers
 * handle threading and errors.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.FriendListContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.api.MessageApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FocusModel extends BaseModel implements FriendListContract.FriendListModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public FocusModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Clears both injected fields after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    /**
     * The mobile argument is stored under the key targetCustomerId, so the server receives it as
     * the target id. For example, mobile "abc" with type 2 gives a map of targetCustomerId="abc"
     * and type=2 before RequestBodyBuilder builds the body.
     */
    @Override
    public Observable<BaseJson<Object>> searchFriend(String mobile, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetCustomerId", mobile);
        params.put("type", type);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).followCustomer(RequestBodyBuilder.buildBody(params));
    }

    /**
     * The paging values are forwarded as given with no range check, so a page of 0 or a negative
     * pageSize reaches the server unchanged.
     */
    @Override
    public Observable<BaseJson<List<FriendFrgRyBean>>> getFriendPage(int page, int pageSize, int type) {
        // Arguments reach getFriendList by position in this order: page, pageSize, type, then the
        // customerId held in TelnemexApp at call time.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getFriendList(page, pageSize, type, TelnemexApp.customerId);
    }
}
