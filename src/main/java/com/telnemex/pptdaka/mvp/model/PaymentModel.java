/*
 * Backs the PPT detail screen with two HomeApi calls: reading one PPT's info for the current
 * customer and paying for a PPT. The read takes its customer id from the global TelnemexApp state,
 * while the payment takes the customer id from its caller, so the two ids can differ. Both build a
 * cold Retrofit Observable, and the request runs on subscription.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.contract.PptDetailContract;
import com.telnemex.pptdaka.mvp.model.api.HomeApi;
import com.telnemex.pptdaka.mvp.model.bean.EntryBean.UnionStoreEntry;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PaymentModel extends BaseModel implements PptDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PaymentModel(IRepositoryManager repositoryManager, Gson gson, Application context) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<PPTBean>> getPpt(String unionId) {
        // TelnemexApp.customerId is read when this method runs, not when the request is
        // subscribed. An empty id is passed as null rather than as an empty string.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getUnionInfo(unionId, TextUtils.isEmpty(TelnemexApp.customerId) ? null : TelnemexApp.customerId);
    }

    @Override
    public Observable<BaseJson<Object>> updatePptInfo(String customerId, String unionId) {
        // UnionStoreEntry is the typed request object for payUnionByUnionId. Only unionId and
        // customerId are set here, and isStore keeps the entry's default value.
        UnionStoreEntry entry = new UnionStoreEntry();
        entry.unionId = unionId;
        entry.customerId = customerId;
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .payUnionByUnionId(entry);
    }
}
