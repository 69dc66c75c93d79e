// Plain stand-in for the Alipay SDK (com.alipay.sdk.app): only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * There is no Alipay app or service here, so every payment ends unpaid: pay answers the SDK's
 * "cancelled by the user" result (status 6001) in the SDK's own result format.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public String getVersion() {
        return "15.0.0-standin";
    }

    /** Never pays; answers as the SDK does when the user leaves the payment. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={6001};memo={操作已经取消。};result={}";
    }
}
