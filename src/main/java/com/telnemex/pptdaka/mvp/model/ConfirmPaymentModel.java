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
     * Pays for a course pack from the account balance (type "1" buy, "2" gift), with an optional
     * coupon.
     */
    @Override
    public Observable<BaseJson<Object>> payByAccount(String coursePackId, String couponId, String type) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).payCoursePack(coursePackId, couponId, type);
    }

    /**
     * Pays for one course from the account balance (type "1" buy, "2" gift).
     */
    @Override
    public Observable<BaseJson<Object>> payRecharge(String courseId, String couponId, String type) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).payCourseV2(courseId, couponId, type);
    }

    /**
     * Pays for several cart courses (comma-joined ids) from the account balance.
     */
    @Override
    public Observable<BaseJson<Object>> payVoucher(String courseIds, String couponId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).payCourse(courseIds, couponId);
    }

    @Override
    public Observable<BaseJson<FindMyInfoBean>> getMyInfo() {
        return mRepositoryManager.obtainRetrofitService(CustomerConfigApi.class).findMyInfoBean();
    }

    /**
     * The three trade makers for a third-party payment: one course, a pack, or the cart courses.
     * Each answers the trade whose tradeId the Alipay and WeChat calls below take.
     */
    @Override
    public Observable<BaseJson<TradeBean>> createAliTrade(String courseId, String couponId, String type) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).thirdPayCourse(courseId, couponId, type);
    }

    @Override
    public Observable<BaseJson<TradeBean>> createWxTrade(String coursePackId, String couponId, String type) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).thirdPayCoursePack(coursePackId, couponId, type);
    }

    @Override
    public Observable<BaseJson<TradeBean>> createOrder(String courseIds, String couponId) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).thirdPayCourses(courseIds, couponId);
    }

    /**
     * Alipay order string and WeChat prepay order go through PaymentApi; getMyInfo uses
     * CustomerConfigApi, and every other call here uses CourseApi.
     */
    @Override
    public Observable<BaseJson<Object>> getAlipayInfo(String tradeId) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).alipayTrade(tradeId);
    }

    @Override
    public Observable<BaseJson<WxPayBean>> getWxPayInfo(String tradeId, String ip) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).weChatPayTrade(tradeId, ip);
    }

    /**
     * type "1" a course, "2" a pack (resourceId), "3" the cart courses (resourceIds).
     */
    @Override
    public Observable<BaseJson<List<AvailableCouponsBean>>> getAvailableCoupons(String type, String resourceId, String resourceIds) {
        return mRepositoryManager.obtainRetrofitService(CourseApi.class).getAvailableCoupons(type, resourceId, resourceIds);
    }
}
