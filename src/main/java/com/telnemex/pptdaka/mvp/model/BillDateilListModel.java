/*
 * Supplies the message-center model with two remote reads: the user's info from CustomerConfigApi
 * and a trade list from PaymentApi. Each method obtains its Retrofit service from the repository
 * manager when called and hands back an Observable. No request goes out until a subscriber
 * attaches.
 */
package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MessageCenterContract;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.api.PaymentApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.BillNotificationRyBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BillDateilListModel extends BaseModel implements MessageCenterContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public BillDateilListModel(IRepositoryManager repositoryManager,
                               Gson gson,
                               Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs the base cleanup before clearing the two injected references, so afterwards the model
     * holds only what BaseModel itself keeps.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Takes no arguments, so which user is looked up rests with the service call itself, not with
     * any value passed from here.
     */
    @Override
    public Observable<BaseJson<FindMyInfoBean>> loadMyInfoMessage() {
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).findMyInfoBean();
    }

    /**
     * customerId and billId are the page and the page size given to getTradeList, in that order.
     * Both are Strings, so a swapped pair still compiles. The result is a list.
     */
    @Override
    public Observable<BaseJson<List<BillNotificationRyBean>>> loadBillNotifications(String customerId ,String billId) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).getTradeList(customerId,billId);
    }
}
