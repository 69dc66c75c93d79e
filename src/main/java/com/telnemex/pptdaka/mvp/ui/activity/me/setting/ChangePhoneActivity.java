/*
 * Checks the signed-in user's current phone before it is changed. On start it shows the number
 * held in TelnemexApp.user and asks the server to send a code to it. The next button sends the
 * typed code back for checking. Both requests use the CommonApi Retrofit service with a loading
 * indicator and pass the value 5 alongside the phone. A passed check opens NewPhoneActivity and
 * closes this screen, and any server failure message is shown as a toast.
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
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 更换手机-验证原手机
 */
public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.act_phone_tv)
    TextView mActPhoneTv;
    @BindView(R.id.et_verify_code)
    DeletableEditText mEtVerifyCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * Saved in setupActivityComponent; both requests need it for the Retrofit service and the
     * error handler.
     */
    private AppComponent appComponent;
    /**
     * Set only by showPhone; if there is no user or the mobile is blank it stays null, and both
     * requests are then sent with a null phone.
     */
    private String phone;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_phone;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // showPhone must run first, because sendVerifyCode reads the phone field it sets.
        showPhone();
        sendVerifyCode();
    }

    private void sendVerifyCode() {
        appComponent.repositoryManager().obtainRetrofitService(CommonApi.class)
                .sendCode(phone, 5)
                .compose(RxTransformers.withLoadingIndicator(this))
                .subscribe(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The subscriber is typed Object, so each response is cast here; a body of
                        // any other type would throw ClassCastException.
                        BaseJson<Object> disposition = (BaseJson<Object>) o;
                        handleResult(disposition);
                    }
                    public void handleResult(@NonNull BaseJson<Object> baseJson) {

                        if (baseJson.isSuccess()) {
                            showToast("验证码发送成功");
                        } else {
                            showToast(baseJson.message);
                        }
                    }
                });
    }

    private void showPhone() {
        if (TelnemexApp.user != null) {
            // The mobile is joined with an empty string before the blank check, so a numeric
            // mobile is turned into text here.
            if (!FormatUtils.isBlank(TelnemexApp.user.mobile + "")) {
                phone = TelnemexApp.user.mobile + "";
                mActPhoneTv.setText("已发送验证码：" + phone);
            }

        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        submitVerifyCode();
    }

    private void submitVerifyCode() {
        // Surrounding spaces are trimmed off before the blank check, so they are never sent as
        // part of the code.
        final String code = mEtVerifyCode.getText().toString().trim();
        if (FormatUtils.isBlank(code)) {
            showToast("请输入验证码");
        } else {
            appComponent.repositoryManager().obtainRetrofitService(CommonApi.class)
                    .validateCode(phone, code, 5)
                    .compose(RxTransformers.withLoadingIndicator(this))
                    .subscribe(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(@NonNull Object o) {
                            BaseJson<Object> disposition = (BaseJson<Object>) o;
                            handleResult(disposition);
                        }
                        public void handleResult(@NonNull BaseJson<Object> baseJson) {

                            if (baseJson.isSuccess()) {
                                // Starting the next screen and then finishing this one takes the
                                // check step off the back stack, so pressing back on the new-phone
                                // screen does not return here.
                                NewPhoneActivity.start(ChangePhoneActivity.this);
                                ChangePhoneActivity.this.finish();
                            } else {
                                showToast(baseJson.message);
                            }
                        }
                    });
        }
    }
}
