/*
 * Presenter for the login screen that signs a user in by account and password, by phone and
 * verification code, or through a third-party platform via UMShareAPI. Third-party sign-in runs
 * from loginWith* through platformInfoListener into userInfoListener, then into thirdPartyLogin,
 * which registers with the server. Successful results reach loginSuccess, or the bind-phone screen
 * when the user has no mobile. Shared state is the three pending flags, which allow one platform
 * login at a time, and the invite code read from OpenInstall. The pending* fields hold a
 * third-party attempt so it can be replayed with a phone number later. initPlatform must run
 * before any loginWith* call, because it creates shareApi.
 */
package com.telnemex.pptdaka.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.Logger;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.contract.UserEditContract;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.login.QqLoginBean;
import com.telnemex.pptdaka.mvp.model.bean.login.WebLoginBean;
import com.telnemex.pptdaka.mvp.model.bean.login.WxLoginBean;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.telnemex.pptdaka.mvp.ui.activity.GetVerifyCodeActivity;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.setting.BindTelVerActivity;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 登录注册接口类
 */

@ActivityScope
public class LoginPresenter extends BasePresenter<UserEditContract.UserEditModel, UserEditContract.UserEditView> {
    private final RxErrorHandler rxErrorHandler;
    private final Application application;
    private final ImageLoader imageLoader;
    private final AppManager appManager;
    /**
     * Null until initPlatform creates it, and reused after that, so every loginWith* method needs
     * initPlatform to have run first.
     */
    private UMShareAPI shareApi; //UMShareAPI实例对象
    private UMAuthListener userInfoListener;//第三方登录之后返回的用户信息
    private UMAuthListener platformInfoListener;//第三方登录回调的监听器
    private SHARE_MEDIA shareMedia; //当前正在登录的平台
    //第三方登录进行中标记，同一时间只允许一个平台登录
    private boolean weixinPending, qqPending, weiboPending;

    /**
     * Holds the channel from OpenInstall install data; nothing in this class reads it back.
     */
    private String installParams;
    /**
     * Set from the "code" key of the install data once the OpenInstall callback fires, and passed
     * to register and bindAccount. Until that callback arrives it stays null.
     */
    private String inviteCode;

    /**
     * pendingName, pendingOpenId, pendingAvatarUrl and pendingType save the arguments of the last
     * third-party attempt that returned code -20015, so thirdPartyLoginWithPhone can resend them
     * with a mobile and verification code.
     */
    private String pendingName;
    private String pendingOpenId;
    private String pendingAvatarUrl;
    private int pendingType;

    /**
     * Stores the injected dependencies and builds the two auth listeners that make up the
     * third-party callback chain.
     */
    @Inject
    public LoginPresenter(UserEditContract.UserEditModel model, UserEditContract.UserEditView view
            , RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, view);
        this.rxErrorHandler = rxErrorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;

        //实现"第三方授权"回调，授权完成后获取用户信息
        platformInfoListener = new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The field is read when the callback runs, not when this object is built, so the
                // listener assigned further down in the constructor is already in place.
                userInfoListener.onComplete(platform, action, data);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable error) {
                mRootView.showMessage(AppUtils.getString2(R.string.toast_sq_fail));
                // Clears all pending flags so the user can try any platform again after a failed
                // authorization.
                resetLoginFlags();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                mRootView.showMessage(AppUtils.getString2(R.string.toast_sq_cancel));
                resetLoginFlags();
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }
        };

        //实现"登录返回用户信息"回调
        userInfoListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int getAuthStatus, Map<String, String> data) {
                // Flags are cleared before parsing, so a parse exception below still leaves later
                // login attempts unblocked.
                resetLoginFlags();
                if (data != null) {
                    try {
                        // The callback map is turned into a JSON string and then read by Gson into
                        // a per-platform bean; which keys are used depends on that bean's fields.
                        String loginData = LoginUtils.mapToJsonString(data);
                        Logger.logInfo("loginData :" + loginData);
                        Gson gson = new Gson();
                        JSONObject json = new JSONObject(loginData);
                        mRootView.showLoading();
                        if (platform == SHARE_MEDIA.WEIXIN) {//解除微信授权
                            // Removes the platform's stored authorization after its data has been
                            // received, then logs in with type 1.
                            shareApi.deleteOauth(mRootView.getActivityContext(), SHARE_MEDIA.WEIXIN, userInfoListener);
                            //微信登录
                            final WxLoginBean wxLoginBean = gson.fromJson(json.toString(), WxLoginBean.class);
                            // Type 1 marks SHARE_MEDIA.WEIXIN. The empty mobile and code mean this
                            // is a first attempt, with no phone binding.
                            thirdPartyLogin(wxLoginBean.name, wxLoginBean.openid, wxLoginBean.profile_image_url, 1, "", "");//登录
                        } else if (platform == SHARE_MEDIA.QQ) {//解除QQ授权
                            shareApi.deleteOauth(mRootView.getActivityContext(), SHARE_MEDIA.QQ, null);
                            //QQ登录
                            QqLoginBean qqLoginBean = gson.fromJson(json.toString(), QqLoginBean.class);

                            thirdPartyLogin(qqLoginBean.screen_name, qqLoginBean.openid, qqLoginBean.profile_image_url, 2, "", "");
                        } else if (platform == SHARE_MEDIA.SINA) {//解除微博授权
                            shareApi.deleteOauth(mRootView.getActivityContext(), SHARE_MEDIA.SINA, null);
                            //微博登录
                            WebLoginBean webLoginBean = gson.fromJson(json.toString(), WebLoginBean.class);
                            // Type 3 marks SHARE_MEDIA.SINA, whose uid is used in place of an
                            // openid.
                            thirdPartyLogin(webLoginBean.name, webLoginBean.uid, webLoginBean.profile_image_url, 3, "", "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(SHARE_MEDIA platform, int updateStatus, Throwable error) {
                // Does the same as resetLoginFlags, inline.
                weixinPending = false;
                weiboPending = false;
                qqPending = false;
                mRootView.showMessage(AppUtils.getString2(R.string.toast_login_fail));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int updateStatus) {
                weixinPending = false;
                weiboPending = false;
                qqPending = false;
                mRootView.showMessage(AppUtils.getString2(R.string.toast_cancel_login));
            }
        };

    }

    //初始化平台
    public void initPlatform() {
        if (shareApi == null) {
            // Created once per presenter and reused by every platform login.
            shareApi = UMShareAPI.get(mRootView.getActivityContext());
        }

        //获取OpenInstall安装数据
        getInstallData();
        //获取设备信息权限
        PermissionUtil.readPhonestate(new PermissionUtil.RequestPermission() {

            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }

        }, new RxPermissions(mRootView.getActivityContext()), rxErrorHandler);
    }

    //获取OpenInstall安装数据
    private void getInstallData(){
        // Asynchronous: installParams and inviteCode are filled only when onInstall runs, which
        // may be after a login request has already been sent.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData installData) {
                installParams = installData.getChannel();
                String jsonData = installData.getData();
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // optString returns an empty string when "code" is absent. If the data is not
                    // valid JSON, inviteCode keeps its previous value.
                    inviteCode = jsonObject.optString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Logger.logInfo("getInstall : installData = " + installData.toString());
                Log.d("OpenInstall", "getInstall : installData = " + installData.toString());
            }
        });
    }

    /**
     * 登录
     *
     * @param account  账号
     * @param password 密码
     */
    public void login(final String account, final String password, Integer accountProtected) {
        // Saving comes before validation, so empty account or password values are stored too.
        PrefsUtils.putString("account", account);
        PrefsUtils.putString("password", password);

        if (!isAccountValid(account) || !isPasswordValid(password))
            return;
        // A null accountProtected is sent as an empty string; for example 1 becomes "1".
        String accProt = "";
        if (accountProtected != null) {
            accProt = String.valueOf(accountProtected);
        }
        mModel.login(account, password, accProt).compose(RxTransformers.<BaseJson<UserBean>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseJson<UserBean> objectBaseObjectJson) {
                        handleLoginResult(objectBaseObjectJson);
                    }

                    public void handleLoginResult(@io.reactivex.annotations.NonNull BaseJson<UserBean> objectBaseObjectJson) {
                        // A success whose data is null falls through both branches and does
                        // nothing.
                        if (objectBaseObjectJson.isSuccess()) {
                            if (objectBaseObjectJson.data != null) {
                                MobclickAgent.onProfileSignIn(objectBaseObjectJson.data.customerId);
                                // With no mobile, the user goes to the bind-phone screen, and
                                // loginSuccess is not called on this path.
                                if (TextUtils.isEmpty(objectBaseObjectJson.data.mobile))//登录成功，如果手机号为空则需要跳去绑定手机号页面
                                    BindTelVerActivity.start(mRootView.getActivityContext());
                                else {//手机号不为空，代表绑定过手机号，可直接登录
                                    loginSuccess(objectBaseObjectJson);
                                    mRootView.showLoading2();
                                }
                            }
                        } else {
                            // For the account-protected code, a mobile-number account goes on to
                            // the verification code screen, and any other account only gets a
                            // toast.
                            if (objectBaseObjectJson.code == -20003) {//账号被保护
                                if (FormatUtils.isMobileNumber(account)) {//手机账号登录才走接口
                                    startVerifyCodeActivity(account);
                                }
                                else {
                                    mRootView.showToast("此账号开启账号保护，请到原设备登陆账号并关闭此功能");
                                }
                            }
                            else
                                mRootView.showMessage(objectBaseObjectJson.message);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        super.onError(t);
                    }
                });

    }

    //启动手机验证码页面
    private void startVerifyCodeActivity(String phoneNumber) {
        // "from" is 3, and the result returns to the caller under LoginActivity.requestCodeLogin.
        Intent intent = new Intent(mRootView.getActivityContext(), GetVerifyCodeActivity.class);
        intent.putExtra("key_extra_phonenum", phoneNumber);
        intent.putExtra("key_extra_title", AppUtils.getString2(R.string.title_verify_login));
        intent.putExtra("key_extra_from", 3);
        mRootView.getActivityContext().startActivityForResult(intent, LoginActivity.requestCodeLogin);
    }

    /**
     * 登录成功处理
     *
     * @param objectBaseObjectJson
     */
    private void loginSuccess(@io.reactivex.annotations.NonNull BaseJson<UserBean> objectBaseObjectJson) {
        // Hands the user to TelnemexApp, posts true under the "login" tag so subscribers can
        // react, sets the loggedIn flag, and then closes the view.
        TelnemexApp.login(objectBaseObjectJson.data);
        EventBus.getDefault().post(Boolean.valueOf(true), "login");
        TelnemexApp.loggedIn = true;
        mRootView.killMyself();
    }

    /**
     * Unlike the WEIXIN and QQ paths, there is no install check. The toast is shown before the
     * pending guard, so it appears even when another login is still running.
     */
    public void loginWithWeibo() {
        mRootView.showToast(AppUtils.getString2(R.string.third_party_startup_weibo));
        if (weixinPending || qqPending || weiboPending) return;
        weiboPending = true;
        shareMedia = SHARE_MEDIA.SINA;
        shareApi.getPlatformInfo(mRootView.getActivityContext(), shareMedia, platformInfoListener);
    }

    //重置登录标记
    private void resetLoginFlags() {
        // Shared reset used by the authorization callbacks and at the start of a successful info
        // callback.
        weixinPending = false;
        weiboPending = false;
        qqPending = false;
    }

    //第三方登录
    private void thirdPartyLogin(final String name, final String openId, final String profile_image_url,
                                 final int type, String mobile, String verificationCode) {
        mModel.register(name, openId, profile_image_url, type, inviteCode, mobile, verificationCode)
                .compose(RxTransformers.<BaseJson<UserBean>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseJson<UserBean> objectBaseObjectJson) {
                        handleThirdPartyResult(objectBaseObjectJson);
                    }

                    public void handleThirdPartyResult(@io.reactivex.annotations.NonNull BaseJson<UserBean> objectBaseObjectJson) {
                        if (objectBaseObjectJson.isSuccess()) {
                            // Tags the analytics sign-in with the platform and copies openId into
                            // the matching field of the returned user. A type outside 1 to 3 skips
                            // both.
                            switch (type) {
                                case 1:
                                    MobclickAgent.onProfileSignIn("WeiXin", objectBaseObjectJson.data.customerId);
                                    objectBaseObjectJson.data.weixin = openId;
                                    break;
                                case 2:
                                    MobclickAgent.onProfileSignIn("QQ", objectBaseObjectJson.data.customerId);
                                    objectBaseObjectJson.data.qq = openId;
                                    break;
                                case 3:
                                    MobclickAgent.onProfileSignIn("WeiBo", objectBaseObjectJson.data.customerId);
                                    objectBaseObjectJson.data.weibo = openId;
                                    break;
                            }
                            // Only when isNewAccount equals 1 is the registration reported to
                            // OpenInstall, so returning users are not counted again.
                            if (objectBaseObjectJson.data.isNewAccount == 1) {//新账号才刷统计
                                OpenInstall.reportRegister();//刷新注册数据
                            }
                            // The returned user is passed on, so the bind-phone screen can finish
                            // the login after binding.
                            if (TextUtils.isEmpty(objectBaseObjectJson.data.mobile))
                                BindTelVerActivity.startWithUser(mRootView.getActivityContext(), objectBaseObjectJson.data);//登录成功，如果手机号为空则需要跳去绑定手机号页面
                            else {//手机号不为空，代表绑定过手机号，可直接登录
                                loginSuccess(objectBaseObjectJson);
                            }
                        } else {
                            // On this code the attempt is saved and the third-party bind screen
                            // opens; the server message is shown in this case as well.
                            if (objectBaseObjectJson.code == -20015) {
                                pendingName = name;
                                pendingOpenId = openId;
                                pendingAvatarUrl = profile_image_url;
                                pendingType = type;
                                BindTelVerActivity.startForThirdBind(mRootView.getActivityContext(), true);
                            }
                            mRootView.showMessage(objectBaseObjectJson.message);
                        }
                    }
                });
    }

    //调用微信登录
    public void loginWithWeixin() {
        // The install check runs before the toast and the pending guard, so a missing app never
        // sets a flag.
        if (!shareApi.isInstall(mRootView.getActivityContext(), SHARE_MEDIA.WEIXIN)) {
            mRootView.showMessage(AppUtils.getString2(R.string.text_not_install_wechat));
            return;
        }
        mRootView.showToast(AppUtils.getString2(R.string.third_party_startup_wechat));
        if (weixinPending || qqPending || weiboPending) return;
        weixinPending = true;
        shareMedia = SHARE_MEDIA.WEIXIN;
        shareApi.getPlatformInfo(mRootView.getActivityContext(), shareMedia, platformInfoListener);
    }

    //QQ登录
    public void loginWithQq(){
        if (!shareApi.isInstall(mRootView.getActivityContext(), SHARE_MEDIA.QQ)) {
            mRootView.showMessage(AppUtils.getString2(R.string.text_not_install_qq));
            return;
        }
        mRootView.showToast(AppUtils.getString2(R.string.third_party_startup_qq));
        // A second tap while any platform is pending returns here, after the toast has already
        // been shown.
        if (weixinPending || qqPending || weiboPending) return;
        qqPending = true;
        shareMedia = SHARE_MEDIA.QQ;
        shareApi.getPlatformInfo(mRootView.getActivityContext(), shareMedia, platformInfoListener);
    }

    /**
     * Returns false and shows a prompt for a null or empty password; anything else passes.
     */
    private boolean isPasswordValid(String password) {
        if (StringUtil.isEmpty(password)) {
            mRootView.showMessage("请输入密码");
            return false;
        }
        return true;
    }

    /**
     * Same rule as isPasswordValid, applied to the account.
     */
    private boolean isAccountValid(String account) {
        if (StringUtil.isEmpty(account)) {
            mRootView.showMessage("请输入账号");
            return false;
        }
        return true;
    }

    //获取验证码
    public void getVerifyCode(String phoneNumber) {
        // Sends the current TelnemexApp.customerId with the phone number and the value 2.
        mModel.updateField(TelnemexApp.customerId, phoneNumber, 2).compose(RxTransformers.<BaseJson<Object>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(rxErrorHandler) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseJson<Object> objectBaseJson) {
                        handleVerifyCodeResult(objectBaseJson);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        // Overrides the handler without calling super, so rxErrorHandler is
                        // skipped and only this fixed message is shown.
                        mRootView.showMessage("获取验证码失败");
                    }

                    public void handleVerifyCodeResult(@io.reactivex.annotations.NonNull BaseJson<Object> objectBaseJson){
                        if (objectBaseJson.isSuccess()){
                            mRootView.showLoading3();
                            mRootView.showMessage("获取验证码成功");
                        }else {
                            // A failure with an empty message shows nothing.
                            if (!TextUtils.isEmpty(objectBaseJson.message)){
                                mRootView.showMessage(objectBaseJson.message);
                            }
                        }
                    }
                });
    }

    /**
     * Checks that mobile and code are present, then logs in through bindAccount with the saved
     * inviteCode.
     */
    public void loginWithPhone(String mobile, String verificationCode) {
        if (TextUtils.isEmpty(mobile)){
            mRootView.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)){
            mRootView.showMessage("请输验证码");
            return;
        }

        mModel.bindAccount(mobile, verificationCode, inviteCode).compose(RxTransformers.<BaseJson<UserBean>>withLoading(mRootView, true))
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserBean>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UserBean> objectBaseObjectJson) {
                        handleLoginResult(objectBaseObjectJson);
                    }

                    public void handleLoginResult(BaseJson<UserBean> objectBaseObjectJson){
                        if (objectBaseObjectJson.isSuccess()){
                            // Goes straight to loginSuccess, with no bind-phone branch. The
                            // new-account report comes after the view has been asked to close.
                            MobclickAgent.onProfileSignIn(objectBaseObjectJson.data.customerId);
                            loginSuccess(objectBaseObjectJson);
                            if (objectBaseObjectJson.data.isNewAccount == 1) {//新账号才刷统计
                                OpenInstall.reportRegister();//刷新注册数据
                            }
                        }else {
                            // Falls back to a fixed failure text when the server message is empty.
                            mRootView.showMessage(TextUtils.isEmpty(objectBaseObjectJson.message) ? "登录失败" : objectBaseObjectJson.message);
                        }
                    }
                });
    }

    /**
     * Replays the attempt saved on code -20015. If none was saved, the fields are null and
     * pendingType is 0, so no platform case in the success switch matches.
     */
    public void thirdPartyLoginWithPhone(String mobile, String verificationCode) {
       thirdPartyLogin(pendingName, pendingOpenId, pendingAvatarUrl, pendingType, mobile, verificationCode);
    }
}
