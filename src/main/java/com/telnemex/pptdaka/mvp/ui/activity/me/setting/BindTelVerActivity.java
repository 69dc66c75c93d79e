/*
 * Collects a mobile number and an SMS verification code and uses them in one of three ways chosen
 * at launch. Opened plainly, it submits the pair to the mobile-edit endpoint and, on success,
 * updates the signed-in user's stored number. Opened with a UserBean from login, it borrows that
 * user's token, completes the login after a successful bind, and reports result 101 if closed
 * before that. Opened for third-party bind, it skips the request and hands the number and code
 * back with result 102. Two text watchers enable the get-code link and the next button, and a
 * shared countdown runs on the link after each send.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.utils.CountdownTimer;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class BindTelVerActivity extends BaseActivity {

    @BindView(R.id.txt_get_code)
    TextView mGetCode;
    @BindView(R.id.edit_mobile)
    DeletableEditText mEditMobile;
    @BindView(R.id.edit_code)
    DeletableEditText mEditCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.txt_fill_verify)
    TextView txtFillVerify;
    @BindView(R.id.rlayout_fill_code)
    RelativeLayout rlayoutFillCode;
    @BindView(R.id.title_view)
    TopNavigationLayout titleView;
    private boolean isBindInProgress = false;
    private String requestMobile;

    //登陆时候绑定
    private UserBean launchUser;
    /**
     * True only when launched through startForThirdBind. It makes the next button return the
     * inputs to the caller instead of sending a request.
     */
    private boolean isThirdBind;
    private AppComponent appComponent;


    public static void start(Context context) {
        Intent intent = new Intent(context, BindTelVerActivity.class);
        context.startActivity(intent);
    }

    //登录时绑定手机功能
    public static void startWithUser(Activity activity, UserBean launchUser) {
        // The user travels as the "launch" extra and is read back with getSerializableExtra.
        // Request code 101 matches the result that finish() sets while a login-time bind is
        // unfinished.
        Intent intent = new Intent(activity, BindTelVerActivity.class);
        intent.putExtra("launch", launchUser);
        activity.startActivityForResult(intent, 101);
    }

    //第三方登录，绑定手机功能 ,不等请求接口直接返回绑定的手机号和验证码
    public static void startForThirdBind(Activity activity, boolean isThirdBindTel) {
        // Sets the "isThirdBindTel" extra to true. The caller gets result code 102 with the number
        // and code stored under LoginActivity's key constants.
        Intent intent = new Intent(activity, BindTelVerActivity.class);
        intent.putExtra("isThirdBindTel", true);
        activity.startActivityForResult(intent, 102);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadIntentExtras();
        setupTextWatchers();
    }

    /**
     * launchUser's token is copied into the global TelnemexApp.token before any request can be
     * made from this screen. onDestroy blanks it again unless a successful bind has already
     * cleared launchUser.
     */
    private void loadIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            isThirdBind = intent.getBooleanExtra("isThirdBindTel", false);
            launchUser = (UserBean) intent.getSerializableExtra("launch");
            if (launchUser != null) {
                TelnemexApp.token = launchUser.token;
            }
        }
    }

    /**
     * Besides the watchers, this sets the title and makes the top bar's left button close the
     * screen through finish(), so the result-101 rule applies there too.
     */
    private void setupTextWatchers() {
        picCodeTextWatcher();
        codeTextWatcher();
        titleView.setTitle("绑定手机号");
        titleView.setOnClickLiftBtn(view -> BindTelVerActivity.this.finish());
    }

    /**
     * 输入手机号后的监听者
     */
    private void picCodeTextWatcher() {
        // Exactly 11 characters after trimming enable the get-code link; for example, " 1234567890
        // " trims to 10 characters and disables it. The next button is recomputed here too, since
        // it depends on both fields.
        mEditMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString().trim();
                if (content != null && content.length() == 11) {
                    mGetCode.setEnabled(true);
                } else {
                    mGetCode.setEnabled(false);
                }
                mBtnNext.setEnabled(content.length() == 11 && getCodeText().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 输入验证码后的监听者
     */
    private void codeTextWatcher() {
        // Mirrors the mobile watcher: a non-empty trimmed code enables next only while the mobile
        // field holds exactly 11 characters. Whichever field changes last, the button reflects
        // both.
        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString().trim();
                if (content != null && content.length() > 0) {
                    String mobile = mEditMobile.getText().toString().trim();
                    mBtnNext.setEnabled(mobile.length() == 11);
                } else {
                    mBtnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.txt_get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_get_code:
                // Sends to whatever the field holds at click time. The 11-character rule is
                // enforced only through the link's enabled state.
                requestMobile = getMobileText();
                sendVerifyCode(requestMobile);
                break;
            case R.id.btn_next:
                // validateCode and validateMobile reject only blank input, each showing a toast.
                // The code is checked first, so when both are blank only the code prompt appears.
                String code = getCodeText();
                if (validateCode(code)) {
                    String mobile = getMobileText();
                    if (validateMobile(mobile)) {
                        // Third-party bind returns the inputs without contacting the server, so
                        // the code is not checked on this screen.
                        if (isThirdBind) {
                            Intent intent = new Intent();
                            intent.putExtra(LoginActivity.loginMobileKey,getMobileText());
                            intent.putExtra(LoginActivity.loginCodeKey,getCodeText());
                            setResult(102,intent);
                            finish();
                        } else {
                            submitBind();
                        }

                    }
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private String getCodeText() {
        return mEditCode.getText().toString().trim();
    }

    /**
     * 验证验证码
     */
    private boolean validateCode(String code) {
        if (FormatUtils.isBlank(code)) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 获取手机号
     */
    private String getMobileText() {
        return mEditMobile.getText().toString().trim();
    }

    private boolean validateMobile(String mobile) {
        if (FormatUtils.isBlank(mobile)) {
            showToast("请输入手机号");
            return false;
        }
        return true;
    }

    //提交修改后的手机号
    private void submitBind() {
        // The result is handled in onNext. Errors go to the app-wide rxErrorHandler through
        // ErrorHandleSubscriber, so a failed call shows no toast from this method and leaves the
        // screen open.
        appComponent.repositoryManager()
                .obtainRetrofitService(CustomerConfigApi.class)
                .editMobile(getMobileText(), getCodeText(), "1")
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object response) {
                        handleBindResult((BaseJson<Object>) response);
                    }

                    public void handleBindResult(
                            @NonNull BaseJson<Object> response) {
                        // On success, the branch depends on who is being bound. An existing
                        // signed-in user has its mobile replaced and saved, and
                        // "on_refresh_accountsafe" is posted. Otherwise the user from login gets
                        // the new mobile and is logged in, and a "login" event is posted.
                        if (response.isSuccess()) {
                            if (TelnemexApp.user != null) {
                                TelnemexApp.user.mobile = getMobileText();
                                TelnemexApp.saveLogin();
                                EventBus.getDefault().post(true, "on_refresh_accountsafe");
                            } else if (launchUser != null) {
                                launchUser.mobile = getMobileText();
                                TelnemexApp.login(launchUser);
                                EventBus.getDefault().post(true, "login");
                                // Clearing launchUser before finish() below means finish() does
                                // not set result 101, and onDestroy keeps the token instead of
                                // blanking it.
                                launchUser = null;
                                TelnemexApp.loggedIn = true;
                            }
                            finish();
                        }
                        // The toast also runs after a successful finish(). A failure shows the
                        // server's message and keeps the screen open for another try.
                        showToast(response.isSuccess() ? "绑定成功" : response.message);
                        KeyboardUtils.hideKeyboard(BindTelVerActivity.this);
                    }
                });
    }

//region 验证码逻辑

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is a shared singleton that was started with this screen's get-code view,
        // so it is stopped when the screen is destroyed.
        CountdownTimer.getInstance().stop();
        // A non-null launchUser at this point means the login-time bind never succeeded, so the
        // borrowed token is withdrawn.
        if (launchUser != null) TelnemexApp.token = "";
    }

    private void sendVerifyCode(String mobile) {
        // The 60 000 ms countdown starts on mGetCode before the request is sent, regardless of how
        // the request turns out.
        CountdownTimer.getInstance().start(60 * 1000L, mGetCode);
        // The only visible result of this request is a toast: the success text, or the server's
        // message on failure.
        appComponent.repositoryManager()
                .obtainRetrofitService(CommonApi.class)
                .sendCode(mobile, 4)
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object response) {
                        handleSendResult((BaseJson<Object>) response);
                    }

                    public void handleSendResult(
                            @NonNull BaseJson<Object> response) {
                        showToast(response.isSuccess() ? "发送成功" : response.message);
                    }
                });
    }

//endregion

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bind_tel_ver;
    }

    /**
     * 可以重定义返回键功能
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through finish(), so the result-101 rule there applies to the hardware key as
        // well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Result 101 is set only while launchUser is still non-null, which happens when a
        // login-time bind is abandoned. After a successful bind, or when the screen was never
        // launched with a user, any result already set, such as 102, stands.
        if (launchUser != null) setResult(101);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in the activity's window, so it must run after the
        // content view is set, which is why it follows super.onCreate.
        ButterKnife.bind(this);
    }
}
