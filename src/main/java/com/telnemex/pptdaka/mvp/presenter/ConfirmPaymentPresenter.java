/*
 * Runs the checkout flows of a payment screen. payByAccount, payRecharge and payVoucher each make
 * one server call under a loading dialog and report paySuccess(2). The recharge and voucher paths
 * also call refreshBalance, which writes the new balance into TelnemexApp.user and saves the
 * login. Third-party payments take two steps: createTrade or createOrder gets a trade id, then
 * payByChannel fetches signed payment data and starts the Alipay SDK for channel 1 or the WeChat
 * SDK for any other value. Alipay outcomes come back through handleAliPayResult.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.DeviceUtils2;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.Logger;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.CouponPayContract;
import com.telnemex.pptdaka.mvp.model.bean.AvailableCouponsBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.TradeBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.WxPayBean;
import com.telnemex.pptdaka.mvp.model.pay.AliPayResult;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 确认支付页面 Presenter
 */
@ActivityScope
public class ConfirmPaymentPresenter extends BasePresenter<CouponPayContract.CouponPayModel, CouponPayContract.CouponPayView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Created on the first WeChat payment in payByChannel. startWxPay replaces it with an instance
     * registered under the app id returned by the server.
     */
    private IWXAPI wxApi;
    /**
     * Created together with wxApi and refilled on every WeChat payment, so it holds only the
     * latest request.
     */
    private PayReq payReq;

    @Inject
    public ConfirmPaymentPresenter(CouponPayContract.CouponPayModel model,
                                   CouponPayContract.CouponPayView view, RxErrorHandler errorHandler,
                                   Application application, ImageLoader imageLoader, AppManager appManager) {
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
     * The dialog opened here is closed in both onNext and onError. 2 is the code every server-only
     * payment in this class reports, while an Alipay success reports 1.
     */
    public void payByAccount(String productType, String productId, String msg) {
        LoadingDialogs.show(appManager.getCurrentActivity(), "支付中...", false);
        mModel.payByAccount(productType, productId, msg)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> baseJson) {
                        onPayResult(baseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so failures show a fixed toast instead of
                        // going through the RxErrorHandler.
                        LoadingDialogs.dismiss();
                        mRootView.showToast("支付出错");
                    }

                    private void onPayResult(BaseJson<Object> baseJson) {
                        LoadingDialogs.dismiss();
                        if (baseJson.isSuccess()) {
                            mRootView.paySuccess(2);
                        } else {
                            mRootView.showToast(baseJson.message);
                        }
                    }
                });
    }

    public void payRecharge(String backendRechargeId, String amount, String channel) {
        LoadingDialogs.show(appManager.getCurrentActivity(), "支付中...", false);
        mModel.payRecharge(backendRechargeId, amount, channel)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> baseJson) {
                        onRechargeResult(baseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LoadingDialogs.dismiss();
                        mRootView.showToast("支付出错");
                    }

                    private void onRechargeResult(BaseJson<Object> baseJson) {
                        LoadingDialogs.dismiss();
                        if (baseJson.isSuccess()) {
                            // The balance is read again so the stored user and the screen show the
                            // new amount. refreshBalance runs on its own and does not hold back
                            // paySuccess.
                            refreshBalance();
                            mRootView.paySuccess(2);
                        } else {
                            mRootView.showToast(baseJson.message);
                        }
                    }
                });
    }

    /**
     * Same flow as payRecharge, except a product id and voucher code are sent.
     */
    public void payVoucher(String productId, String voucherCode) {
        LoadingDialogs.show(appManager.getCurrentActivity(), "支付中...", false);
        mModel.payVoucher(productId, voucherCode)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<Object> baseJson) {
                        onVoucherResult(baseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LoadingDialogs.dismiss();
                        mRootView.showToast("支付出错");
                    }

                    private void onVoucherResult(BaseJson<Object> baseJson) {
                        LoadingDialogs.dismiss();
                        if (baseJson.isSuccess()) {
                            refreshBalance();
                            mRootView.paySuccess(2);
                        } else {
                            mRootView.showToast(baseJson.message);
                        }
                    }
                });
    }

    /**
     * Uses ioToMainThread instead of withLoading, so no loading indicator appears. Errors are
     * dropped silently.
     */
    public void refreshBalance() {
        mModel.getMyInfo()
                .compose(RxTransformers.ioToMainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<FindMyInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<FindMyInfoBean> findMyInfoBean) {
                        onBalanceLoaded(findMyInfoBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // 刷新余额不提示用户
                    }

                    private void onBalanceLoaded(@NonNull BaseJson<FindMyInfoBean> baseJson) {
                        // Updates only when the response succeeded, carries data and a user is
                        // logged in. The stored balance is the formatMoney string parsed back into
                        // a Double, so it keeps that formatting's rounding.
                        if (baseJson.isSuccess() && baseJson.data != null && TelnemexApp.user != null && !TextUtils.isEmpty(baseJson.data.rechargeBal + "")) {
                            TelnemexApp.user.rechargeBal = Double.valueOf(FormatUtils.formatMoney(baseJson.data.rechargeBal));
                            TelnemexApp.saveLogin();
                            // Only the view update is null-checked. The stored user has already
                            // been saved by this point.
                            if (mRootView != null) {
                                mRootView.showBalance(FormatUtils.formatMoney(baseJson.data.rechargeBal));
                            }
                        }
                    }
                });
    }

    /**
     * payOnCredit only chooses which model call creates the trade: false uses createAliTrade and
     * true uses createWxTrade. payChannel, not this flag, later picks the payment SDK.
     */
    public void createTrade(boolean payOnCredit, String productId, String couponSn, String channel, int payChannel) {
        LoadingDialogs.show(appManager.getCurrentActivity(), "支付中...", false);
        if (!payOnCredit) {
            mModel.createAliTrade(productId, couponSn, channel)
                    .compose(RxTransformers.withLoading(mRootView, true))
                    .subscribe(new ErrorHandleSubscriber<BaseJson<TradeBean>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull BaseJson<TradeBean> tradeBeanBaseJson) {
                            onTradeCreated(tradeBeanBaseJson);
                        }

                        @Override
                        public void onError(Throwable t) {
                            LoadingDialogs.dismiss();
                            mRootView.showToast("支付出错");
                        }

                        private void onTradeCreated(@NonNull BaseJson<TradeBean> baseJson) {
                            LoadingDialogs.dismiss();
                            if (baseJson.isSuccess()) {
                                // The dialog is closed before the second request. The trade id is
                                // handed to payByChannel.
                                payByChannel(payChannel, baseJson.data.tradeId);
                            } else {
                                mRootView.showToast(baseJson.message);
                            }
                        }
                    });
        } else {
            mModel.createWxTrade(productId, couponSn, channel)
                    .compose(RxTransformers.withLoading(mRootView, true))
                    .subscribe(new ErrorHandleSubscriber<BaseJson<TradeBean>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull BaseJson<TradeBean> tradeBeanBaseJson) {
                            onTradeCreated(tradeBeanBaseJson);
                        }

                        @Override
                        public void onError(Throwable t) {
                            LoadingDialogs.dismiss();
                            mRootView.showToast("支付出错");
                        }

                        private void onTradeCreated(@NonNull BaseJson<TradeBean> baseJson) {
                            LoadingDialogs.dismiss();
                            if (baseJson.isSuccess()) {
                                payByChannel(payChannel, baseJson.data.tradeId);
                            } else {
                                mRootView.showToast(baseJson.message);
                            }
                        }

                    });
        }
    }

    /**
     * Same two-step flow as createTrade, but a single createOrder call serves both payment
     * channels.
     */
    public void createOrder(String productId, String couponSn, int payChannel) {
        LoadingDialogs.show(appManager.getCurrentActivity(), "支付中...", false);
        mModel.createOrder(productId, couponSn)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<TradeBean>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<TradeBean> tradeBeanBaseJson) {
                        onTradeCreated(tradeBeanBaseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        LoadingDialogs.dismiss();
                        mRootView.showToast("支付出错");
                    }

                    private void onTradeCreated(@NonNull BaseJson<TradeBean> baseJson) {
                        LoadingDialogs.dismiss();
                        if (baseJson.isSuccess()) {
                            payByChannel(payChannel, baseJson.data.tradeId);
                        } else {
                            mRootView.showToast(baseJson.message);
                        }
                    }

                });
    }

    /**
     * Every failure, whether a network error or an unsuccessful response, calls showCoupons with
     * null, so the view gets exactly one callback per request. isRefresh is passed through
     * unchanged.
     */
    public void loadCoupons(boolean isRefresh, String productId, String couponSn, String channel) {
        mModel.getAvailableCoupons(productId, couponSn, channel)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<AvailableCouponsBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseJson<List<AvailableCouponsBean>> listBaseJson) {
                        onCouponsLoaded(listBaseJson);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showCoupons(isRefresh, null);
                    }

                    private void onCouponsLoaded(BaseJson<List<AvailableCouponsBean>> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.showCoupons(isRefresh, baseJson.data);
                        } else {
                            mRootView.showCoupons(isRefresh, null);
                        }
                    }
                });
    }

    private void payByChannel(int payChannel, String tradeId) {
        // Only payChannel 1 selects Alipay. Every other value, including 0, takes the WeChat path.
        if (payChannel == 1) {
            mModel.getAlipayInfo(tradeId)
                    .compose(RxTransformers.withLoading(mRootView, false))
                    .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull BaseJson<Object> aliPayBean) {
                            onAlipayInfo(aliPayBean);
                        }

                        private void onAlipayInfo(@NonNull BaseJson<Object> baseJson) {
                            // Alipay starts only when data is a String. Otherwise nothing happens,
                            // and the view gets no callback.
                            if (baseJson.isSuccess() && baseJson.data instanceof String) {
                                startAliPay((String) baseJson.data);
                            }
                        }
                    });
        } else {
            // The first WeChat payment creates and registers the API object and the reusable
            // PayReq.
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(mRootView.getContext(), "WX_APP_ID_PLACEHOLDER");
                wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
                payReq = new PayReq();
            }

            // The device's IPv4 address is sent as the ip. A fixed address is sent instead when
            // it is empty.
            String ip = DeviceUtils2.getIpv4Address(mRootView.getContext());
            if (TextUtils.isEmpty(ip)) {
                ip = "203.0.113.10";
            }
            mModel.getWxPayInfo(tradeId, ip)
                    .compose(RxTransformers.withLoading(mRootView, false))
                    .subscribe(new ErrorHandleSubscriber<BaseJson<WxPayBean>>(errorHandler) {
                        @Override
                        public void onNext(@NonNull BaseJson<WxPayBean> wxPayBean) {
                            onWxPayResult(wxPayBean);
                        }

                        private void onWxPayResult(@NonNull BaseJson<WxPayBean> baseJson) {
                            // The install check comes first, so a missing app shows toast_waz even
                            // when the server call failed. toast_qdwx is shown whenever the app is
                            // installed, before the response is checked for success.
                            if (!wxApi.isWXAppInstalled()) {
                                mRootView.showToast(mRootView.getContext().getString(R.string.toast_waz));
                                return;
                            }
                            mRootView.showToast(mRootView.getContext().getString(R.string.toast_qdwx));
                            if (baseJson.isSuccess()) {
                                startWxPay(baseJson.data);
                            }
                        }
                    });
        }
    }

    private void startWxPay(WxPayBean wxPayBean) {
        payReq.appId = wxPayBean.appid;
        payReq.partnerId = wxPayBean.partnerid;
        payReq.prepayId = wxPayBean.prepayid;
        // packageValue and extData are fixed strings. The other fields are copied from the
        // server's WxPayBean.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = wxPayBean.noncestr;
        payReq.timeStamp = wxPayBean.timestamp;
        payReq.sign = wxPayBean.sign;
        payReq.extData = "payCourse";
        // Before sending, wxApi is created again and registered with the app id from the response,
        // so the request goes out under that id.
        wxApi = WXAPIFactory.createWXAPI(mRootView.getContext(), wxPayBean.appid);
        wxApi.registerApp(wxPayBean.appid);
        wxApi.sendReq(payReq);
    }

    private void startAliPay(String payInfo) {
        // PayTask.pay blocks until the payment screen returns, so it runs on a new thread. The
        // result is posted to the handler from AppUtils.getHandler before it reaches the view.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mRootView.getContext());
            Logger.logInfo("alipay version  :" + alipay.getVersion());
            // 调用支付接口，获取支付结果
            String result = alipay.pay(payInfo, true);
            AppUtils.getHandler().post(() -> handleAliPayResult(result));
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * resultStatus 9000 reports success through paySuccess(1). 8000 shows toast_zfb_qr without
     * reporting success or failure. Any other value, including null, shows txt_pay_failed.
     */
    private void handleAliPayResult(String rawResult) {
        AliPayResult aliPayResult = new AliPayResult(rawResult);
        String resultStatus = aliPayResult.getResultStatus();
        Logger.logInfo("aliPayResult  :" + aliPayResult);
        if (TextUtils.equals(resultStatus, "9000")) {
            showPayResult(true);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            mRootView.showToast(mRootView.getContext().getString(R.string.toast_zfb_qr));
        } else {
            showPayResult(false);
        }
    }

    private void showPayResult(boolean isSuccess) {
        if (!isSuccess) {
            mRootView.showToast(mRootView.getContext().getString(R.string.txt_pay_failed));
        } else {
            mRootView.paySuccess(1);
        }
    }
}
