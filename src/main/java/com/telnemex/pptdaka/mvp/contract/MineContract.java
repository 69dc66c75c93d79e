/*
 * Backs the personal page: the model loads app data and user info, creates a cash-in bill from an
 * amount and pay type, and creates Alipay or WeChat Pay orders keyed by a cash-in id; the view
 * shows the data and a recharge success.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.AppDataBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.CashInBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.WxPayBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 我的页面
 */
public interface MineContract {

    interface View2 extends IView {

        void showMyInfo(FindMyInfoBean findMyInfoBean);


        Activity getActivity();

        void showAppData(AppDataBean appDataBean);

        void showRechargeSuccess();
    }

    /**
     * All calls return BaseJson envelopes. createAliPayOrder carries no typed payload, only the
     * envelope.
     */
    interface Model extends IModel {

        Observable<BaseJson<AppDataBean>> loadAppData();

        Observable<BaseJson<Object>> createAliPayOrder(String cashInId);

        /**
         * amount is a String and payType an int code.
         */
        Observable<BaseJson<CashInBean>> createCashInBill(String amount, int payType);

        /**
         * The WeChat order also takes the client ip as a String.
         */
        Observable<BaseJson<WxPayBean>> createWxPayOrder(String cashInId, String ip);

        Observable<BaseJson<FindMyInfoBean>> loadMyInfo();
    }
}
