/*
 * Changes the account password, or sets one when launched with is_set_psw true, in which case the
 * old-password field is hidden. The confirm button reads the three fields and validateInputs
 * checks them; each password then goes through CryptoUtils.encodeSignature and then Md5Utils.md5
 * before editPassword is called. In set mode the new hash is the first argument and the second is
 * empty; in change mode the old hash comes first and the new one second. A successful set also
 * stores hasPassword = 1 on TelnemexApp.user; any success closes the screen, and a failure shows
 * the server message or a default toast.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.CryptoUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.Md5Utils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.common.widget.TitleView;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 功能：修改密码
 */
public class ModifyPwdActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.act_modify_pwd_oldpwd)
    DeletableEditText mActModifyPwdOldpwd;
    @BindView(R.id.act_modify_pwd_newpwd)
    DeletableEditText mActModifyPwdNewpwd;
    @BindView(R.id.act_modify_pwd_newpwd_again)
    DeletableEditText mActModifyPwdNewpwdAgain;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Read from the intent in initData; it defaults to false, which is change mode.
     */
    private boolean isSetPwd;
    private AppComponent appComponent;

    /**
     * 启动器
     *
     * @param context
     * @param isSetPwd 是否是设置密码界面
     */
    public static void start(Context context, boolean isSetPwd) {
        Intent intent = new Intent(context, ModifyPwdActivity.class);
        intent.putExtra("is_set_psw", isSetPwd);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.isSetPwd = getIntent().getBooleanExtra("is_set_psw",false);
        showLoading3();
    }

    /**
     * Hides the old-password field in set mode and picks the matching title.
     */
    private void showLoading3() {
        mActModifyPwdOldpwd.setVisibility(isSetPwd?View.GONE:View.VISIBLE);
        if (isSetPwd){
            titleView.setTitleText("设置密码");
        }else {
            titleView.setTitleText("修改密码");
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Fields are trimmed, so surrounding spaces are neither checked nor hashed.
        String oldPwd = mActModifyPwdOldpwd.getText().toString().trim();
        String newPwd = mActModifyPwdNewpwd.getText().toString().trim();
        String newPwdAgain = mActModifyPwdNewpwdAgain.getText().toString().trim();
        submitPassword(oldPwd, newPwd, newPwdAgain);

    }

    private void submitPassword(String oldPwd, String newPwd, String newPwdAgain) {
        // Nothing is sent unless every check passes; validateInputs has already shown its toast on
        // failure.
        if (!validateInputs(oldPwd, newPwd, newPwdAgain)) return;
        // Both passwords are hashed the same way, encodeSignature first and then md5, so the
        // server only receives the md5 result.
        String tempNew = CryptoUtils.encodeSignature(newPwd);
        String secretNew = Md5Utils.md5(tempNew);
        if (isSetPwd) {
            appComponent.repositoryManager().obtainRetrofitService(CustomerConfigApi.class)
                    .editPassword(secretNew, "")
                    .compose(RxTransformers.bindActivityLifecycle(this))
                    .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(@NonNull Object o) {
                            handleResult((BaseJson<Object>) o);
                        }

                        public void handleResult(@NonNull BaseJson<Object> result) {
                            // In set mode, success first records hasPassword = 1 and saves the
                            // login, then shows the toast and closes.
                            if (result.isSuccess()) {
                                //success
                                TelnemexApp.user.hasPassword = 1;
                                TelnemexApp.saveLogin();
                            }
                            if (result.isSuccess()) {
                                //该请求成功
                                showToast("设置成功");
                                finish();
                            } else {
                                showToast(TextUtils.isEmpty(result.message) ? "修改失败" : result.message);
                            }
                        }
                    });
        } else {
            // Only change mode hashes the old password; in set mode the old field is hidden and
            // ignored.
            String tempOld = CryptoUtils.encodeSignature(oldPwd);
            String secretOld = Md5Utils.md5(tempOld);
            appComponent.repositoryManager().obtainRetrofitService(CustomerConfigApi.class)
                    .editPassword(secretOld, secretNew)
                    .compose(RxTransformers.bindActivityLifecycle(this))
                    .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(@NonNull Object o) {
                            handleResult((BaseJson<Object>) o);
                        }

                        public void handleResult(@NonNull BaseJson<Object> result) {
                            if (result.isSuccess()) {
                                //该请求成功
                                showToast("修改成功");
                                finish();
                            } else {
                                showToast(TextUtils.isEmpty(result.message) ? "修改失败" : result.message);
                            }
                        }
                    });
        }
    }

    /**
     * The checks run in order and the first one that fails shows its toast and returns false. The
     * new password must be 6 to 20 characters and contain a letter and a digit: "abc12" fails on
     * length, "abcdefg" fails the letter-and-digit check, and "abc123" passes.
     */
    private boolean validateInputs(String oldPwd, String newPwd, String newPwdAgain) {
        if (!isSetPwd && FormatUtils.isBlank(oldPwd)) {
            showToast("请输入旧密码");
        } else if (FormatUtils.isBlank(newPwd)) {
            showToast(("请输入新密码"));
        } else if (FormatUtils.isBlank(newPwdAgain)) {
            showToast(("请再次输入新密码"));
        } else if (!newPwd.equals(newPwdAgain)) {
            showToast("两次输入密码不一致");
        } else if (newPwd.length() < 6) {
            showToast("密码必须大于6位");
        } else if (newPwd.length() > 20) {
            showToast("密码不能大于20位");
        } else if (!isAlphanumeric(newPwd)) {
            showToast("密码必须为字母和数字的组合");
        } else
            return true;

        return false;
    }

    /**
     * True when the string has at least one ASCII letter (the pattern must match the whole string)
     * and at least one digit (found anywhere). Other characters are not rejected, so "abc12#"
     * passes.
     */
    private boolean isAlphanumeric(String str) {
        Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher match = pattern.matcher(str);
        Pattern pattern2 = Pattern.compile("[0-9]");
        Matcher match2 = pattern2.matcher(str);
        return match.matches() && match2.find();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; the @OnClick handler on btn_confirm is also wired by this
        // bind.
        ButterKnife.bind(this);
    }


}
