/*
 * Privacy settings screen with a title bar and two setting rows. Tapping a row opens
 * CommonUseActivity or BlackListActivity. Views are bound in onCreate. initData then sets the
 * title and registers this activity as the click listener of both rows, and onItemClick tells the
 * rows apart by view id.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.SettingItemView;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

//隐私设置界面
public class PrivacyActivity extends BaseActivity implements SettingItemView.OnItemClickListener, TopNavigationLayout.OnNavigationClickListener{
    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    @BindView(R.id.privacy_setting)
    SettingItemView mPrivacySetting;
    @BindView(R.id.privacy_setting_black_names)
    SettingItemView mPrivacySettingBlackNames;
    private AppComponent appComponent;

    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle();
        isMarshmallowOrLater();
    }
    /**
     * Sets the title from a string resource and sends the left button to onClickLisener.
     */
    private void initTitle() {
        mTitle.setTitle(getString(R.string.privacy_setting));
        mTitle.setOnClickLiftBtn(this);
    }

    private void isMarshmallowOrLater() {
        // Both rows share this one listener, so onItemClick must branch on the id.
        mPrivacySetting.setOnItemClickListener(this);
        mPrivacySettingBlackNames.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(View view) {
        // A view id other than the two rows falls through and does nothing.
        switch (view.getId()) {
            case R.id.privacy_setting:
                CommonUseActivity.start(this);
                break;
            case R.id.privacy_setting_black_names:
                BlackListActivity.start(this);
                break;
        }
    }

    @Override
    public void onClickLisener(View view) {
        // The left title button closes the screen.
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain the title and both row ids bound above.
        return R.layout.activity_privacy;
    }
}
