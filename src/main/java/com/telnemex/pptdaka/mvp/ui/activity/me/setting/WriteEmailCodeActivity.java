/*
 * Confirms an email address with an emailed code. The screen takes the address from its starting
 * intent, shows a hint that names it and requests a code at once. Clicking next sends the trimmed
 * code with the address to editEmail. On success, the address is stored in TelnemexApp.user and
 * the login is saved. Any reply shows a toast and closes the screen. Both requests choose type 1
 * or 2 depending on whether the user already has a stored email.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class WriteEmailCodeActivity extends BaseActivity {

    @BindView(R.id.txt_safe_email)
    TextView mTxtSafeEmail;
    @BindView(R.id.edit_safe_email)
    DeletableEditText mEditSafeEmail;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    private AppComponent appComponent;
    /**
     * Read from the "email" extra. If the starter passed none, it is null, and that null goes into
     * the hint and both requests.
     */
    private String email;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_write_email_code;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs first because showHintText and sendEmailCode both read email.
        getEmail();
        showHintText();
        sendEmailCode();
    }

    private void sendEmailCode() {
        // Type is 1 when the stored user email is empty or null and 2 otherwise, so a user with no
        // email yet sends 1. TelnemexApp.user must be set, because its email is read directly.
        int type = TextUtils.isEmpty(TelnemexApp.user.email)?1:2;
        appComponent.repositoryManager().obtainRetrofitService(CommonApi.class)
                .sendEmailCode(email,type)
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleSendResult((BaseJson<Object>) o);
                    }

                    public void handleSendResult(@NonNull BaseJson<Object> o) {
                        if (o.isSuccess()) {
                            showToast("已发送验证到邮箱");

                        } else {
                            showToast(o.message);
                        }
                    }
                });
    }

    private void showHintText() {
        mTxtSafeEmail.setText("我们已将验证码发送至" + email + "中，30分钟之内有效");
    }

    private void getEmail() {
        email =getIntent().getStringExtra("email");
    }

    public static void start(Context context, String email) {
        Intent intent = new Intent(context, WriteEmailCodeActivity.class);
        // The key must match the one getEmail reads.
        intent.putExtra("email",email);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        String code = getCodeInput();
        // getCodeInput trims surrounding spaces before the code is submitted.
        submitCode(code);
    }

    public void submitCode(String code) {
        // Uses the same rule as sendEmailCode, checked again at submit time. Both requests get the
        // same type unless the stored email changes in between.
        int type = TextUtils.isEmpty(TelnemexApp.user.email)?1:2;//绑定邮箱
        appComponent.repositoryManager().obtainRetrofitService(CustomerConfigApi.class)
                .editEmail(email,code,type)
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleBindResult((BaseJson<Object>) o);
                    }

                    public void handleBindResult(@NonNull BaseJson<Object> o) {
                        if (o.isSuccess()) {
                            showToast("绑定成功！");
                            //保存新邮箱到本地
                            if (TelnemexApp.user!=null){
                                TelnemexApp.user.email = email;
                                TelnemexApp.saveLogin();
                            }

                        } else if (o.code == -2) {
                            showToast(o.message);
                        }else{
                            showToast(o.message);
                        }
                        // Reached for every reply, so a failed bind also closes the screen.
                        // Transport errors skip onNext, so the screen stays open.
                        finish();
                    }
                });
    }

    private String getCodeInput() {
        return mEditSafeEmail.getText().toString().trim();
    }
}
