/*
 * Login screen that offers phone-plus-verification-code login, account-plus-password login, and
 * Weibo, WeChat and QQ login. The presenter is injected in setupActivityComponent. initData wires
 * the title bar and the mode switch, prefills the stored account and password, and asks the
 * presenter to initialise the platforms. Clicks are routed through onViewClicked to presenter
 * calls, and the presenter reports back through the view methods: loading, messages, clearing the
 * password, and starting the code countdown. Results from activities launched for login return in
 * onActivityResult, and onDestroy releases UMShareAPI and stops the shared countdown.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.CountdownTimer;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.utils.agreement.AgreementSpans;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.DaggerLoginComponent;
import com.telnemex.pptdaka.di.module.LoginModule;
import com.telnemex.pptdaka.mvp.contract.UserEditContract;
import com.telnemex.pptdaka.mvp.presenter.LoginPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.socialize.UMShareAPI;

public class LoginActivity extends BaseActivity<LoginPresenter> implements TopNavigationLayout.OnNavigationClickListener, UserEditContract.UserEditView {
    /**
     * Intent extra keys that onActivityResult reads for a returned code and mobile number. Any
     * activity that returns a result here must use these same keys.
     */
    public static String loginCodeKey = "loginCode";
    public static String loginMobileKey = "login_mobile";
    /**
     * Both codes are 100. onActivityResult treats a result as a code return only when the request
     * code and the result code both match.
     */
    public static int resultCodeLogin = 100;
    public static int requestCodeLogin = 100;
    @BindView(R.id.et_username)
    DeletableEditText mEtUsername;
    @BindView(R.id.et_psw)
    DeletableEditText mEtPsw;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.regist)
    TextView mRegist;
    @BindView(R.id.forget_password)
    TextView mForgetPassword;
    @BindView(R.id.sv_rootview)
    ScrollView mSvRootview;
    @BindView(R.id.login_weibo)
    ImageView mLoginWeibo;
    @BindView(R.id.login_wechat)
    ImageView mLoginWechat;
    @BindView(R.id.login_qq)
    ImageView mLoginQq;
    @BindView(R.id.login_user_agreement)
    TextView mLoginUserAgreement;
    @BindView(R.id.activity_login_title)
    TopNavigationLayout mActivityLoginTitle;
    @BindView(R.id.login_psw_tv)
    TextView mLoginPswTv;
    @BindView(R.id.ctl_login)
    CommonTabLayout ctlLogin;
    @BindView(R.id.tv_phone_area_code)
    TextView tvPhoneAreaCode;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.et_phone)
    DeletableEditText etPhone;
    @BindView(R.id.et_code)
    DeletableEditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_phone_login)
    LinearLayout llPhoneLogin;
    @BindView(R.id.login_account_tv)
    TextView loginAccountTv;
    @BindView(R.id.ll_account_login)
    LinearLayout llAccountLogin;
    @BindView(R.id.rg_login)
    RadioGroup rgLogin;
    @BindView(R.id.rl_regist)
    RelativeLayout rlRegist;
    /**
     * Set from the launching intent by readIntentExtras. When it is true, killMyself opens
     * MainActivity before finishing.
     */
    private boolean backToMain;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readIntentExtras();
        mActivityLoginTitle.setTitle(getString(R.string.login_login));
        mActivityLoginTitle.setOnClickLiftBtn(this);
        setupLoginTypeSwitch();
        // The account field is prefilled from preferences and the cursor is placed at its end; for
        // example, an 11-character account puts the selection at index 11. The password field is
        // prefilled the same way, and initPlatform is called last, after the views are set up.
        String account = PrefsUtils.getString("account");
        mEtUsername.setText(account);
        mEtUsername.setSelection(account.length());
        mEtPsw.setText(PrefsUtils.getString("password"));
        setupUserAgreement();
        mPresenter.initPlatform();
    }

    private void readIntentExtras() {
        // The flag defaults to false when the extra is absent, which is the case for plain
        // start().
        backToMain = getIntent().getBooleanExtra("intent_extra_back_MainActivity", false);
    }

    private void setupLoginTypeSwitch() {
        rgLogin.setOnCheckedChangeListener((group, checkedId) -> {
            // The first child of the radio group is phone-code mode, and any other checked button
            // means account mode. INVISIBLE rather than GONE keeps the register row's space in
            // phone mode, so the layout does not shift when switching.
            if (group.getCheckedRadioButtonId() == group.getChildAt(0).getId()) {
                llPhoneLogin.setVisibility(View.VISIBLE);
                llAccountLogin.setVisibility(View.GONE);
                rlRegist.setVisibility(View.INVISIBLE);
            } else {
                llPhoneLogin.setVisibility(View.GONE);
                llAccountLogin.setVisibility(View.VISIBLE);
                rlRegist.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupUserAgreement() {
        AgreementSpans.applyLinks(this, mLoginUserAgreement);
    }

    @Override
    protected boolean isSoftInputAdjustEnabled() {
        return false;
    }

    @Override
    public void showLoading() {
        // Shows the shared loading dialog with a "please wait" text. hideLoading closes it through
        // the same LoadingDialogs helper.
        LoadingDialogs.show(this, "请稍等...", false);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before it reaches the snackbar helper; launchActivity below
        // applies the same check to its intent.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Leaving with the back flag set opens MainActivity first, so the user lands there instead
        // of on whatever screen was underneath.
        if (backToMain) {
            MainActivity.start(LoginActivity.this, 0);
        }
        finish();
    }

    private String getPassword() {
        // Both getters trim, so spaces around the typed text never reach the presenter.
        return mEtPsw.getText().toString().trim();
    }

    private String getAccount() {
        return mEtUsername.getText().toString().trim();
    }

    @Override
    public void showLoading2() {        //清空密码框
        // Presenter callback that empties only the on-screen password field; the stored password
        // read in initData is not changed here.
        mEtPsw.setText("");
    }

    /**
     * 验证码登录倒计时验证
     */
    @Override
    public void showLoading3() {
        // 60 * 1000L gives 60000 ms. The singleton CountdownTimer drives tvGetCode and is stopped
        // in onDestroy.
        CountdownTimer.getInstance().start(60 * 1000L, tvGetCode);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // LoginModule receives this activity, which is how the injected LoginPresenter gets its
        // view.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }


    @OnClick({R.id.btn_login, R.id.tv_get_code, R.id.login_weibo, R.id.login_wechat, R.id.login_qq,
            R.id.regist, R.id.forget_password, R.id.sv_rootview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The same first-child test as in setupLoginTypeSwitch picks the mode. Phone mode
                // sends the trimmed phone and code; account mode sends the account and password
                // with null as the third argument, whereas onActivityResult passes a parsed code
                // there.
                if (rgLogin.getChildAt(0).getId() == rgLogin.getCheckedRadioButtonId()) {
                    String phone = etPhone.getText().toString().trim();
                    String code = etCode.getText().toString().trim();
                    mPresenter.loginWithPhone(phone, code);
                } else {
                    mPresenter.login(getAccount(), getPassword(), null);
                }
                break;
            case R.id.tv_get_code:
                // Requests a verification code for the trimmed phone text. The countdown is not
                // started here but by showLoading3.
                String phone = etPhone.getText().toString().trim();
                mPresenter.getVerifyCode(phone);
                break;
            case R.id.login_weibo:
                mPresenter.loginWithWeibo();
                break;
            case R.id.login_wechat:
                mPresenter.loginWithWeixin();
                break;
            case R.id.login_qq:
                mPresenter.loginWithQq();
                break;
            case R.id.regist:
                RegistActivity.start(this);
                break;
            case R.id.forget_password:
                ForgetPasswordActivity.start(this);
                break;
            case R.id.sv_rootview:
                // Tapping the scroll view's background hides the soft keyboard.
                KeyboardUtils.hideKeyboard(this);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelToast();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI first, so third-party login callbacks can complete
        // whichever branch below runs.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // For a code return, a non-empty code extra is parsed with Integer.valueOf and sent with
        // the current account and password; for example, "4821" leads to login(account, password,
        // 4821). A non-numeric string throws NumberFormatException.
        if (requestCode == requestCodeLogin && resultCode == resultCodeLogin && data != null) {
            String code = data.getStringExtra(loginCodeKey);
            if (!TextUtils.isEmpty(code)) {
                mPresenter.login(getAccount(), getPassword(), Integer.valueOf(code));
            }
        } else if (requestCode == 101 && resultCode == 101) {
            showMessage("登录失败");
        } else if (requestCode == 102 && resultCode == 102) {
            // A 102 pair needs data. With it, the code and mobile extras go to
            // thirdPartyLoginWithPhone in that order; without it, the failure message is shown.
            if (data != null) {
                String mobile = data.getStringExtra(loginMobileKey);
                String code = data.getStringExtra(loginCodeKey);
                mPresenter.thirdPartyLoginWithPhone(code, mobile);
            } else {
                //登录失败
                showMessage("登录失败");
            }
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void startWithBackFlag(Context context, boolean needBackFlag) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The flag is stored under the same extra key that readIntentExtras reads.
        intent.putExtra("intent_extra_back_MainActivity", needBackFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // UMShareAPI is released and the singleton countdown is stopped, so the timer no longer
        // drives this screen's tvGetCode.
        UMShareAPI.get(this).release();
        CountdownTimer.getInstance().stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity after its content
        // view has been set by the base class.
        ButterKnife.bind(this);
    }

    @Override
    public void onClickLisener(View view) {
        int i = view.getId();
        // Only the left navigation button is handled. It leaves through killMyself, so the
        // back-to-main flag is honoured.
        if (i == R.id.top_navigation_lift) {
            killMyself();
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
