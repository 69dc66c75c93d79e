/*
 * Loads one page of a friend list for the friends screen from MessageApi.getFriendList. It adds
 * the customer id held in TelnemexApp after the caller's type, userId and page.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.contract.FriendsContract;
import com.telnemex.pptdaka.mvp.model.api.MessageApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FriendModel extends BaseModel implements FriendsContract.FriendsModel {
    private com.google.gson.Gson gson;
    private Application application;

    @Inject
    public FriendModel(IRepositoryManager repositoryManager, com.google.gson.Gson gson, Application application) {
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
     * type, userId and page are forwarded by position in that order, ahead of the customer id.
     * Nothing is validated here, so a page of 0 or a negative userId goes to the server as given.
     */
    @Override
    public Observable<BaseJson<List<FriendFrgRyBean>>> getFriendsPage(int type, int userId, int page) {

        // Unlike the userId argument, customerId comes from the static TelnemexApp field at the
        // moment of the call.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getFriendList(type, userId, page, TelnemexApp.customerId);
    }
}
