/*
 * Shows the settings screen. It sets the login/logout label and the data-download switch from the
 * global login state and user, shows the combined size of several cache directories, and sends
 * taps on each settings row to another screen or to the app store. ButterKnife binds the views in
 * onCreate. initData stores the cache paths before they are measured. Download-switch changes go
 * to SettingPresenter, which reports back through onActionSuccess. EventBus events tagged for
 * cache clearing and for login refresh the shown size and the exit label.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.common.widget.SettingItemView;
import com.telnemex.pptdaka.di.component.SettingComponent;
import com.telnemex.pptdaka.di.module.SettingModule;
import com.telnemex.pptdaka.mvp.contract.SimpleActionContract;
import com.telnemex.pptdaka.mvp.presenter.SettingPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.me.setting.AboutActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.setting.AccountSafeActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.setting.ClearCacheActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.setting.NewMsgActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.setting.PrivacyActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingItemView.OnItemClickListener, SimpleActionContract.View2 {
    /**
     * These fields are filled by SettingActivity_ViewBinding when ButterKnife.bind runs, and each
     * id must exist in the bound layout or binding throws.
     */
    @BindView(R.id.act_setting_acount_safe)
    SettingItemView mActSettingAcountSafe;
    @BindView(R.id.act_setting_newmsg)
    SettingItemView mActSettingNewmsg;
    @BindView(R.id.act_setting_bind_thirty)
    SettingItemView mActSettingBindThirty;
    @BindView(R.id.view_write_data_title)
    TextView mViewWriteDataTitle;
    @BindView(R.id.download_type_sw)
    Switch mDownloadTypeSw;
    @BindView(R.id.view_write_data_item)
    RelativeLayout mViewWriteDataItem;
    @BindView(R.id.act_setting_clear_cache)
    SettingItemView mActSettingClearCache;
    @BindView(R.id.act_setting_about_ziliao)
    SettingItemView mActSettingAboutZiliao;
    @BindView(R.id.act_setting_mark)
    SettingItemView mActSettingMark;
    @BindView(R.id.activity_setting_exit)
    TextView mActivitySettingExit;
    private String[] qualityLabels = {"标清", "高清"};
    /**
     * Directory paths set in initData and summed by refreshCacheSize; they hold the pictures,
     * audio and download directory paths from FileCache, in that order.
     */
    private String internalCachePath;
    private String externalCachePath;
    private String filesPath;

    /**
     * Opens this screen with a plain explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a SettingModule that receives this activity, then
        // injects this activity's dependencies.
        SettingComponent.builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The three paths must be set before refreshCacheSize, because its permission callback
        // builds File objects from them.
        internalCachePath = FileCache.getPicturesDir(this);
        externalCachePath = FileCache.getAudioDir(this);
        filesPath = FileCache.getDownloadDir(this);
        refreshExitState();
        refreshCacheSize();
        bindListeners();

    }

    /**
     * Runs on the main thread when an EventBus event tagged "cleare_succeed" arrives, so the cache
     * size is measured again after a clear; the Boolean payload is not read.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "cleare_succeed")
    public void onClear(Boolean success) {
        refreshCacheSize();
    }

    private void refreshCacheSize() {
        // The size is computed only after PermissionUtil reports that all requested permissions
        // were granted.
        PermissionUtil.requestAllPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Sums the byte sizes of five directories: pictures, audio, downloads, a "Glide"
                // directory that ensureDirectory resolves for this context, and the video download
                // directory. For example, 1,048,576 bytes plus 524,288 bytes with the rest empty
                // gives 1,572,864, which formatSize turns into the row's text.
                long size = FileCache.getSizeBytes(new File(internalCachePath)) + FileCache.getSizeBytes(new File(externalCachePath)) +
                        FileCache.getSizeBytes(new File(filesPath)) +
                        FileCache.getSizeBytes(new File(FileCache.ensureDirectory(SettingActivity.this, "Glide"))) +
                        FileCache.getSizeBytes(new File(FileCache.getVideoDownloadDir()));
                String sizeStr = StorageUtils.formatSize(size);
                mActSettingClearCache.setContent(sizeStr);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this), mPresenter.errorHandler);


    }

    /**
     * The exit row reads "退出登录" (log out) when logged in and "登录" (log in) otherwise.
     */
    private void refreshExitState() {
        if (TelnemexApp.loggedIn) {
            mActivitySettingExit.setText("退出登录");
        } else {
            mActivitySettingExit.setText("登录");
        }
        // With no user object the switch is left as it was. Otherwise it is checked only when
        // flowDownload is exactly 1, so 0 or any other value shows it off.
        if (TelnemexApp.user == null) return;
        int downLoadType = TelnemexApp.user.flowDownload;
        mDownloadTypeSw.setChecked(downLoadType == 1);
    }

    private void bindListeners() {
        mActSettingNewmsg.setOnItemClickListener(this);
        mActSettingAcountSafe.setOnItemClickListener(this);
        mActSettingBindThirty.setOnItemClickListener(this);
        mActSettingClearCache.setOnItemClickListener(this);
        mActSettingAboutZiliao.setOnItemClickListener(this);
        mActSettingMark.setOnItemClickListener(this);

        // A Switch has already toggled itself when its click listener runs, so isChecked() gives
        // the new state: turning it on sends 1 and turning it off sends 0. If checkLogin fails,
        // nothing is sent to the presenter.
        mDownloadTypeSw.setOnClickListener(v -> {
            if (!LoginUtils.checkLogin(this)) {
                return;
            }
            mPresenter.updateDownloadSetting(mDownloadTypeSw.isChecked() ? 1 : 0);
        });
    }

    @Override
    public void onItemClick(View view) {

        // The first three rows (new messages, account safety, and the row opening PrivacyActivity)
        // need checkLogin to pass. Clear cache, about and the store row open without login, and
        // unknown ids do nothing.
        switch (view.getId()) {
            case R.id.act_setting_newmsg:
                if (!LoginUtils.checkLogin(this)) return;
                NewMsgActivity.start(this);
                break;
            case R.id.act_setting_acount_safe:
                if (!LoginUtils.checkLogin(this)) return;
                AccountSafeActivity.start(this);
                break;
            case R.id.act_setting_bind_thirty:
                if (!LoginUtils.checkLogin(this)) return;
                PrivacyActivity.start(this);
                break;
            case R.id.act_setting_clear_cache:
                ClearCacheActivity.start(this);
                break;
            case R.id.act_setting_about_ziliao:
                AboutActivity.start(this);
                break;
            case R.id.act_setting_mark:
                openMarket();
                break;
            default:
                break;
        }
    }

    private void openMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getString(R.string.toast_setting_lable));
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here, before it reaches the snackbar.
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the exit-row click handler through
        // SettingActivity_ViewBinding, after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.activity_setting_exit)
    public void onViewClicked() {
        // Only a logged-in user gets the dialog, and the presenter's logout runs only through the
        // callback passed to it.
        if (LoginUtils.checkLogin(this)) {
            DialogHelper.showLogoutDialog(this, "退出后，将无法观看已购课程，无法接收订阅更新", () -> mPresenter.logout());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login")
    public void onLogin(Boolean success) {
        // Only switches the label to "退出登录"; a login event while still logged out leaves the text
        // unchanged.
        if (TelnemexApp.loggedIn) {
            mActivitySettingExit.setText("退出登录");
        }
    }

    @Override
    public void onActionSuccess() {
        // Inverts the switch's current checked state when the presenter reports success.
        mDownloadTypeSw.setChecked(!mDownloadTypeSw.isChecked());
    }
}
