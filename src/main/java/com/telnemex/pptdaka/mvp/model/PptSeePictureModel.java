/*
 * Backs the PPT picture viewer with three HomeApi calls: loading a PPT's details for a customer,
 * storing or unstoring it, and paying for it. The store and pay calls both send a UnionStoreEntry
 * and differ only in the endpoint and in whether isStore is filled in. Each returns a cold
 * Retrofit Observable built on the service from the injected repository manager.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.PptSeePictureContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.EntryBean.UnionStoreEntry;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PptSeePictureModel extends BaseModel implements PptSeePictureContract.PptSeePictureModel {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PptSeePictureModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<PptMessgeDatileBean>> loadPptDetail(String unionId, String customerId) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getUnionDetails(unionId, customerId);
    }

    /**
     * The same store endpoint as the PPT detail page; isStore is the state wanted next.
     */
    @Override
    public Observable<BaseJson<Object>> likePpt(String customerId, String unionId, int isStore) {
        // Builds the same entry as PlayPageEasyShowModel.submitPptMessage, so both screens send
        // the same request for a given customer and PPT.
        UnionStoreEntry entry = new UnionStoreEntry();
        entry.customerId = customerId;
        entry.unionId = unionId;
        entry.isStore = isStore;
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).isStoreByUnionId(entry);
    }

    @Override
    public Observable<BaseJson<Object>> buyPpt(String customerId, String unionId) {
        // isStore is not set here, so the entry's default is sent, and only the customer and PPT
        // identify the purchase.
        UnionStoreEntry entry = new UnionStoreEntry();
        entry.customerId = customerId;
        entry.unionId = unionId;
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).payUnionByUnionId(entry);
    }
}
