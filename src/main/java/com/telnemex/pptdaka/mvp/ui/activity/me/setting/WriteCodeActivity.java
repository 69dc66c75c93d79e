/*
 * Confirms a phone number with an SMS code. The screen reads the number from its starting intent,
 * shows it and asks for a code at once. On a next-button click, the trimmed code is checked for
 * blank input and sent with the number to editMobile. A successful reply writes the number into
 * the shared TelnemexApp.user, saves the login and posts the "on_refresh_accountsafe" event. Every
 * reply shows the server message and closes the screen.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class WriteCodeActivity extends BaseActivity {

    @BindView(R.id.act_phone_tv)
    TextView mActPhoneTv;
    @BindView(R.id.et_verify_code)
    DeletableEditText mEtVerifyCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    private String mobile;
    /**
     * Set by setupActivityComponent. Both requests use it, so it must be set before initData runs.
     */
    private AppComponent appComponent;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run first, because setPhoneText and sendVerifyCode both read mobile, which is null
        // until this runs.
        readMobileFromIntent();
        setPhoneText();
        sendVerifyCode();
    }

    private void setPhoneText() {
        mActPhoneTv.setText("手机号：       " + mobile);
    }

    /**
     * 发送短信验证码
     */
    private void sendVerifyCode() {
        // Network failures go to the app's rxErrorHandler and never reach onNext. onNext casts
        // each item to BaseJson, so the API must emit that type.
        appComponent.repositoryManager().obtainRetrofitService(CommonApi.class)
                .sendCode(mobile, 5)
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleSendResult((BaseJson<Object>) o);
                    }

                    public void handleSendResult(@NonNull BaseJson<Object> o) {
                        if (o.isSuccess()) {
                            showToast("验证码发送成功");
                        } else {
                            showToast(o.message);
                        }
                    }
                });
    }

    private void readMobileFromIntent() {
        mobile = getIntent().getStringExtra("mobile");
    }

    /**
     * 启动活动
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, WriteCodeActivity.class);
        // The "mobile" key must match the one readMobileFromIntent reads.
        intent.putExtra("mobile", phone);
        context.startActivity(intent);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_write_code;
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        checkCodeInput();
    }

    private void checkCodeInput() {
        // Trimmed, so input made only of spaces counts as blank and shows the prompt toast.
        String code = mEtVerifyCode.getText().toString().trim();
        if (FormatUtils.isBlank(code)) {
            showToast("请输入验证码");
        } else {
            verifyCode();
        }
    }

    /**
     * 提交验证码，验证当前手机
     */
    private void verifyCode() {
        // Reads the field again instead of taking the checked value. Both reads happen in the same
        // click on the UI thread, so they match.
        String code = mEtVerifyCode.getText().toString().trim();
        appComponent.repositoryManager().obtainRetrofitService(CustomerConfigApi.class)
                .editMobile(mobile, code, "2")
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleVerifyResult((BaseJson<Object>) o);
                    }

                    public void handleVerifyResult(@NonNull BaseJson<Object> o) {
                        if (o.isSuccess()) {
                            // Local state changes only when a user is present. Without one, the
                            // number, the save and the refresh event are all skipped.
                            if (TelnemexApp.user != null) {
                                TelnemexApp.user.mobile = mobile;
                                TelnemexApp.saveLogin();
                                EventBus.getDefault().post(true, "on_refresh_accountsafe");
                            }
                        }
                        // Also runs on failure, so a wrong code closes the screen after the server
                        // message is shown.
                        showToast(o.message);
                        finish();
                    }
                });
    }
}
