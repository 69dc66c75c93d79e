/*
 * Serves the message detail screen: loading a union's details and a page of its discussions,
 * storing or unstoring the union, reporting a customer and liking a discussion. Calls go to three
 * Retrofit interfaces from the repository manager: HomeApi for details and storing, ActionApi for
 * reporting, and PptApiService for discussions and likes. Every method returns that interface's
 * Observable without transforming it. Gson and Application are held from injection until onDestroy
 * nulls them.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.telnemex.pptdaka.common.utils.JsonUtils;
import com.telnemex.pptdaka.mvp.contract.PptMessgeDatileContract;
import com.telnemex.pptdaka.mvp.model.api.service.PptApiService;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.EntryBean.UnionStoreEntry;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.net.PptDiscussionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class PptMessgeDatileModel extends BaseModel implements PptMessgeDatileContract.Model {
    private Gson gson;
    private Application application;
    @Inject
    public PptMessgeDatileModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<PptMessgeDatileBean>> loadMessageDetail(String unionId, String customerId) {
        // Both ids are forwarded as strings, unionId first.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getUnionDetails(unionId,customerId);
    }

    @Override
    public Observable<BaseJson<Object>> storeUnion(String customerId, String unionId, int isStore) {
        // isStore is copied from the caller unchecked. customerId stays a string in this entry,
        // unlike the integer ids that submitReply parses into ReplyEntry.
        UnionStoreEntry unionStoreEntry = new UnionStoreEntry();
        unionStoreEntry.customerId = customerId;
        unionStoreEntry.isStore = isStore;
        unionStoreEntry.unionId = unionId;

        return mRepositoryManager.obtainRetrofitService(HomeApi.class).isStoreByUnionId(unionStoreEntry);
    }

    @Override
    public Observable<BaseJson<Object>> unstoreUnion(String customerId, String unionId) {
        // Only the two ids are set, so isStore keeps whatever default a fresh UnionStoreEntry has.
        // The entry is sent to HomeApi's payUnionByUnionId method, not isStoreByUnionId.
        UnionStoreEntry unionStoreEntry = new UnionStoreEntry();
        unionStoreEntry.unionId = unionId;
        unionStoreEntry.customerId = customerId;

        return mRepositoryManager.obtainRetrofitService(HomeApi.class).payUnionByUnionId(unionStoreEntry);
    }

    @Override
    public Observable<BaseJson<Object>> reportCustomer(String targetCustomerId, int type) {
        HashMap<String, Object> map = new HashMap<>();
        // The report is a two-key map of targetCustomerId and type. It is converted by
        // JsonUtils.toJsonBody and passed to ActionApi's isFollow method.
        map.put("targetCustomerId", targetCustomerId);
        map.put("type", type);
        return mRepositoryManager.obtainRetrofitService(ActionApi.class).isFollow(JsonUtils.toJsonBody(map));
    }

    @Override
    public Observable<BaseJson<PptDiscussionBean>> loadDiscussionPage(String unionId, String customerId, String lastId, String pageSize) {
        // getDiscussionList receives null in its first position, followed by unionId, customerId,
        // lastId and pageSize in that order. DiscussionModel calls the same method with five
        // caller-supplied values.
        return mRepositoryManager.obtainRetrofitService(PptApiService.class).getDiscussionList(null, unionId,customerId,lastId,pageSize);
    }

    @Override
    public Observable<BaseJson<Object>> likeDiscussion(String customerId, int likeType, String unionId,String assessmentId) {
        HashMap<String, Object> map = new HashMap<>();
        // This builds the same four-key like body as the discussion models, with likeType boxed to
        // an Integer and the ids left as strings.
        map.put("customerId", customerId);
        map.put("likeType", likeType);
        map.put("unionId", unionId);
        map.put("assessmentId", assessmentId);
        return mRepositoryManager.obtainRetrofitService(PptApiService.class).likeDiscussion(JsonUtils.toJsonBody(map));
    }
}
