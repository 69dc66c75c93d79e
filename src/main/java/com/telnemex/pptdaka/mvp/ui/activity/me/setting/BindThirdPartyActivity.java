/*
 * Lets the logged-in user link or unlink WeChat, QQ and Weibo from one screen. A tap on a row
 * either starts UMeng authorization or, for a linked row, asks to confirm unlinking once canUnbind
 * has checked that another login route remains. Authorization runs doOauthVerify,
 * shareAuthListener then requests platform info, and loginAuthListener turns that info into a bean
 * and calls bindThirdParty with action "1". Confirmed unlinking calls bindThirdParty with action
 * "2" directly. onActivityResult must forward results to UMShareAPI for these listeners to fire,
 * and three in-progress flags stop a second authorization from starting while one runs.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.Logger;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.login.QqLoginBean;
import com.telnemex.pptdaka.mvp.model.bean.login.WebLoginBean;
import com.telnemex.pptdaka.mvp.model.bean.login.WxLoginBean;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.annotations.NonNull;

import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;

/**
 * Settings screen that binds or unbinds WeChat, QQ and Weibo to the logged-in user. Authorization
 * goes through the UMeng SDK, the change is sent with editOpenId, and the result is written back
 * to TelnemexApp.user and saved.
 */
public class BindThirdPartyActivity extends BaseActivity {
    @BindView(R.id.act_bind_third_weixin_btn)
    TextView mActBindThirdWeixinBtn;
    @BindView(R.id.act_bind_third_qq_btn)
    TextView mActBindThirdQqBtn;
    @BindView(R.id.act_bind_third_weibo_btn)
    TextView mActBindThirdWeiboBtn;
    /**
     * Obtained in initData; every isInstall check and doOauthVerify call goes through it, so taps
     * rely on initData having run first.
     */
    private UMShareAPI shareApi;
    private SHARE_MEDIA currentMedia;
    /**
     * The three flags act as one lock: each auth method returns early if any of them is set, and
     * every completion, error and cancel callback of both listeners clears all three.
     */
    private boolean weixinInProgress; // 是否正在执行微信授权
    private boolean qqInProgress; // 是否正在执行QQ授权
    private boolean weiboInProgress; // 是否正在执行微博授权
    /**
     * Kept from setupActivityComponent so bindThirdParty can reach the repository manager and the
     * shared rx error handler.
     */
    private AppComponent appComponent;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_third_party;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        showLoading3();
        isMarshmallowOrLater();
    }

    /**
     * Marks each platform whose id on TelnemexApp.user is non-blank as bound, with the text "已绑定"
     * and the selected state. Rows for unbound platforms keep their layout text, and nothing
     * changes when no user is logged in.
     */
    private void showLoading3() {
        UserBean user = TelnemexApp.user;
        if (user != null) {
            if (!FormatUtils.isBlank(user.weixin)) {
                mActBindThirdWeixinBtn.setText("已绑定");
                mActBindThirdWeixinBtn.setSelected(true);
            }
            if (!FormatUtils.isBlank(user.qq)) {
                mActBindThirdQqBtn.setText("已绑定");
                mActBindThirdQqBtn.setSelected(true);
            }
            if (!FormatUtils.isBlank(user.weibo)) {
                mActBindThirdWeiboBtn.setText("已绑定");
                mActBindThirdWeiboBtn.setSelected(true);
            }
        }
    }

    /**
     * Only fetches the UMeng share API instance that the auth methods use.
     */
    private void isMarshmallowOrLater() {
        shareApi = UMShareAPI.get(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BindThirdPartyActivity.class);
        context.startActivity(intent);
    }


    /**
     * The action depends on the row's current label: exactly "绑定" after trimming starts
     * authorization, and any other text (such as "已绑定" from showLoading3) goes to confirmUnbind.
     * The label is the only bound state this method reads.
     */
    @OnClick({R.id.act_bind_third_weixin_btn, R.id.act_bind_third_qq_btn, R.id.act_bind_third_weibo_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_bind_third_weixin_btn:
                if ("绑定".equals(mActBindThirdWeixinBtn.getText().toString().trim())) {
                    authWechat();
                } else {
                    confirmUnbind(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.act_bind_third_qq_btn:
                if ("绑定".equals(mActBindThirdQqBtn.getText().toString().trim())) {
                    authQq();
                } else {
                    confirmUnbind(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.act_bind_third_weibo_btn:
                if ("绑定".equals(mActBindThirdWeiboBtn.getText().toString().trim())) {
                    authWeibo();
                } else {
                    confirmUnbind(SHARE_MEDIA.SINA);
                }
                break;
        }
    }

    /**
     * Maps the platform to a display name and a code (QQ 1, WeChat 2, Weibo 3) that matches
     * bindThirdParty's platform argument, then shows a confirm dialog. Only the positive button
     * sends a request; cancel does nothing. Any other platform gets code 0, which the switch
     * ignores.
     */
    private void confirmUnbind(final SHARE_MEDIA platform) {
        if (!canUnbind(platform)) {
            return;
        }

        String platformName = "";
        final int code;
        if (platform.equals(SHARE_MEDIA.WEIXIN)) {
            platformName = "微信";
            code = 2;
            String weixin = TelnemexApp.user.weixin;
        } else if (platform.equals(SHARE_MEDIA.QQ)) {
            platformName = "QQ";
            code = 1;
            String qq = TelnemexApp.user.qq;

        } else if (platform.equals(SHARE_MEDIA.SINA)) {
            platformName = "新浪微博";
            code = 3;
            String weibo = TelnemexApp.user.weibo;
        } else {
            code = 0;
        }
        new AlertDialog.Builder(this).setTitle("温馨提示")
                .setMessage("是否要解除" + platformName + "账号的绑定吗？解除后，你将不能通过该" + platformName + "账号进行第三方登录。")
                .setPositiveButton("解除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (code) {
                            case 1: //qq
                                // User fields are read when the button is pressed, not when the
                                // dialog was built.
                                bindThirdParty("2", TelnemexApp.user.access_token, TelnemexApp.user.qq, "1");
                                break;
                            case 2: //wechat
                                bindThirdParty("2", TelnemexApp.user.access_token, TelnemexApp.user.weixin, "2");
                                break;
                            case 3://weibo
                                bindThirdParty("2", TelnemexApp.user.access_token, TelnemexApp.user.weibo, "3");
                                break;
                        }
                    }
                })
                .setNegativeButton("取消", null).create().show();
    }

    /**
     * Allows unlinking while at least one of the other two platforms is still linked; otherwise
     * the user needs a mobile number. Example: unlinking QQ with weixin, weibo and mobile all
     * empty shows "请先绑定手机号" and returns false. With no user logged in it opens LoginActivity
     * instead.
     */
    private boolean canUnbind(SHARE_MEDIA platform) {
        if (TelnemexApp.user == null) {
            LoginActivity.start(this);
            return false;
        }

        UserBean user = TelnemexApp.user;
        if (platform.equals(SHARE_MEDIA.WEIXIN) && (!TextUtils.isEmpty(user.weibo) || !TextUtils.isEmpty(user.qq))) {
            return true;
        }

        if (platform.equals(SHARE_MEDIA.QQ) && (!TextUtils.isEmpty(user.weibo) || !TextUtils.isEmpty(user.weixin))) {
            return true;
        }

        if (platform.equals(SHARE_MEDIA.SINA) && (!TextUtils.isEmpty(user.qq) || !TextUtils.isEmpty(user.weixin))) {
            return true;
        }

        if (TextUtils.isEmpty(user.mobile)) {
            showToast("请先绑定手机号");
            return false;
        }

        return true;
    }

    /**
     * 微博授权
     */
    private void authWeibo() {
        // The start toast comes before the busy check, so a tap during another authorization still
        // shows it but starts nothing. Weibo has no install check, unlike QQ and WeChat.
        showToast(AppUtils.getString2(R.string.third_party_startup_weibo));
        if (weixinInProgress || qqInProgress || weiboInProgress) {
            return;
        }
        weiboInProgress = true;
        currentMedia = SHARE_MEDIA.SINA;
        shareApi.doOauthVerify(this, currentMedia, shareAuthListener);
    }

    /**
     * QQ授权
     */
    private void authQq() {
        if (!shareApi.isInstall(this, SHARE_MEDIA.QQ)) {
            showToast(AppUtils.getString2(R.string.text_not_install_qq));
            return;
        }

        showToast(AppUtils.getString2(R.string.third_party_startup_qq));
        if (weixinInProgress || qqInProgress || weiboInProgress) {
            return;
        }
        // Set before doOauthVerify so a second tap cannot start another authorization; whichever
        // listener callback ends this one clears it.
        qqInProgress = true;
        currentMedia = SHARE_MEDIA.QQ;
        shareApi.doOauthVerify(this, currentMedia, shareAuthListener);
    }

    /**
     * 微信授权
     */
    private void authWechat() {
        if (!shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            showToast(AppUtils.getString2(R.string.text_not_install_wechat));
            return;
        }

        showToast(AppUtils.getString2(R.string.third_party_startup_wechat));
        if (weixinInProgress || qqInProgress || weiboInProgress) {
            return;
        }
        weixinInProgress = true;
        currentMedia = SHARE_MEDIA.WEIXIN;
        shareApi.doOauthVerify(this, currentMedia, shareAuthListener);
    }

    /**
     * First stage: when OAuth completes it clears the busy flags and requests platform user info,
     * which is delivered to loginAuthListener. Error shows the SDK code and the throwable text,
     * cancel shows a toast, and both clear the flags.
     */
    private UMAuthListener shareAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(final SHARE_MEDIA platform, int i, final Map<String, String> map) {
            resetAuthFlags();
            shareApi.getPlatformInfo(BindThirdPartyActivity.this, platform, loginAuthListener);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            showToast(AppUtils.getString2(R.string.toast_sq_fail) + i +throwable.toString());
            resetAuthFlags();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            showToast(AppUtils.getString2(R.string.toast_sq_cancel));
            resetAuthFlags();
        }
    };

    private UMAuthListener loginAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(final SHARE_MEDIA platform, int code, final Map<String, String> data) {
            resetAuthFlags();
            if (data != null) {
                try {
                    // The map is turned into a JSON string and parsed again, and the bean type is
                    // picked by platform. A null map or any parse failure ends here silently, with
                    // no request and no toast. Weibo supplies uid as the id, the others openid.
                    String loginData = LoginUtils.mapToJsonString(data);
                    Logger.logInfo("loginData received");
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(loginData);
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        WxLoginBean wxLoginBean = gson.fromJson(jsonObject.toString(), WxLoginBean.class);
                        // Example: WeChat info gives bindThirdParty("1", token, openid, "2"), so
                        // on success user.weixin becomes that openid and user.access_token becomes
                        // the WeChat token.
                        bindThirdParty("1", wxLoginBean.access_token, wxLoginBean.openid, "2");
                    } else if (platform == SHARE_MEDIA.QQ) {
                        QqLoginBean qqLoginBean = gson.fromJson(jsonObject.toString(), QqLoginBean.class);
                        bindThirdParty("1", qqLoginBean.access_token, qqLoginBean.openid, "1");
                    } else if (platform == SHARE_MEDIA.SINA) {
                        WebLoginBean webLoginBean = gson.fromJson(jsonObject.toString(), WebLoginBean.class);
                        bindThirdParty("1", webLoginBean.access_token, webLoginBean.uid, "3");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Same effect as resetAuthFlags, written out inline.
            weixinInProgress = false;
            weiboInProgress = false;
            qqInProgress = false;
            showToast(AppUtils.getString2(R.string.toast_login_fail));

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            weixinInProgress = false;
            weiboInProgress = false;
            qqInProgress = false;
            showToast(AppUtils.getString2(R.string.toast_cancel_login));

        }
    };

    /**
     * 第三方绑定/第三方解绑
     * @param action 操作类型（1-为绑定操作 2-解绑）
     * @param platform 第三方唯一标示（1QQ 2微信 3微博）
     */
    private void bindThirdParty(final String action, final String token, final String openId, final String platform) {
        // Only action, platform and openId go to editOpenId; token is used only after a successful
        // response, where it is written to user.access_token. On success the platform's field
        // becomes openId when binding or null when unbinding, the login is saved, a toast says
        // 绑定成功 or 解绑成功, and the screen finishes, so no label update is needed. Unlinking passes
        // the user's own token, so access_token is written back unchanged. On failure a String
        // data payload is shown in preference to message.
        appComponent.repositoryManager()
                .obtainRetrofitService(CustomerConfigApi.class)
                .editOpenId(action, platform, openId)
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<Object>) o);
                    }

                    public void handleResult(@NonNull BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            switch (platform) {
                                case "1":
                                    TelnemexApp.user.qq = action.equals("1") ? openId : null;
                                    TelnemexApp.user.access_token = token;
                                    break;
                                case "2":
                                    TelnemexApp.user.weixin = action.equals("1") ? openId : null;
                                    TelnemexApp.user.access_token = token;
                                    break;
                                case "3":
                                    TelnemexApp.user.weibo = action.equals("1") ? openId : null;
                                    TelnemexApp.user.access_token = token;
                                    break;
                            }
                            TelnemexApp.saveLogin();
                            showToast(String.format("%s成功",action.equals("1") ? "绑定" : "解绑"));
                            finish();
                        } else {
                            if (baseJson.data != null && baseJson.data instanceof String) {
                                showToast((String) baseJson.data);
                            } else {
                                showToast(baseJson.message);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMeng; the auth listeners get the platform app's outcome through
        // this call.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears all three flags whichever platform was running, since the busy check lets only one be
     * set at a time.
     */
    private void resetAuthFlags() {
        weixinInProgress = false;
        weiboInProgress = false;
        qqInProgress = false;
    }
}
