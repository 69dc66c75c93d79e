/*
 * Sets a password for an account that already has a verification code. Account, code, title and
 * mode are read from intent extras, and the user agreement links are applied to the agreement
 * text. On confirm, the trimmed password and confirmation go to the presenter. Mode 1 calls
 * submitPassword with an empty trailing argument, and any other mode calls resetPassword. Loading
 * is shown as a dialog through LoadingDialogs, and messages appear as snackbars.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.agreement.AgreementSpans;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.di.component.SetPswComponent;
import com.telnemex.pptdaka.di.module.SetPswModule;
import com.telnemex.pptdaka.mvp.contract.RegisterContract;
import com.telnemex.pptdaka.mvp.presenter.SetPswPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 注册界面
 */
public class SetPswActivity extends BaseActivity<SetPswPresenter> implements RegisterContract.View2 {

    @BindView(R.id.login_account_tv)
    TextView mLoginAccountTv;
    @BindView(R.id.et_psw)
    DeletableEditText mEtPsw;
    @BindView(R.id.login_psw_tv)
    TextView mLoginPswTv;
    @BindView(R.id.et_confirm_psw)
    DeletableEditText mEtConfirmPsw;
    @BindView(R.id.btn_register_confirm)
    Button mBtnRegisterConfirm;
    @BindView(R.id.register_user_agreement)
    TextView mRegisterUserAgreement;
    @BindView(R.id.activity_register)
    LinearLayout mActivityRegister;
    /**
     * Account and code are carried unchanged from the previous step and sent with the password.
     */
    private String account;
    private String verifyCode;
    /**
     * Chooses between submit and reset. A missing extra reads as 0, which leads to reset.
     */
    private int from;

    /**
     * The extra keys must match the ones read in loadIntentExtras.
     */
    public static void start(Activity activity, String account, String verifyCode, String title, int from) {
        Intent intent = new Intent(activity, SetPswActivity.class);
        intent.putExtra("key_extra_account", account);
        intent.putExtra("key_extra_verify_code", verifyCode);
        intent.putExtra("key_extra_title", title);
        intent.putExtra("key_extra_from", from);
        activity.startActivity(intent);
    }

    @Override
    public int initView(final Bundle savedInstanceState) {
        return R.layout.activity_set_psw;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        SetPswComponent.builder()
                .initialize(appComponent)
                .module(new SetPswModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras are loaded first, so account, code and mode are set before any click can reach
        // the presenter.
        loadIntentExtras();
        setupAgreement();
    }

    private void setupAgreement() {
        AgreementSpans.applyLinks(this, mRegisterUserAgreement);
    }

    private void loadIntentExtras() {
        account = getIntent().getStringExtra("key_extra_account");
        verifyCode = getIntent().getStringExtra("key_extra_verify_code");
        from = getIntent().getIntExtra("key_extra_from", 0);
        // Activity.setTitle receives the passed title, or null when the extra is absent.
        setTitle(getIntent().getStringExtra("key_extra_title"));
    }


    @Override
    public void showLoading() {
        LoadingDialogs.show(this, "请稍等...", false);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message, then shows it as a snackbar.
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
    public android.app.Activity getActivity() {
        return this;
    }


    @OnClick({R.id.btn_register_confirm, R.id.register_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_confirm:
                // Password and confirmation are passed separately, and no comparison happens here.
                // Mode 1 adds an empty string as the last argument to submitPassword.
                if (from == 1) {
                    //传入account,pwd,verifyCode
                    mPresenter.submitPassword(account, getPassword(),
                            getConfirmPassword(), verifyCode, "");
                } else {
                    mPresenter.resetPassword(account, getPassword(),
                            getConfirmPassword(), verifyCode);
                }
                break;
        }
    }

    private String getConfirmPassword() {
        // Trimmed, so "  abc " is sent as "abc", and the same rule applies to the password field.
        return mEtConfirmPsw.getText().toString().trim();
    }

    private String getPassword() {
        return mEtPsw.getText().toString().trim();
    }

}
