/*
 * Declares the coupon checkout. The model lists coupons usable for a resource, reads the user's
 * info, creates a trade or order, fetches WeChat or Alipay parameters for that trade, or pays
 * directly by account, recharge or voucher. The view shows balance text and the coupon list, and
 * paySuccess reports completion with an int tag. All ids travel as strings.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.AvailableCouponsBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.TradeBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.WxPayBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CouponPayContract {
    interface CouponPayView extends IView {

        Activity getContext();

        void showBalance(String msg);

        void showCoupons(boolean isSelectCoupon, List<AvailableCouponsBean> availableCouponsBeanList);

        void paySuccess(int tag);
    }

    interface CouponPayModel extends IModel {

        Observable<BaseJson<List<AvailableCouponsBean>>> getAvailableCoupons(String type, String resourceId, String resourceIds);

        Observable<BaseJson<FindMyInfoBean>> getMyInfo();

        /**
         * The create* calls yield the trade whose id the WeChat and Alipay calls below take as
         * tradeId.
         */
        Observable<BaseJson<TradeBean>> createAliTrade(String courseId, String couponId, String type);

        Observable<BaseJson<TradeBean>> createWxTrade(String coursePackId, String couponId, String type);

        Observable<BaseJson<TradeBean>> createOrder(String courseIds, String couponId);

        /**
         * This returns a typed WxPayBean, while the Alipay call below returns its result untyped
         * as Object.
         */
        Observable<BaseJson<WxPayBean>> getWxPayInfo(String tradeId, String ip);

        Observable<BaseJson<Object>> getAlipayInfo(String tradeId);

        /**
         * These three calls take no trade id and skip the create step; their BaseJson carries no
         * typed payload.
         */
        Observable<BaseJson<Object>> payByAccount(String coursePackId, String couponId, String type);

        Observable<BaseJson<Object>> payRecharge(String courseId, String couponId, String type);

        Observable<BaseJson<Object>> payVoucher(String courseIds, String couponId);
    }
}
