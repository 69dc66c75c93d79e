/*
 * Drives a phone verification screen in two calls: sendVerifyCode asks the profile model to send a
 * code to the phone, and verifyCode submits the account and phone through saveProfile and then
 * decides where the screen goes. After a successful verifyCode the screen either returns the phone
 * to its caller as an activity result or opens SetPswActivity with the account, phone, code and
 * codeType, and it finishes in both cases. Failures are reported as messages on the profile view.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.ProfileContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SetPswActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class GetVerifyCodePresenter extends BasePresenter<ProfileContract.ProfileModel, ProfileContract.ProfileView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public GetVerifyCodePresenter(ProfileContract.ProfileModel model, ProfileContract.ProfileView rootView,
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
     * The code is requested through updateProfile for TelnemexApp.customerId. A failed response
     * shows its code in the message.
     */
    public void sendVerifyCode(String phone, int codeType) {
        // Unlike verifyCode, this uses withLoadingIndicator, and the request is tied to
        // TelnemexApp.customerId rather than the account read from the view.
        mModel.updateProfile(TelnemexApp.customerId, phone, codeType).compose(RxTransformers.withLoadingIndicator(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResponse((BaseJson<Object>) o);
                    }

                    public void handleResponse(@NonNull BaseJson<Object> data) {
                        if (data.isSuccess()) {
                            // The view's showLoading3 runs before the success message is shown.
                            mRootView.showLoading3();
                            mRootView.showMessage("获取验证码成功");
                        } else {
                            mRootView.showMessage("获取验证码失败" + data.code);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        mRootView.showMessage("获取验证码失败");
                    }
                });

    }

    /**
     * Only the account, phone and act reach the request; verifyCode is compared after the
     * response, and codeType is only forwarded to SetPswActivity.
     */
    public void verifyCode(String phone, String verifyCode, int codeType, int act) {
        mModel.saveProfile(mRootView.getUserAccount(), phone, act)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResponse((BaseJson<Object>) o);
                    }

                    public void handleResponse(@NonNull BaseJson<Object> baseBean) {
                        // The branch depends on comparing verifyCode with the
                        // R.string.title_verify_login text: an equal value returns the phone to
                        // the caller under LoginActivity.loginCodeKey with
                        // LoginActivity.resultCodeLogin; any other value opens SetPswActivity.
                        if (baseBean.isSuccess() && verifyCode.equals(AppUtils.getString(R.string.title_verify_login))) {
                            Intent intent = new Intent();
                            intent.putExtra(LoginActivity.loginCodeKey, phone);
                            // The result is set before killMyself so the caller receives it when
                            // this screen closes.
                            mRootView.getActivityContext().setResult(LoginActivity.resultCodeLogin, intent);
                            mRootView.killMyself();
                        } else if (baseBean.isSuccess() && !verifyCode.equals(AppUtils.getString(R.string.title_verify_login))) {
                            mRootView.hideLoading2();
                            SetPswActivity.start(mRootView.getActivityContext(), mRootView.getUserAccount(),
                                    phone, verifyCode, codeType);
                            mRootView.killMyself();
                        } else {
                            //show error tips
                            mRootView.showMessage(baseBean.message);
                        }
                    }

                });
    }
}
