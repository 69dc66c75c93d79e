/*
 * Drives the registration screen: it requests a verification code, submits the registration form,
 * and checks a password locally. Each network call goes through the model, is wrapped by an
 * RxTransformers loading transformer bound to the view, and ends in an ErrorHandleSubscriber whose
 * onNext casts the payload to BaseJson and branches on isSuccess. A successful registration writes
 * the returned customerId into the TelnemexApp global, saves the account, marks the app logged in
 * and hands over to MainActivity before the view closes itself. Stream errors go to the injected
 * RxErrorHandler.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.LoginContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.telnemex.pptdaka.mvp.ui.activity.MainActivity;
import com.fm.openinstall.OpenInstall;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.regex.Pattern;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class RegistPresenter extends BasePresenter<LoginContract.Model, LoginContract.View2> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public RegistPresenter(LoginContract.Model model, LoginContract.View2 rootView, RxErrorHandler rxErrorHandler,
            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped after the base teardown, so the presenter no longer holds the
        // error handler, application or managers once its view is gone.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 获取验证码
     *
     * @param mobile
     */
    public void sendVerifyCode(String mobile, int codeType) {
        // TelnemexApp.customerId is read when the request is built, so it carries whatever value
        // the global holds at that moment.
        mModel.sendCode(TelnemexApp.customerId, mobile, codeType)
                .compose(RxTransformers.withLoadingIndicator(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull Object baseJsonObject) {
                        handleVerifyCodeResult((BaseJson) baseJsonObject);
                    }

                    /**
                     * 处理获取验证码结果
                     *
                     */
                    public void handleVerifyCodeResult(@NonNull BaseJson<Object> baseJsonObject) {
                        // On success the view gets onLoginSuccess and a fixed confirmation
                        // message. On failure, a null or empty server message shows nothing at
                        // all.
                        if (baseJsonObject.isSuccess()) {
                            mRootView.onLoginSuccess();
                            mRootView.showMessage("获取验证码成功");
                        } else {
                            if (!TextUtils.isEmpty(baseJsonObject.message)) {
                                mRootView.showMessage(baseJsonObject.message);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // This only delegates to the base subscriber, which hands the throwable to
                        // rxErrorHandler.
                        super.onError(t);
                    }
                });

    }

    /**
     * 注册
     *
     * @param mobile
     * @param password
     * @param code
     * @param nickname
     * @param invitationCode
     */
    public void register(String mobile, String password, String code, String nickname, String invitationCode) {
        mModel.register(mobile, password, code, nickname, invitationCode)
                .compose(RxTransformers.withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onNext(@NonNull Object loginBean) {
                        handleRegisterResult((BaseJson) loginBean);
                    }

                    /**
                     * 处理注册结果
                     *
                     */
                    public void handleRegisterResult(@NonNull BaseJson<UserBean> loginBean) {
                        // Both the success flag and a non-null data payload are required. The
                        // customerId is stored globally before anything else, so later requests
                        // that read TelnemexApp.customerId carry the new id. In every other case
                        // the server message is shown as it is.
                        if (loginBean.isSuccess() && loginBean.data != null) {
                            TelnemexApp.customerId = loginBean.data.customerId;
                            handleRegisterSuccess(loginBean.data, mobile);
                            // This runs after handleRegisterSuccess has already started
                            // MainActivity and asked this view to finish.
                            mRootView.showLoading3();
                        } else {
                            mRootView.showMessage(loginBean.message);
                        }
                    }
                });

    }

    //保存用户信息
    private void handleRegisterSuccess(UserBean loginBean, String mobile) {

        // The mobile number is kept as the saved account and the stored password is blanked. The
        // user is then logged in app-wide, true is posted under the "login" tag for EventBus
        // subscribers, and the loggedIn flag is set. Finally MainActivity opens with argument 2
        // before this screen closes.
        OpenInstall.reportRegister();
        PrefsUtils.putString("account", mobile);
        PrefsUtils.putString("password", "");
        TelnemexApp.login(loginBean);
        EventBus.getDefault().post(true, "login");
        TelnemexApp.loggedIn = true;
        MainActivity.start(mRootView.getActivity(), 2);
        mRootView.killMyself();
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own message: empty,
     * shorter than 6, longer than 20, then missing a letter or a digit. Lengths 6 to 20 inclusive
     * pass, so "abc123" is accepted while "abcdef" fails only the last check.
     */
    public boolean validatePassword(String password) {
        if (StringUtil.isEmpty(password)) {
            mRootView.showMessage("请输入密码");
            return false;
        } else if (password.length() < 6) {
            mRootView.showMessage("密码必须大于6位");
            return false;
        } else if (password.length() > 20) {
            mRootView.showMessage("密码必须小于20位");
            return false;
        } else if (!containsLetterAndDigit(password)) {
            mRootView.showMessage("密码必须为字母和数字的组合");
            return false;
        }
        return true;
    }

    private boolean containsLetterAndDigit(String password) {
        // matches() must cover the whole string, hence the surrounding .* in the pattern. find()
        // for digits only needs one hit anywhere, so "a1" yields true for both.
        boolean hasLetter = Pattern.compile(".*[a-zA-Z]+.*").matcher(password).matches();
        boolean hasNumber = Pattern.compile("[0-9]").matcher(password).find();
        return hasLetter && hasNumber;
    }
}
