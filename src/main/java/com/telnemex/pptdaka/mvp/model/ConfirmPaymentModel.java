package com.telnemex.pptdaka.mvp.model;

import android.app.Application;

import com.telnemex.pptdaka.mvp.contract.CouponPayContract;
import com.telnemex.pptdaka.mvp.model.api.CourseApi;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.api.PaymentApi;
import com.telnemex.pptdaka.mvp.model.bean.AvailableCouponsBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.TradeBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.WxPayBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity-scoped model for the order and payment flow. It covers trade lookup, coupons, coupon
 * payment, wxPay, confirmation and closing.
 */
@ActivityScope
public class ConfirmPaymentModel extends BaseModel implements CouponPayContract.CouponPayModel {
    private Gson gson;
    private Application application;

    @Inject
    public ConfirmPaymentModel(IRepositoryManager repositoryManager,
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
     * Arguments are forwarded by position, so their order must match payOrder's declared
     * parameters. All three are Strings, so a swap still compiles.
     */
    @Override
    public Observable<BaseJson<Object>> payOrder(String tradeSn, String modeId, String instancemId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).payOrder(tradeSn, modeId, instancemId);
    }

    /**
     * The coupon id sits between customerId and tradeSn here. That differs from closeTrade, where
     * it comes last.
     */
    @Override
    public Observable<BaseJson<Object>> payByCoupon(String customerId, String customerCouponId, String tradeSn) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).payByCoupon(customerId, customerCouponId, tradeSn);
    }

    @Override
    public Observable<BaseJson<Object>> getTrade(String tradeSn, String customerId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getTrade(tradeSn, customerId);
    }

    @Override
    public Observable<BaseJson<FindMyInfoBean>> getMyInfo() {
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).findMyInfo();
    }

    /**
     * getTradeDetail takes customerId, customerCouponId, subjectId. getTradeInfo drops the coupon
     * id, and closeTrade puts it after tradeSn. Swapped String ids compile silently.
     */
    @Override
    public Observable<BaseJson<TradeBean>> getTradeDetail(String customerId, String customerCouponId, String subjectId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getTradeDetail(customerId, customerCouponId, subjectId);
    }

    @Override
    public Observable<BaseJson<TradeBean>> closeTrade(String customerId, String tradeSn, String customerCouponId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).closeTrade(customerId, tradeSn, customerCouponId);
    }

    @Override
    public Observable<BaseJson<TradeBean>> getTradeInfo(String customerId, String subjectId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getTradeInfo(customerId, subjectId);
    }

    /**
     * Confirmation and wxPay go through PaymentApi. getMyInfo uses CustomerConfigApi, and every
     * other trade call here uses CourseApi.
     */
    @Override
    public Observable<BaseJson<Object>> confirmOrder(String tradeSn) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).confirmOrder(tradeSn);
    }

    @Override
    public Observable<BaseJson<WxPayBean>> wxPay(String subjectId, String customerId) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).wxPay(subjectId, customerId);
    }

    /**
     * Both tradeSn and subjectId are sent. Nothing here checks that either is non-null.
     */
    @Override
    public Observable<BaseJson<List<AvailableCouponsBean>>> getAvailableCoupons(String customerId, String tradeSn, String subjectId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getAvailableCoupons(customerId, tradeSn, subjectId);
    }
}
