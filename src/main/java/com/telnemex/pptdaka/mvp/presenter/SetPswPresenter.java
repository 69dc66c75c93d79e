/*
 * Validates a new password on the client, then sends it either to complete a registration, which
 * also logs the user in, or to reset a password. Both entry points call validatePasswords first
 * and make no request when it fails; the reason is shown through the view. After a successful
 * registration, the returned user becomes the app's logged-in user, a "login" event is posted, the
 * main screen opens and this screen closes.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.Md5Utils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.RegisterContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.telnemex.pptdaka.mvp.ui.activity.MainActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.annotations.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 设置和重置密码的Presenter
 */
@ActivityScope
public class SetPswPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View2> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public SetPswPresenter(RegisterContract.Model model, RegisterContract.View2 rootView, RxErrorHandler handler,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 提交设置的密码，成功后登录
     * @param mobile
     * @param pswd  密码
     * @param confirmPsw    确认密码
     * @param inviteCode
     * @param source
     */
    public void submitPassword(String mobile, String pswd, String confirmPsw, String inviteCode, String source) {
        //校验密码
        if(validatePasswords(pswd, confirmPsw)) {
            // The password is hashed twice before sending, first with ArmsUtils.encodeToMD5 and
            // then with Md5Utils.md5; the other fixed arguments are passed exactly as written.
            mModel.completeProfile("",mobile, Md5Utils.md5(ArmsUtils.encodeToMD5(pswd)),source,"1",inviteCode,
                    "","")
                    .compose(RxTransformers.withLoading(mRootView, true))
                    .subscribe(new ErrorHandleSubscriber<BaseJson<UserBean>>(mErrorHandler) {
                        @Override
                        public void onNext(@NonNull BaseJson<UserBean> respStudy) {
                            handleResult(respStudy);
                        }

                        public void handleResult(@NonNull BaseJson<UserBean> baseJson) {
                            // Success also needs a non-null user; otherwise the server's message
                            // is shown.
                            if (baseJson.isSuccess() && baseJson.data != null) {
                                //成功后自动登录
                                TelnemexApp.customerId = baseJson.data.customerId;
                                onLoginSuccess(baseJson.data);
                            } else {
                                mRootView.showMessage(baseJson.message);
                            }
                        }
                    });
        }
    }

    //登录成功处理
    private void onLoginSuccess(UserBean respLogin) {
        // App login state is updated first, so subscribers to the "login" event see it before the
        // main screen opens with argument 2 and this screen closes.
        TelnemexApp.login(respLogin);
        EventBus.getDefault().post(true, "login");
        TelnemexApp.loggedIn = true;
        MainActivity.start(mRootView.getActivity(), 2);
        mRootView.killMyself();
    }

    //校验密码
    private boolean validatePasswords(String password, String confirmPsw) {
        // Checks stop at the first failure, so only one message is shown. Both fields must be
        // non-empty, but the length and character rules apply to the password only, and the
        // confirmation must then equal it exactly. For example, "abc123" passes every rule, while
        // "abcdef" fails the letter-and-digit check.
        if (StringUtil.isEmpty(password) || StringUtil.isEmpty(confirmPsw)) {
            mRootView.showMessage("请输入密码");
            return false;
        } else if(password.length() < 6){
            mRootView.showMessage("密码必须大于6位");
            return false;
        }  else if(password.length() > 20){
            mRootView.showMessage("密码必须小于20位");
            return false;
        } else if(!isLetterAndDigit(password)){
            mRootView.showMessage("密码必须为字母和数字的组合");
            return false;
        } else if(!password.equals(confirmPsw)){
            mRootView.showMessage("两次的密码不一致");
            return false;
        }
        return true;
    }


    /**
     * 判断一个字符串是否同时包含字母和数字
     * @param str
     * @return
     */
    private boolean isLetterAndDigit(String str){
        // matches() must cover the whole string, which requires at least one ASCII letter
        // somewhere; find() then only needs one ASCII digit anywhere, so other symbols are
        // allowed, as in "ab#12".
        String regex=".*[a-zA-Z]+.*";
        Matcher m=Pattern.compile(regex).matcher(str);
        Pattern p = Pattern.compile("[0-9]");
        Matcher m2 = p.matcher(str);
        return m.matches() && m2.find();
    }

    /**
     * 重置密码
     * @param phone
     * @param password
     * @param psw2
     * @param code
     */
    public void resetPassword(String phone, String password, String psw2, String code) {
        if(validatePasswords(password,psw2)) {
            // Unlike submitPassword, the password is sent without hashing, together with the
            // verification code.
            mModel.registerAccount(phone, password,code)
                    .compose(RxTransformers.withLoading(mRootView, true))
                    .subscribe(new ErrorHandleSubscriber<BaseJson<UserBean>>(mErrorHandler) {
                        @Override
                        public void onNext(@NonNull BaseJson<UserBean> respStudy) {
                            handleResult(respStudy);
                        }

                        public void handleResult(@NonNull BaseJson<UserBean> baseJson) {
                            if (baseJson.isSuccess()) {
                                //重置成功
                                mRootView.killMyself();
                            }
                            // The server's message is shown on both success and failure; on
                            // success the screen has already been asked to close.
                            mRootView.showMessage(baseJson.message);
                        }
                    });
        }
    }
}
