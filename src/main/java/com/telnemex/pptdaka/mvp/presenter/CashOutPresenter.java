/*
 * Drives a cash-out form: it requests a verification code for a phone, loads the customer's
 * capital and submits a withdrawal in two steps. submitCashOut validates the fields, then checks
 * the code against the phone stored by sendVerifyCode. Only if that check succeeds does cashOut
 * create the withdrawal. On success it opens the success screen, stops the countdown, closes the
 * view and posts a cashout_succeed event on EventBus. sendVerifyCode must run before
 * submitCashOut, because until then the phone sent for verification is null.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.CashOutContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.CapitalBean;
import com.telnemex.pptdaka.mvp.model.bean.net.CashOutBean;
import com.telnemex.pptdaka.mvp.ui.activity.me.CashOutSuccessActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class CashOutPresenter extends BasePresenter<CashOutContract.Model, CashOutContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Holds the phone from the latest sendVerifyCode call, which submitCashOut reuses. It is null
     * until that first call.
     */
    private String phone;

    @Inject
    public CashOutPresenter(CashOutContract.Model model, CashOutContract.View2 view,
                            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Requests a code with type 6, the same type verifyCashOut is later given. Success calls the
     * view's startCountDown, and a failure message appends the response code.
     */
    public void sendVerifyCode(String phone) {
        // Stored before the request is made, so even a failed send changes the phone used later
        // for verification.
        this.phone = phone;
        mModel.submitCashOutRequest(TelnemexApp.customerId, phone, 6).compose(RxTransformers.withLoadingIndicator(mRootView)).subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<Object> objectBaseJson) {
                handleResponse(objectBaseJson);
            }

            private void handleResponse(@NonNull BaseJson<Object> objectBaseJson) {
                if (objectBaseJson.isSuccess()) {
                    mRootView.startCountDown();
                    mRootView.showMessage("获取验证码成功");
                } else {
                    mRootView.showMessage("获取验证码失败" + objectBaseJson.code);
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                // Only RxErrorHandler receives the error, so the countdown does not start.
                super.onError(t);
            }
        });
    }

    public void loadCapital() {
        mModel.loadCapital(TelnemexApp.customerId).compose(RxTransformers.withLoading(mRootView, false)).subscribe(new ErrorHandleSubscriber<BaseJson<CapitalBean>>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<CapitalBean> json) {
                handleResponse(json);
            }

            private void handleResponse(@NonNull BaseJson<CapitalBean> json) {
                // On failure a fixed failure message is shown and the view's capital display is
                // not updated.
                if (!json.isSuccess()) {
                    mRootView.showMessage("提现失败！");
                } else {
                    mRootView.showCapital(json.data);
                }
            }

        });
    }

    public void submitCashOut(String realName, String account, String code, String amountVal) {
        if (!validateCashOut(realName, account, code, amountVal)) return;
        if (FormatUtils.isBlank(code)) {
            mRootView.showToast("请输入验证码~");
            return;
        }
        // Verification runs before any withdrawal is created. A failed check shows the server
        // message and stops, so cashOut is never reached.
        mModel.verifyCashOut(phone, code + "", 6)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Object> objectBaseJson) {
                        handleResponse(objectBaseJson);
                    }

                    private void handleResponse(@NonNull BaseJson<Object> objectBaseJson) {
                        if (objectBaseJson.isSuccess()) {
                            cashOut(realName, account, code, amountVal);
                        } else {
                            mRootView.showMessage(objectBaseJson.message);
                        }
                    }
                });
    }

    private void cashOut(String realName, String account, String code, String amountVal) {
        // The verification code is sent again with the withdrawal, together with the name, account
        // and amount strings as the user entered them.
        mModel.createCashOut(TelnemexApp.customerId, realName, account, code, amountVal).compose(RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber<BaseJson<CashOutBean>>(errorHandler) {
            @Override
            public void onNext(@NonNull BaseJson<CashOutBean> json) {
                handleResponse(json);
            }

            private void handleResponse(@NonNull BaseJson<CashOutBean> json) {
                if (!json.isSuccess()) {
                    mRootView.showToast(json.message);
                } else {
                    // The success screen is started from the activity before killMyself closes it.
                    // The event, carrying true and tagged cashout_succeed, is posted after the
                    // view is closed.
                    CashOutSuccessActivity.start(mRootView.getActivity());
                    mRootView.stopCountDown();
                    mRootView.killMyself();
                    EventBus.getDefault().post(true, "cashout_succeed");
                }
            }
        });
    }


    /**
     * Checks the fields in order and toasts only the first problem. For example, with both name
     * and account empty, only the name prompt appears. The amount is parsed as a double and must
     * be at most 5000: 5000 passes, while 5000.01 is rejected.
     */
    private boolean validateCashOut(String realName, String account, String code, String amountVal) {
        if (FormatUtils.isBlank(realName)) {
            mRootView.showToast("请输入真实姓名");
        } else if (FormatUtils.isBlank(account)) {
            mRootView.showToast("请输入支付宝账号");
        } else if (FormatUtils.isBlank(code)) {
            mRootView.showToast("请输入验证码");
        } else if (FormatUtils.isBlank(amountVal)) {
            mRootView.showToast("请输入提现金额");
        } else if (Double.parseDouble(amountVal) > 5000) {
            mRootView.showToast("提现金额不能超过5000");
        } else {
            return true;
        }
        return false;
    }

}
