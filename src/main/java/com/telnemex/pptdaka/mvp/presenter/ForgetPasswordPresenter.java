/*
 * Drives the forgot-password screen: requesting a verification code for an account and resetting
 * the password with that code. resetPassword first runs validatePasswords, which shows the first
 * rule that fails as a message and stops the request, so only a valid pair reaches the model. The
 * reset sends the new password once, not the confirmation, and closes the screen on success.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.UserContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ForgetPasswordPresenter extends BasePresenter<UserContract.UserModel2, UserContract.UserView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public ForgetPasswordPresenter(UserContract.UserModel2 model, UserContract.UserView rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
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
     * 获取验证码
     */
    public void sendVerifyCode(String account, int type) {
        // Uses the loading-indicator transformer rather than withLoading. A successful send calls
        // onLoginSuccess on the view before showing the confirmation message.
        mModel.sendCode(account, type)
                .compose(RxTransformers.withLoadingIndicator(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson) o);
                    }

                    void handleResult(@NonNull BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.onLoginSuccess();
                            mRootView.showMessage("获取验证码成功");
                        } else if (!TextUtils.isEmpty(baseJson.message)) {
                            // Reached only when a failed response carries a message; a failure
                            // without one shows nothing.
                            mRootView.showMessage(baseJson.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Only delegates to super, so errors go to RxErrorHandler unchanged.
                        super.onError(t);
                    }
                });
    }

    /**
     * 重置密码
     */
    public void resetPassword(String account, String loginPwd, String confirmPwd, String verifyCode) {
        // A failed check has already shown its message, so the method returns with no request and
        // no loading.
        if (!validatePasswords(loginPwd, confirmPwd)) return;
        mModel.resetPassword(account, loginPwd, verifyCode)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson) o);
                    }

                    void handleResult(@NonNull BaseJson<UserBean> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.showMessage("修改密码成功");
                            // The screen closes only after success; a failed reset stays open and
                            // shows the server message.
                            mRootView.killMyself();
                        } else {
                            mRootView.showMessage(baseJson.message);
                        }
                    }
                });
    }

    /**
     * Checks in order and reports only the first failure: both fields non-empty, a length from 6
     * to 20 inclusive, at least one letter and one digit, then equality with the confirmation. For
     * example, abc12 fails on length 5, abcdefg fails for having no digit, and abc123 with abc124
     * fails on mismatch. The confirmation is checked only for emptiness and equality.
     */
    public boolean validatePasswords(String loginPwd, String confirmPwd) {
        if (StringUtil.isEmpty(loginPwd) || StringUtil.isEmpty(confirmPwd)) {
            mRootView.showMessage("请输入密码");
            return false;
        } else if (loginPwd.length() < 6) {
            mRootView.showMessage("密码必须大于6位");
            return false;
        } else if (loginPwd.length() > 20) {
            mRootView.showMessage("密码必须小于20位");
            return false;
        } else if (!hasLetterAndDigit(loginPwd)) {
            mRootView.showMessage("密码必须为字母和数字的组合");
            return false;
        } else if (!loginPwd.equals(confirmPwd)) {
            mRootView.showMessage("两次的密码不一致");
            return false;
        }
        return true;
    }

    /**
     * 字符串中同时有字母和数字
     */
    private boolean hasLetterAndDigit(String str) {
        // letter uses matches on the whole string with a letter allowed anywhere, while digit uses
        // find, so one digit at any position is enough. abc123 passes both tests; 123456 fails the
        // letter test.
        boolean letter, digit;
        Pattern p = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher m = p.matcher(str);
        letter = m.matches();
        p = Pattern.compile("[0-9]");
        m = p.matcher(str);
        digit = m.find();
        return letter && digit;
    }

}
