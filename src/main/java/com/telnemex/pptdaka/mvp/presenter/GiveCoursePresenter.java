/*
 * Handles giving a course to a phone number: requestGiveCode has a gift code sent to that phone,
 * and giveCourse resolves the resource into a gift id and chains into completeGive to perform the
 * gift. Each request also passes through the view's loading transformer, while giveCourse
 * additionally opens a LoadingDialogs dialog on appManager's current activity that completeGive
 * closes. A successful gift opens GiveSuccessActivity with the phone and finishes the current
 * screen; failures show the server message when present or a fixed failure text.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.PasswordContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.ui.activity.GiveSuccessActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class GiveCoursePresenter extends BasePresenter<PasswordContract.PasswordModel, PasswordContract.PasswordView> {
    /**
     * Cleared in onDestroy; errorHandler and appManager are read by the gift methods, while
     * application and imageLoader are never read in this class.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public GiveCoursePresenter(PasswordContract.PasswordModel model, PasswordContract.PasswordView rootView,
                               RxErrorHandler errorHandler, Application application,
                               ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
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
     * The code request goes through sendGiftCode with type 7. On success the view's
     * onGiftCodeSent runs before the message.
     */
    public void requestGiveCode(String phone) {
        mModel.sendGiftCode(TelnemexApp.customerId, phone, 7).compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResponse((BaseJson<Object>) o);
                    }

                    public void handleResponse(@NonNull BaseJson<Object> baseBean) {
                        if (baseBean.isSuccess()) {
                            mRootView.onGiftCodeSent();
                            mRootView.showMessage("获取验证码成功");
                        } else {
                            if (!TextUtils.isEmpty(baseBean.message)) {
                                mRootView.showMessage(baseBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage("获取验证码失败");
                    }
                });
    }

    /**
     * A gift takes two steps. First, the resource id and type are exchanged for a gift id in
     * baseBean.data. Then completeGive sends that gift id with the phone and code. The LoadingDialogs dialog opened here
     * stays up across both steps, and every exit path must dismiss it. Both this method and
     * completeGive read appManager, which onDestroy clears, so neither may run after destroy.
     */
    public void giveCourse(String resourceId, String resourceType, String phone, String code) {
        // Opened before subscribing so it covers the whole two-step request; it is attached to
        // whichever activity appManager reports as current.
        LoadingDialogs.show(appManager.getCurrentActivity(), "赠送中...");
        mModel.getCourseGiftId(resourceId, resourceType).compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResponse((BaseJson<String>) o);
                    }

                    public void handleResponse(@NonNull BaseJson<String> baseBean) {
                        if (baseBean.isSuccess()) {
                            // The dialog stays open here; completeGive takes it over and dismisses
                            // it when its own request ends.
                            completeGive(baseBean.data, phone, code);
                        } else {
                            LoadingDialogs.dismiss();
                            if (!TextUtils.isEmpty(baseBean.message)) {
                                mRootView.showMessage(baseBean.message);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        LoadingDialogs.dismiss();
                        mRootView.showMessage("赠送失败");
                    }
                });

    }

    /**
     * Normally reached from giveCourse with the gift id from the first step; because it is public
     * it can also be called on its own, and it dismisses LoadingDialogs on every outcome.
     */
    public void completeGive(String giftId, String phone, String code) {
        mModel.giveCourse(giftId, phone, code).compose(
                RxTransformers.withLoading(mRootView, true)).subscribe(new ErrorHandleSubscriber(errorHandler) {
            @Override
            public void onNext(@NonNull Object o) {
                handleResponse((BaseJson<Object>) o);
            }

            public void handleResponse(@NonNull BaseJson<Object> baseBean) {
                // Dismissing first, before either branch, means both the success navigation and
                // the failure message happen with the dialog closed.
                LoadingDialogs.dismiss();
                if (baseBean.isSuccess()) {
                    mRootView.showMessage("赠送成功");
                    // GiveSuccessActivity is opened from appManager's current activity with the
                    // phone before the view finishes itself.
                    GiveSuccessActivity.open(appManager.getCurrentActivity(), phone);
                    mRootView.killMyself();
                } else {
                    if (!TextUtils.isEmpty(baseBean.message)) {
                        mRootView.showMessage(baseBean.message);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                LoadingDialogs.dismiss();
                mRootView.showMessage("赠送失败");
            }
        });
    }

}
