/*
 * Asks for a phone number and, after the user confirms it in a dialog, opens WriteCodeActivity
 * with that number and closes itself. The number is read from mEtVerifyCode when the next button
 * is tapped. isValidPhone shows a toast and stops the flow if the entry is blank or too short.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class NewPhoneActivity extends BaseActivity {

    /**
     * The text of this field is used as the phone number in onViewClicked.
     */
    @BindView(R.id.et_verify_code)
    DeletableEditText mEtVerifyCode;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    private AppComponent appComponent;


    public static void start(Context context) {
        Intent intent = new Intent(context, NewPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        final String phone = mEtVerifyCode.getText().toString().trim();
        final String msg = "我们将发送短信到这个号码：\n" + phone;
        SpannableString spannableString = new SpannableString(msg);
        // The span colors the last 11 characters of the message. For an 11-character number that
        // is exactly the number, and for a 12-character one the first character stays plain. The
        // message is built before validation. Its fixed prefix is longer than 11 characters, so
        // even an empty entry gives a valid span range.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), msg.length() - 11, msg.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        if(isValidPhone(phone)){
            new AlertDialog.Builder(this).setTitle("确认手机号码")
                    .setMessage(spannableString)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Finishing after the start means going back from the code screen does
                            // not return here.
                            WriteCodeActivity.start(NewPhoneActivity.this, phone);
                            finish();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * There is no digit check and no upper length limit, so any non-blank entry of 11 or more
     * characters passes.
     */
    private boolean isValidPhone(String phone) {
        if (FormatUtils.isBlank(phone)) {
            showToast("请输入手机号");
            return false;
        }else if (phone.length() < 11) {
            showToast("请输入正确的手机号");
            return false;
        }

        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_new_phone;
    }

}
