/*
 * Backs the PPT message detail screen with three calls on HomeApi and ActionApi: loading a PPT's
 * details for a customer, setting whether the customer has stored it, and following or unfollowing
 * another customer. The store call uses the typed UnionStoreEntry object, while the follow call
 * builds a map that RequestBodyBuilder turns into the body. Each method returns a cold Retrofit
 * Observable, so the presenter decides when the request is sent.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.mvp.contract.PptMessageDetailContract;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.EntryBean.UnionStoreEntry;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class PlayPageEasyShowModel extends BaseModel implements PptMessageDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PlayPageEasyShowModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<Object>> submitPptMessage(String customerId, String unionId, int storeStatus) {
        UnionStoreEntry entry = new UnionStoreEntry();
        entry.customerId = customerId;
        entry.isStore = storeStatus;
        entry.unionId = unionId;
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .isStoreByUnionId(entry);
    }

    @Override
    public Observable<BaseJson<Object>> updateMessageStatus(String customerId, int attentionState) {
        // Here customerId names the other customer and is sent as targetCustomerId, while
        // attentionState is sent as type. Nothing in this map identifies the current user.
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetCustomerId", customerId);
        map.put("type", attentionState);

        return mRepositoryManager.obtainRetrofitService(ActionApi.class)
                .isFollow(RequestBodyBuilder.buildBody(map));
    }

    @Override
    public Observable<BaseJson<PptMessgeDatileBean>> getPptMessageDetail(String unionId, String customerId) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getUnionDetails(unionId, customerId);
    }
}
