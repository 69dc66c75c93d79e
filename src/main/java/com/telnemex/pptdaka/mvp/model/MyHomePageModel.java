/*
 * Backs a user home page with a profile fetch, a background-photo change, and follow and access
 * requests. The profile lookup passes both ids as given. The photo and follow calls fill entry
 * objects that are handed to the service. The access call wraps a one-entry map with
 * RequestBodyBuilder. Every method returns the service Observable directly.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.UserDetailContract;
import com.telnemex.pptdaka.mvp.model.api.UnionCustomerApi;
import com.telnemex.pptdaka.mvp.model.bean.EntryBean.IsFollowEntry;
import com.telnemex.pptdaka.mvp.model.bean.EntryBean.PicturesEntry;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.UserDetailBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class MyHomePageModel extends BaseModel implements UserDetailContract.Model {
    private Application application;
    private Gson gson;

    @Inject
    public MyHomePageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<UserDetailBean>> getUserDetail(String customerId,String otherCustomerId) {
        // Both ids are Strings sent as given, unlike MeModel.getUserDetail, which fetches the same
        // bean type with no ids.
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).getUserById(customerId, otherCustomerId);
    }

    @Override
    public Observable<BaseJson<Object>> modifyUserInfo(String customerId, String backgroundPhoto) {
        PicturesEntry picturesEntry=new PicturesEntry();
        // customerId must be a decimal integer string. "42" becomes 42, while null or "4a" makes
        // Integer.valueOf throw NumberFormatException before any request is built.
        picturesEntry.customerId=Integer.valueOf(customerId);
        picturesEntry.backgroundPhoto=backgroundPhoto;
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).editBackgPhotoByCustomerId(picturesEntry);
    }

    @Override
    public Observable<BaseJson<Object>> updateFollowState(int opCustomerId, int op) {
        IsFollowEntry isFollowEntry=new IsFollowEntry();
        // The caller's opCustomerId becomes targetCustomerId and op becomes type, so the entry's
        // field names, not the parameter names, are the ones set.
        isFollowEntry.targetCustomerId = opCustomerId;
        isFollowEntry.type=op;
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).isFollow(isFollowEntry);
    }

    @Override
    public Observable<BaseJson<Object>> followUser(int opCustomerId) {
        HashMap<String, Object> params = new HashMap<>();
        // The key "opCustomerId" is the only entry; RequestBodyBuilder.buildBody turns this map
        // into the body that saveAccess receives.
        params.put("opCustomerId", opCustomerId);
        return mRepositoryManager.obtainRetrofitService(UnionCustomerApi.class).saveAccess(RequestBodyBuilder.buildBody(params));
    }

}
