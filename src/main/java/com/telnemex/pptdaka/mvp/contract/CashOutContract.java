/*
 * Covers withdrawing funds: the model loads a member's capital, creates a cash-out from mobile,
 * member id, amount, account name and Alipay number, and has calls to submit and verify a request,
 * while the view shows capital and starts or stops a countdown.
 */
package com.telnemex.pptdaka.mvp.contract;

import android.app.Activity;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.CapitalBean;
import com.telnemex.pptdaka.mvp.model.bean.net.CashOutBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CashOutContract {

    interface View2 extends IView {

        void startCountDown();

        void showCapital(CapitalBean capitalBean);


        Activity getActivity();

        void stopCountDown();
    }

    interface Model extends IModel {

        /**
         * 获取个人资产
         */
        Observable<BaseJson<CapitalBean>> loadCapital(String memberId);

        /**
         * amount travels as a String, not a number.
         */
        Observable<BaseJson<CashOutBean>> createCashOut(String mobile, String memberId, String amount, String userName, String alipayNo);

        /**
         * status is an int flag sent with the two URL strings.
         */
        Observable<BaseJson<Object>> submitCashOutRequest(String apiUrl, String requestUrl, int status);

        Observable<BaseJson<Object>> verifyCashOut(String auth_app_id, String memberId, int status);
    }
}
