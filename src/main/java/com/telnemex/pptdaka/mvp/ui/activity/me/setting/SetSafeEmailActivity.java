/*
 * Takes a safety email address, checks it, and on success opens WriteEmailCodeActivity with it and
 * closes itself. start() passes isSetEmail and the current email as extras. When isSetEmail is
 * false and an email is given, the title and button switch to the modify wording and the field is
 * pre-filled. Otherwise the layout's own texts stay.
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
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.common.widget.TitleView;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

// 修改安全邮箱界面
public class SetSafeEmailActivity extends BaseActivity {


    @BindView(R.id.layout_title_bar)
    TitleView mLayoutTitleBar;
    @BindView(R.id.txt_safe_email)
    TextView mTxtSafeEmail;
    @BindView(R.id.edit_safe_email)
    DeletableEditText mEditSafeEmail;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    private AppComponent appComponent;
    private boolean isSetEmail;
    private String email;


    public static void start(Context context, boolean isSetEmail, String email) {
        Intent intent = new Intent(context, SetSafeEmailActivity.class);
        intent.putExtra("isSetEmail", isSetEmail);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        readIntentExtras();
        showLoading3();
    }

    private void readIntentExtras() {
        // A missing isSetEmail extra defaults to true, so an intent without extras shows the
        // layout's default set-email texts.
        isSetEmail = getIntent().getBooleanExtra("isSetEmail", true);
        email = getIntent().getStringExtra("email");
    }

    private void showLoading3() {
        // Both conditions must hold. If isSetEmail is false but email is null, the defaults stay
        // and email.length() is never reached.
        if (!isSetEmail && email != null) {
            mLayoutTitleBar.setTitleText("修改安全邮箱");
            mEditSafeEmail.setText(email);
            // Puts the cursor after the pre-filled address so the user can edit it from the end.
            mEditSafeEmail.setSelection(email.length());
            mBtnNext.setText("修改安全邮箱");
        }

    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // This local holds the trimmed field text and hides the email field read from the intent.
        String email = isMarshmallowOrLater();
        submitEmail(email);
    }

    /**
     * 提交邮箱
     */
    private void submitEmail(String email) {
        // An invalid address has already shown a toast in isValidEmail, so the user simply stays
        // on this screen.
        if (!isValidEmail(email)) {
            return;
        }
        WriteEmailCodeActivity.start(this, email);
        // Finishing here means going back from the code screen does not return to this form.
        finish();
    }
    private boolean isValidEmail(String email) {
        // The blank check comes first so that an empty entry gets its own message before the
        // format check by LoginUtils.
        if (FormatUtils.isBlank(email)) {
            showToast("请输入安全邮箱");
            return false;
        } else if (!LoginUtils.isValidEmail(email)) {
            showToast("你输入的邮箱格式有误，请重新输入");
            return false;
        }
        return true;
    }

    private String isMarshmallowOrLater() {
        return mEditSafeEmail.getText().toString().trim();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_safe_email;
    }
}
