/*
 * Confirmation screen shown after a gift. It reads the recipient's phone from the intent and shows
 * an HTML message with that number in bold orange. The screen injects nothing, and the left title
 * button finishes it.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class GiveSuccessActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.tv_remind)
    TextView tvRemind;

    /**
     * @param phone   赠送给用户的手机号
     */
    public static void open(Context context, String phone) {
        // The "phone" key must match the key read in initData.
        Intent intent = new Intent(context, GiveSuccessActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    /**
     * Left empty because this screen has no presenter to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_give_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTitle.setTitle("赠送成功");
        topTitle.setOnClickLiftBtn(v -> finish());
        String phone = getIntent().getStringExtra("phone");
        // Html.fromHtml turns the strong, font and br tags into styled text. The %s takes the
        // phone, and a missing extra prints as "null".
        tvRemind.setText(Html.fromHtml(String.format("你的课程已成功赠送给用户[<strong><font color='#ff9800'>%s</font></strong>]<br>用户使用该手机号登录APP，即可在“我的学习-我的课程”查看和学习此课程。", phone)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
}
