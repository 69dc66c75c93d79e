/*
 * Asks for a phone number and an image captcha, then hands both to the presenter along with a
 * title and source type taken from the launching intent. The captcha image and its code come from
 * CaptchaManager and are read together on load and again whenever the image is tapped. The code is
 * kept in captchaCode and handed out through getInputText.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.agreement.AgreementSpans;
import com.telnemex.pptdaka.common.widget.CaptchaManager;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.di.component.DaggerVerifyPhoneComponent;
import com.telnemex.pptdaka.di.module.VerifyPhoneModule;
import com.telnemex.pptdaka.mvp.contract.SettingsContract;
import com.telnemex.pptdaka.mvp.presenter.VerifyPhonePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class VerifyPhoneActivity extends BaseActivity<VerifyPhonePresenter> implements SettingsContract.View2 {
    @BindView(R.id.et_username)
    DeletableEditText mEtUsername;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.txt_ver_code)
    ImageView mTxtVerCode;
    @BindView(R.id.btn_register_next)
    Button mBtnRegisterNext;
    @BindView(R.id.login_account_tv)
    TextView mLoginAccountTv;
    @BindView(R.id.login_psw_tv)
    TextView mLoginPswTv;
    @BindView(R.id.register_user_agreement)
    TextView mRegisterUserAgreement;
    @BindView(R.id.activity_register)
    LinearLayout mActivityRegister;
    private String captchaCode;
    private int sourceType;
    private String title;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVerifyPhoneComponent
                .builder()
                .appComponent(appComponent)
                .verifyPhoneModule(new VerifyPhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_verify_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleAndSource();
        initCaptchaAndAgreement();
    }

    private void initTitleAndSource() {
        title = getIntent().getStringExtra("key_extra_title");
        // Missing extras give a null title and source type 0, and both are passed on unchanged to
        // submitVerify.
        sourceType = getIntent().getIntExtra("key_extra_from", 0);
        setTitle(title);
    }

    private void initCaptchaAndAgreement() {
        // The image is set before the code is read, the same order used when the captcha is
        // tapped.
        mTxtVerCode.setImageBitmap(CaptchaManager.getInstance().getCaptchaBitmap());
        captchaCode = CaptchaManager.getInstance().getCaptchaCode();
        AgreementSpans.applyLinks(this, mRegisterUserAgreement);
    }

    @OnClick({R.id.btn_register_next, R.id.txt_ver_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_next: // 下一步
                // No checks are made here; the trimmed number, the normalised code, the title and
                // the source type go straight to submitVerify.
                mPresenter.submitVerify(getUsernameText(), getVerifyCodeText(), title, sourceType);
                break;
            case R.id.txt_ver_code: // 验证码
                // Tapping the image loads a fresh bitmap and code from CaptchaManager, so
                // getInputText returns the code read here from then on.
                mTxtVerCode.setImageBitmap(CaptchaManager.getInstance().getCaptchaBitmap());
                captchaCode = CaptchaManager.getInstance().getCaptchaCode();
                break;
        }
    }

    private String getVerifyCodeText() {
        // The code is trimmed and lower-cased, so " AbC4 " becomes "abc4", and an empty field
        // gives "".
        return mEtVerifyCode.getText().toString().trim().toLowerCase();
    }

    private String getUsernameText() {
        // Surrounding spaces are removed; nothing else is changed.
        return mEtUsername.getText().toString().trim();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public String getInputText() {
        // Returns the stored captcha code, not the text the user typed.
        return captchaCode;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
