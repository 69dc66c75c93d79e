package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.MineContract;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.api.PaymentApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.AppDataBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.CashInBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.WxPayBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Model for MineContract covering recharge, the Alipay order, the WeChat Pay order, app data and the
 * user's own info. Payment calls use PaymentApi and profile or config calls use CustomerConfigApi.
 */
@ActivityScope
public class RechargeModel extends BaseModel implements MineContract.Model {
    private Gson gson;
    private Application application;

    @Inject
    public RechargeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseJson<CashInBean>> createCashInBill(String amount, int payType) {
        // amount and payType are forwarded as given. This method does no validation or unit
        // conversion.
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).generateBill(amount, payType);
    }


    @Override
    public Observable<BaseJson<Object>> createAliPayOrder(String cashInId) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).aliPayCashIn(cashInId);
    }

    @Override
    public Observable<BaseJson<WxPayBean>> createWxPayOrder(String cashInId, String ip) {
        // cashInId and ip are forwarded as given, and neither is checked for being
        // empty here.
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).weChatPayCashIn(cashInId, ip);
    }

    @Override
    public Observable<BaseJson<AppDataBean>> loadAppData() {
        // Takes no arguments. Any user context must be carried by the request setup outside this
        // method.
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).getAppDispose();
    }

    @Override
    public Observable<BaseJson<FindMyInfoBean>> loadMyInfo() {
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).findMyInfoBean();
    }
}
