/*
 * Collects a phone number, a verification code and a new password typed twice, and passes them to
 * the presenter to reset the password. Both buttons go to onViewClicked, which checks the inputs
 * locally before calling resetPassword or sendVerifyCode. onLoginSuccess, a UserView callback,
 * starts the app-wide countdown on the get-code text.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.CountdownTimer;
import com.telnemex.pptdaka.common.utils.agreement.AgreementSpans;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.DaggerForgetPasswordComponent;
import com.telnemex.pptdaka.di.module.ForgetPasswordModule;
import com.telnemex.pptdaka.mvp.contract.UserContract;
import com.telnemex.pptdaka.mvp.presenter.ForgetPasswordPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * @描述：忘记密码 activity
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter>
        implements UserContract.UserView {

    @BindView(R.id.navigation_title)
    TopNavigationLayout topNavigationLayout;
    @BindView(R.id.et_phone)
    DeletableEditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password_first)
    DeletableEditText etPasswordFirst;
    @BindView(R.id.et_password_second)
    DeletableEditText etPasswordSecond;
    @BindView(R.id.login_user_agreement)
    TextView tvUserAgreement;

    public static void start(Activity context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerForgetPasswordComponent
                .builder()
                .initialize(appComponent)
                .forgetPasswordModule(new ForgetPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topNavigationLayout.setTitle("忘记密码");
        topNavigationLayout.setOnClickLiftBtn(v -> finish());
        // Turns the agreement text into links through AgreementSpans.
        AgreementSpans.applyLinks(this, tvUserAgreement);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_reset_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset_password:
                // The phone number is also the user id that resetPassword receives.
                String userId = etPhone.getText().toString().trim();
                // Only the length of the trimmed input is checked: "1380013800" (10 characters) is
                // rejected, while any input of 11 or more characters passes, digits or not.
                if (userId.length() < 11) {
                    showToast(AppUtils.getString2(R.string.please_input_right_phone));
                    return;
                }
                String verifyCode = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入验证码");
                    return;
                }
                // Both password entries are passed trimmed, and no match or emptiness check on
                // them happens here.
                mPresenter.resetPassword(userId, getPasswordFirst(), getPasswordSecond(), verifyCode);
                break;
            case R.id.tv_get_code:
                // This check uses the untrimmed text, unlike the reset branch, so spaces at either
                // end count toward the 11 characters and are also sent to the presenter.
                if (etPhone.getText().toString().length() < 11) {
                    showToast(AppUtils.getString2(R.string.please_input_right_phone));
                    return;
                }
                mPresenter.sendVerifyCode(etPhone.getText().toString(), 3);//3是找回密码
                break;
        }
    }

    /********************辅助方法***********************/
    /**
     * 获取密码和验证密码
     */
    private String getPasswordFirst() {
        return etPasswordFirst.getText().toString().trim();
    }

    private String getPasswordSecond() {
        return etPasswordSecond.getText().toString().trim();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here and never reaches ArmsUtils.startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onLoginSuccess() {
        // Runs the CountdownTimer singleton against the get-code text with 60000L; the same
        // instance is used by the verify-code screen as well.
        CountdownTimer.getInstance().start(60000L, tvGetCode);
    }
}
