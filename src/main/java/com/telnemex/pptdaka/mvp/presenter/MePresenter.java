/*
 * Presenter for the personal-center screen. fetchUserInfo updates and saves the balance of
 * TelnemexApp.user. fetchUserDetail shows a loading dialog, then either opens the profile editor
 * with the result or shows a message. shareApp sends a share text message once the SMS permission
 * is granted. The two check methods compare the newest notification or coupon time with a stored
 * last-read time and flag the view when something is newer. onDestroy clears the injected helpers,
 * so no method here should run after it.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.MyCenterContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.main.UserDetailBean;
import com.telnemex.pptdaka.mvp.model.bean.me.MyCouponBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.SystemNotificationRyBean;
import com.telnemex.pptdaka.mvp.ui.activity.EditionDataActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MePresenter extends BasePresenter<MyCenterContract.Model, MyCenterContract.View2> {
    /**
     * Handed to every subscriber and to the SMS permission request; it is null after onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    //通过此方法可以使 Dagger 注入所需要的对象,即使 Dagger 管理对象,不用我们亲自传递过去,我们只需要写在此处就行,Dagger 会自动注入
    public MePresenter(MyCenterContract.Model model, MyCenterContract.View2 rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs first, then this presenter's own references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void fetchUserInfo() {
        mModel.getFindMyInfo()
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object baseJson) {
                        handleFindMyInfo((BaseJson<FindMyInfoBean>) baseJson);
                    }

                    // 更新本地用户的充值余额
                    public void handleFindMyInfo(@NonNull BaseJson<FindMyInfoBean> baseJson) {
                        // The balance is updated only when a local user exists. It is passed
                        // through FormatUtils.formatMoney before Double.valueOf and then saved so
                        // it persists.
                        if (baseJson.isSuccess() && baseJson.data != null && TelnemexApp.user != null
                                && !TextUtils.isEmpty("" + baseJson.data.rechargeBal)) {
                            TelnemexApp.user.rechargeBal = Double.valueOf(FormatUtils.formatMoney(baseJson.data.rechargeBal));
                            TelnemexApp.saveLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void fetchUserDetail() {
        // The dialog is opened before the request, and both handleUserDetail and onError dismiss
        // it, so every outcome closes it.
        LoadingDialogs.show(mRootView.getActivity2(), "");
        mModel.getUserDetail()
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object baseJson) {
                        handleUserDetail((BaseJson<UserDetailBean>) baseJson);
                    }

                    public void handleUserDetail(@NonNull BaseJson<UserDetailBean> baseJson) {
                        LoadingDialogs.dismiss();
                        // Order of outcomes: success with data opens the editor; otherwise the
                        // server message is shown when present; otherwise the fixed retry text is
                        // shown.
                        if (baseJson.isSuccess() && baseJson.data != null) {
                            EditionDataActivity.start(mRootView.getActivity2(), baseJson.data);
                        } else if (!TextUtils.isEmpty(baseJson.message)) {
                            mRootView.showMessage(baseJson.message);
                        } else {
                            mRootView.showMessage("请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network failure also shows the retry text, since the subscriber's
                        // onError is overridden here.
                        LoadingDialogs.dismiss();
                        mRootView.showMessage("请重试");
                    }
                });
    }

    // 分享给好友（发送短信）
    public void shareApp() {
        // Only a granted permission sends the message; a denial does nothing.
        PermissionUtil.sendSms(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                LoginUtils.sendShareMessage(mRootView.getActivity2(), "推荐给你一个高考神器，来P咖学习平台，状元带你闯高考！下载地址：https://www.app-download.example");
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(mRootView.getActivity2()), errorHandler);
    }


    public void checkSystemNotification() {
        mModel.getSystemNotifications(1, 1)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object object) {
                        handleSystemNotification((BaseJson<List<SystemNotificationRyBean>>) object);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    public void handleSystemNotification(BaseJson<List<SystemNotificationRyBean>> baseJson) {
                        // Only the first item in the returned list is compared.
                        if (baseJson.isSuccess() && baseJson.data != null && baseJson.data.size() > 0){
                            // Example: a stored time of 1000 and a newest releaseTime of 1500
                            // calls setEmptyState(true). An equal time does nothing. Nothing in
                            // this file ever sets it back to false.
                            long lastReadTime = PrefsUtils.getLong(mRootView.getActivity2(), "system_notification_remind");
                            if (baseJson.data.get(0).releaseTime > lastReadTime){
                                mRootView.setEmptyState(true);
                            }
                        }
                    }
                });
    }

    public void checkCouponRemind() {
        mModel.getMyCoupons(1, 1, 1)
                .compose(RxTransformers.withLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object object) {
                        handleCouponRemind((BaseJson<MyCouponBean>) object);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    public void handleCouponRemind(BaseJson<MyCouponBean> baseJson) {
                        // Requires a non-empty coupon list; only its first entry's sendTime is
                        // compared.
                        if (baseJson.isSuccess() && baseJson.data != null && baseJson.data.list != null && baseJson.data.list.size() > 0){
                            long lastReadTime = PrefsUtils.getLong(mRootView.getActivity2(), "coupon_remind");
                            // Works like the notification check: a time newer than "coupon_remind"
                            // calls setRefreshing(true), and nothing here ever passes false.
                            if (baseJson.data.list.get(0).sendTime > lastReadTime){
                                mRootView.setRefreshing(true);
                            }
                        }
                    }
                });
    }

}
