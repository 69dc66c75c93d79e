/*
 * Sends a verification code to the phone number passed in the intent and lets the user enter it.
 * The launch's fromType chooses the SMS type, the description text and what the next button does.
 * Type 3 hands the code back as an activity result, while other types ask the presenter to verify
 * it. initData must read the extras before it maps the type and sends. The CountdownTimer
 * singleton started by showLoading3 on the get-code text is stopped in hideLoading2 and in
 * onDestroy.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.CountdownTimer;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.agreement.AgreementSpans;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.di.component.GetVerifyCodeComponentImpl;
import com.telnemex.pptdaka.di.module.GetVerifyCodeModule;
import com.telnemex.pptdaka.mvp.contract.ProfileContract;
import com.telnemex.pptdaka.mvp.presenter.GetVerifyCodePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * @描述：获取验证码界面
 */

public class GetVerifyCodeActivity extends BaseActivity<GetVerifyCodePresenter>
        implements ProfileContract.ProfileView {

    @BindView(R.id.login_account_tv)
    TextView mLoginAccountTv;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_verify_des)
    TextView mTvVerifyDes;
    @BindView(R.id.btn_register_verifycode_next)
    Button mBtnRegisterVerifycodeNext;
    @BindView(R.id.register_user_agreement)
    TextView mRegisterUserAgreement;
    @BindView(R.id.activity_register)
    LinearLayout mActivityRegister;

    @BindView(R.id.et_verify_code)
    DeletableEditText mVerifyCode;

    private String title;//页面标题
    /**
     * Defaults to 1 both here and when the extra is missing, so a launch without key_extra_from
     * behaves like type 1.
     */
    public int fromType = 1;

    private String phoneNumber;//手机号
    /**
     * Read from key_extra_psw, which start never puts, so a launch through start leaves it null.
     */
    private String password;//密码
    /**
     * Stays 0 when fromType is not 1, 2 or 3, because mapSmsType assigns nothing in its default
     * branch.
     */
    private int smsType;

    public static void start(Context context, final String phoneNumber, String titleString
            , int fromType) {
        Intent intent = new Intent(context, GetVerifyCodeActivity.class);
        intent.putExtra("key_extra_phonenum", phoneNumber);
        intent.putExtra("key_extra_title", titleString);
        intent.putExtra("key_extra_from", fromType);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        GetVerifyCodeComponentImpl.builder().appComponent(appComponent).appModule(new GetVerifyCodeModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_get_verify_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The order matters: mapSmsType needs fromType, and sendVerifyCode needs phoneNumber and
        // smsType, all set by readIntentExtras; a code is requested as soon as the screen opens.
        readIntentExtras();
        mapSmsType();
        mPresenter.sendVerifyCode(phoneNumber, smsType);
        // Runs after readIntentExtras, which has already written the type-3 description, so it
        // fills in the text only for the other types.
        setupDescription();
        setupVerifyCodeWatcher();
    }

    private void setupVerifyCodeWatcher() {
        mVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupDescription() {
        if (fromType != 3) {
            mTvVerifyDes.setText("我们已经给你的手机号+86 " + phoneNumber + "发送一条验证短信，" +
                    "如果长时间未能收到，请查看手机是否开启了短信拦截功能。");
        }
        AgreementSpans.applyLinks(this, mRegisterUserAgreement);
    }

    /**
     * Example: start(..., 2) gives fromType 2, so smsType becomes 3 and
     * sendVerifyCode(phoneNumber, 3) goes out.
     */
    private void mapSmsType() {
        switch (fromType) {
            case 1:
                smsType = 1;
                break;
            case 2:
                smsType = 3;
                break;
            case 3:
                smsType = 6;
                break;
            default:
                break;
        }
    }

    private void readIntentExtras() {
        phoneNumber = getIntent().getStringExtra("key_extra_phonenum");
        password = getIntent().getStringExtra("key_extra_psw");
        title = getIntent().getStringExtra("key_extra_title");
        fromType = getIntent().getIntExtra("key_extra_from", 1);
        // The title extra also becomes the activity title and is later passed to the presenter's
        // verifyCode.
        setTitle(title);
        // For type 3 the agreement line is hidden and the description set here; setupDescription
        // then leaves that text as it is.
        if (fromType == 3) {
            mRegisterUserAgreement.setVisibility(View.GONE);
            mTvVerifyDes.setText("为了保证你的P咖账号安全，当前设备需进行身份验证，" +
                    "通过以后下次无需验证");
        }
    }

    @OnClick({R.id.tv_get_code, R.id.btn_register_verifycode_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // A resend uses the phoneNumber and smsType fixed in initData.
                mPresenter.sendVerifyCode(phoneNumber, smsType);
                break;
            case R.id.btn_register_verifycode_next://下一步
                String verifyCode = getVerifyCode();
                if (FormatUtils.isBlank(verifyCode)) {
                    showToast("请输入验证码");
                    return;
                }
                // Type 3 bypasses the presenter: the code is put under LoginActivity.loginCodeKey
                // with result code LoginActivity.resultCodeLogin, and then the activity finishes.
                if (fromType == 3) {//登录验证
                    Intent intent = new Intent();
                    intent.putExtra(LoginActivity.loginCodeKey, verifyCode);
                    setResult(LoginActivity.resultCodeLogin, intent);
                    killMyself();
                } else {//这两类通用的验证
                    // The other types pass the code along with the title, fromType and smsType
                    // from the launch.
                    mPresenter.verifyCode(verifyCode, title, fromType, smsType);
                }
                break;
        }
    }

    public String getVerifyCode() {
        return mVerifyCode.getText().toString().trim();
    }

    @Override
    public void showMessage(@NonNull String message) {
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
        finish();
    }

    @Override
    public String getUserAccount() {
        // Returns the number read from the intent, or null if that extra was absent.
        return phoneNumber;
    }

    @Override
    public void showLoading3() {
        CountdownTimer.getInstance().start(60000L, mTvGetCode);
    }

    @Override
    public void hideLoading2() {
        // Stops the shared countdown, which onDestroy also stops.
        CountdownTimer.getInstance().stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the shared singleton before teardown so its countdown is not left running after
        // this screen closes.
        CountdownTimer.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
