/*
 * Runs a top-up payment and refreshes the account data. submitRecharge asks the server for a
 * cash-in bill, then startPay sends the bill id to an Alipay order for payType 1 or to a WeChat
 * pay order for any other type. The Alipay order string is paid on a background thread through
 * PayTask, and its result is posted back through AppUtils' handler, where the status code decides
 * between success, a pending toast and failure. The WeChat path fills the shared PayReq and sends
 * it through wxApi. loadMyInfo updates the cached recharge balance, and loadAppData stores
 * app-wide data on TelnemexApp.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.DeviceUtils2;
import com.telnemex.pptdaka.common.utils.Logger;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.MineContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.AppDataBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.trade.CashInBean;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class RechargePresenter extends BasePresenter<MineContract.Model, MineContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Created by initWxApi, or lazily from startPay, and then replaced in launchWxPay by one
     * registered under the app id from the server's reply.
     */
    private IWXAPI wxApi;
    /**
     * One PayReq is reused for every WeChat payment, and launchWxPay overwrites its fields each
     * time.
     */
    private PayReq payReq;

    @Inject
    public RechargePresenter(MineContract.Model model, MineContract.View2 rootView, RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(mRootView.getActivity(), "WECHAT_APP_ID");
        wxApi.registerApp("WECHAT_APP_ID");
        // payReq is only created here, so launchWxPay depends on initWxApi having run; startPay
        // makes sure of that when wxApi is null.
        payReq = new PayReq();
    }

    /**
     * 提交充值数据
     */
    public void submitRecharge(int payType, String cashInAmount) {
        mModel.createCashInBill(cashInAmount, payType)
                .compose(RxTransformers.withLoading(mRootView, true))

                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<CashInBean>) o);
                    }

                    public void handleResult(@NonNull BaseJson<CashInBean> bean) {

                        // Only a successful reply moves on to payment, and the bill id is turned
                        // into a string for the pay-order calls.
                        if (bean.isSuccess()) {
                            startPay(payType, bean.data.cashInId + "");
                        }

                    }
                });
    }

    /**
     * 支付
     */
    private void startPay(int payType, String cashInId) {
        // 1 selects Alipay; every other payType falls through to WeChat.
        if (payType == 1) {
            mModel.createAliPayOrder(cashInId)
                    .compose(RxTransformers.withLoading(mRootView, false))

                    .subscribe(new ErrorHandleSubscriber(errorHandler) {
                        @Override
                        public void onNext(@NonNull Object o) {
                            handleResult((BaseJson<Object>) o);
                        }

                        public void handleResult(@NonNull BaseJson<Object> bean) {
                            if (bean.isSuccess()) {
                                // The order string is used only when data really is a String; any
                                // other payload ends the flow without a message.
                                if (bean.data instanceof String) {
                                    payWithAlipay((String) bean.data); //调用支付宝支付
                                }
                            }

                        }
                    });
        } else {
            // This makes wxApi and payReq exist before requestWxPay and launchWxPay use them.
            if (wxApi == null) {
                initWxApi();
            }
            requestWxPay(cashInId);
        }

    }

    /**
     * 请求微信支付
     */
    public void requestWxPay(String cashInId) {
        // Without an IP address, a fixed fallback value is sent instead, so the order request never
        // gets an empty second argument.
        String ip = DeviceUtils2.getIpv4Address(mRootView.getActivity());
        if (TextUtils.isEmpty(ip)) {
            ip = "203.0.113.10";
        }

        mModel.createWxPayOrder(cashInId, ip)
                .compose(RxTransformers.withLoading(mRootView, false))

                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<WxPayBean>) o);
                    }

                    public void handleResult(@NonNull BaseJson<WxPayBean> bean) {
                        // The install check comes before the reply is inspected, so without WeChat
                        // only a toast is shown, even though the order was already created on the
                        // server.
                        if (!wxApi.isWXAppInstalled()) {
                            mRootView.showToast(mRootView.getActivity().getString(R.string.toast_waz));
                            return;
                        }
                        // This toast appears whether or not the order reply is a success.
                        mRootView.showToast(mRootView.getActivity().getString(R.string.toast_qdwx));
                        if (bean.isSuccess()) {
                            launchWxPay(bean.data);
                        }
                    }
                });
    }

    /**
     * 发起微信支付
     */
    private void launchWxPay(WxPayBean wxPayBean) {
        payReq.appId = wxPayBean.appid;
        payReq.partnerId = wxPayBean.partnerid;
        payReq.prepayId = wxPayBean.prepayid;
        // packageValue is a fixed literal; every other field is copied unchanged from the server's
        // signed reply.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = wxPayBean.noncestr;
        payReq.timeStamp = wxPayBean.timestamp;
        payReq.sign = wxPayBean.sign;

        // wxApi is rebuilt with the app id from the reply, so the request is sent under the same
        // id it carries.
        wxApi = WXAPIFactory.createWXAPI(mRootView.getActivity(), wxPayBean.appid);
        wxApi.registerApp(wxPayBean.appid);
        wxApi.sendReq(payReq);
    }

    /**
     * 调用支付宝支付
     *
     * @param orderInfo
     */
    private void payWithAlipay(final String orderInfo) {
        // PayTask.pay returns its result synchronously, so it runs on a new thread, and the result
        // is handed back through AppUtils.getHandler() before the view is touched.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mRootView.getActivity());
                Logger.logInfo("alipay version  :" + alipay.getVersion());
                String result = alipay.pay(orderInfo, true);
                AppUtils.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        handleAlipayResult(result);
                    }
                });
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void handleAlipayResult(String result) {
        AliPayResult aliPayResult = new AliPayResult(result);
        String resultStatus = aliPayResult.getResultStatus();
        Logger.logInfo("aliPayResult  :" + aliPayResult);
        // resultStatus 为“9000”代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            onPayResult(true, 1);
        } else if (TextUtils.equals(resultStatus, "8000")) {
            mRootView.showToast(mRootView.getActivity().getString(R.string.toast_zfb_qr));
        } else {
            // Any other status, including null, counts as a failed payment.
            onPayResult(false, 1);
        }
    }

    /**
     * 支付结果
     *
     * @param isSucceedPay true:成功, false:失败
     * @param payType      支付方式 1:支付宝
     */
    private void onPayResult(boolean isSucceedPay, int payType) {
        if (!isSucceedPay) {
            mRootView.showToast(mRootView.getActivity().getString(R.string.txt_pay_failed));
        } else {
            //通知刷新.
            EventBus.getDefault().post(true, "on_refresh_findmyinfo");
            // Only the success path posts the refresh event and tells the view; a failure just
            // shows the failed-payment toast.
            mRootView.showRechargeSuccess();
        }
    }

    /**
     * 获取个人信息
     */
    public void loadMyInfo() {

        mModel.loadMyInfo()
                .compose(RxTransformers.withLoading(mRootView, false))

                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<FindMyInfoBean>) o);
                    }

                    public void handleResult(@NonNull BaseJson<FindMyInfoBean> bean) {
                        if (bean.isSuccess() && bean.data != null) {
                            mRootView.showMyInfo(bean.data);
                            // Locale.US fixes the decimal separator as a dot, which Double.valueOf
                            // needs to parse the text; for example, 12.3456 formats as "12.35" and
                            // is stored as 12.35.
                            DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                            if (!TextUtils.isEmpty(bean.data.rechargeBal + "")) {
                                // The cached user is updated only when one exists, but saveLogin
                                // runs either way.
                                if (TelnemexApp.user != null) {
                                    TelnemexApp.user.rechargeBal = Double.valueOf(decimalFormat.format(bean.data.rechargeBal));
                                }
                            }

                            TelnemexApp.saveLogin();
                        }
                    }

                    // Failures are swallowed here without calling super, so a failed profile load
                    // shows nothing at all.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }


    public void loadAppData() {

        mModel.loadAppData()
                .compose(RxTransformers.withLoading(mRootView, false))

                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<AppDataBean>) o);
                    }

                    public void handleResult(@NonNull BaseJson<AppDataBean> bean) {
                        if (bean.isSuccess()) {
                            // The app data is cached globally before the view receives it.
                            TelnemexApp.appData = bean.data;
                            mRootView.showAppData(bean.data);
                        }
                    }
                });
    }

}
