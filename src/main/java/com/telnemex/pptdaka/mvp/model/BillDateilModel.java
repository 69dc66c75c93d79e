/*
 * Fetches a single trade notification by its notice id through MessageApi's getTradeDetails and
 * returns that Observable without subscribing. The repository manager supplies the Retrofit
 * service afresh on each call.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.BillNotificationContract;
import com.telnemex.pptdaka.mvp.model.api.MessageApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.BillNotificationRyBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BillDateilModel extends BaseModel implements BillNotificationContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public BillDateilModel(IRepositoryManager repositoryManager,
                           Gson gson,
                           Application application) {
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
     * noticeId is forwarded unchanged. The answer wraps one BillNotificationRyBean rather than a
     * list, unlike the list models that share this bean type.
     */
    @Override
    public Observable<BaseJson<BillNotificationRyBean>> loadBillNotification(String noticeId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getTradeDetails(noticeId);
    }
}
