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

/**
 * Contract for paying with an optional coupon. The model covers coupon lookup, trade creation, the
 * payment channels and status checks.
 */
public interface CouponPayContract {
    interface CouponPayView extends IView {

        Activity getActivity();

        void showPayMessage(String msg);

        /**
         * isSelectCoupon is passed along with the list, so the view can tell which case it is
         * handling.
         */
        void showAvailableCoupons(boolean isSelectCoupon, List<AvailableCouponsBean> availableCouponsBeanList);

        void paySuccess(int tag);
    }

    interface CouponPayModel extends IModel {

        Observable<BaseJson<List<AvailableCouponsBean>>> getAvailableCoupons(String productId, String amount, String customerId);

        Observable<BaseJson<FindMyInfoBean>> getMyInfo();

        /**
         * createTrade yields the trade whose id the WeChat, Alipay and balance calls below take as
         * tradeId.
         */
        Observable<BaseJson<TradeBean>> createTrade(String customerId, String productId);

        Observable<BaseJson<WxPayBean>> createWxPay(String channel, String tradeId);

        /**
         * Amounts and ids are strings here and are not parsed on the client.
         */
        Observable<BaseJson<TradeBean>> createAliPay(String channel, String amount, String tradeId);

        Observable<BaseJson<TradeBean>> createBalancePay(String customerId, String amount, String tradeId);

        Observable<BaseJson<Object>> checkPayStatus(String tradeNo);

        Observable<BaseJson<Object>> buyCoupon(String promotionId, String couponId, String customerId);

        Observable<BaseJson<Object>> bindCoupon(String couponId, String cardNo, String customerId);


        Observable<BaseJson<Object>> confirmOrder(String orderId, String customerId);
    }
}
