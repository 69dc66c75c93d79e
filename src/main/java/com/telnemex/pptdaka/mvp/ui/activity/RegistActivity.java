/*
 * Runs the sign-up screen. initData sets the header, logo and agreement links, then asks
 * OpenInstall for install data and keeps the channel and invite code in fields. Taps on the
 * get-code text or the register button are checked locally first. They then reach the injected
 * RegistPresenter through sendVerifyCode or register, and register also receives the stored invite
 * code. The presenter calls back through the LoginContract.View2 methods to show or hide the
 * loading dialog, show snackbar messages, and start or stop the shared countdown shown on
 * tvGetCode.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerRegistComponent;
import com.telnemex.pptdaka.di.module.RegistModule;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.agreement.AgreementSpans;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.CountdownTimer;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.contract.LoginContract;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.RegistPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity<RegistPresenter> implements LoginContract.View2 {
    @BindView(R.id.top_navigation)
    TopNavigationLayout topNavigation;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_nickname)
    DeletableEditText etNickname;
    @BindView(R.id.et_phone)
    DeletableEditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    DeletableEditText etPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.login_user_agreement)
    TextView loginUserAgreement;

    /**
     * Written only by the OpenInstall callback in fetchInstallData; no other member of this class
     * reads it.
     */
    private String installChannel;
    /**
     * Stays null until the OpenInstall callback parses a JSON payload. A registration submitted
     * before that, or after a parse failure, passes null as the invite code.
     */
    private String inviteCode;

    /**
     * Plain launch with no extras and no result expected back.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RegistActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as its constructor argument. inject(this) then fills
        // this activity's injected members from the built component.
        DaggerRegistComponent
                .builder()
                .appComponent(appComponent)
                .registModule(new RegistModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_regist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topNavigation.setTitle("注册P咖");
        topNavigation.setOnClickLiftBtn(view -> finish());
        ImageLoader2.loadResourceTransformed(R.drawable.app_logo, ivLogo, 10);
        AgreementSpans.applyLinks(this, loginUserAgreement);
        fetchInstallData();
    }

    /**
     * 获取安装数据
     */
    private void fetchInstallData() {
        // The adapter's onInstall receives the install parameters. The channel and code are stored
        // from inside that callback, not on the calling line.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData installData) {
                // The channel is stored in installChannel unchanged.
                installChannel = installData.getChannel();
                String data = installData.getData();
                JSONObject jsonObject = null;
                // The data string is parsed as JSON. optString gives "" when "code" is absent,
                // and on a parse error inviteCode keeps its previous value.
                try {
                    jsonObject = new JSONObject(data);
                    inviteCode = jsonObject.optString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logs the whole AppData after parsing, whether or not the JSON step succeeded.
                Log.d("OpenInstall", "getInstall : installData = " + installData.toString());
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        // Shown while the presenter registers. The text reads "registering...".
        LoadingDialogs.show(this, "注册中...", false);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is attempted.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Same null guard as showMessage, applied before handing the Intent to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onLoginSuccess() {
        // Starts the singleton CountdownTimer for 60000 ms, which is 60 s, attached to tvGetCode.
        CountdownTimer.getInstance().start(60000L, tvGetCode);
    }

    @Override
    public void showLoading3() {
        // Stops the same singleton timer that onLoginSuccess started.
        CountdownTimer.getInstance().stop();
    }

    /**
     * 提交注册
     */
    public void submitRegister() {
        // Each field is trimmed at submit time. When reached from onViewClicked, the nickname
        // length, phone length, non-empty code and password have already been checked.
        String userName = etNickname.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String verificationCode = etCode.getText().toString().trim();
        // Argument order is phone, password, code, nickname, invite code, which differs from the
        // order the fields are read above.
        mPresenter.register(phone, password, verificationCode, userName, inviteCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_get_code, R.id.btn_register})
    public void onViewClicked(View view) {
        String phone;
        switch (view.getId()) {
            // Only the raw, untrimmed length is checked here. Any text of 11 or more characters is
            // accepted and sent, for example "13800000000" or eleven spaces. The 1 is forwarded
            // unchanged.
            case R.id.tv_get_code:
                phone = etPhone.getText().toString();
                if (phone.length() < 11) {
                    showToast(AppUtils.getString2(R.string.please_input_right_phone));
                } else {
                    mPresenter.sendVerifyCode(etPhone.getText().toString(), 1);
                }
                break;
            case R.id.btn_register:
                String nickname = etNickname.getText().toString().trim();
                // The length is measured after trimming. For example, "A" is rejected, "Ab"
                // passes, and an 11-character name is rejected.
                if (nickname.length() < 2 || nickname.length() > 10) {
                    showToast("请输入2-10个字的昵称");
                    break;
                }

                // Unlike the get-code branch, the phone is trimmed before the 11-character check,
                // so eleven spaces fail here.
                phone = etPhone.getText().toString().trim();
                if (phone.length() < 11) {
                    showToast(AppUtils.getString2(R.string.please_input_right_phone));
                } else {
                    // The code only has to be non-empty after trimming; its content and length are
                    // not checked here.
                    if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                        showToast("请输入验证码");
                        break;
                    }
                    String password = etPassword.getText().toString().trim();
                    // Password rules live in the presenter. When it returns false, this handler
                    // does nothing further.
                    if (mPresenter.validatePassword(password)) {
                        submitRegister();
                    }
                }
                break;
        }
    }
}
