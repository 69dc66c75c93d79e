/*
 * Shows the app name with its version and a rounded logo, and handles three rows: the user
 * agreement, the about-us page and an update check. setupActivityComponent stores the
 * AppComponent, which both network paths use to obtain Retrofit services, and initData then fills
 * the header. The two web rows open a URL cached in TelnemexApp.appData when one is present;
 * otherwise openWebPage fetches the app data, caches it and opens the page. The update check
 * parses the server's version string as an integer and compares it with the installed version
 * code, either showing an AppUpgradeDialog or a toast that the app is up to date.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.utils.dialog.AppUpgradeDialog;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.widget.TitleView;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.AppVersionBean;
import com.telnemex.pptdaka.mvp.model.bean.main.AppDataBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.WebActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.img_about_logo)
    ImageView mImgAboutLogo;
    @BindView(R.id.txt_about_version)
    TextView mTxtAboutVersion;
    @BindView(R.id.txt_about_sys)
    TextView mTxtAboutSys;
    @BindView(R.id.txt_mine_msg_tips)
    TextView mTxtMineMsgTips;
    @BindView(R.id.mine_title)
    TitleView mMineTitle;
    @BindView(R.id.rlayout_about_notice)
    RelativeLayout mRlayoutAboutNotice;
    @BindView(R.id.rlayout_about_account)
    RelativeLayout mRlayoutAboutAccount;
    @BindView(R.id.txt_ver)
    TextView mTxtVer;
    @BindView(R.id.txt_ver_gx)
    TextView mTxtVerGx;
    @BindView(R.id.rlayout_about_version)
    RelativeLayout mRlayoutAboutVersion;

    /**
     * Null until setupActivityComponent runs; checkUpdate and openWebPage dereference it, so
     * neither may run before that call.
     */
    private AppComponent appComponent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up AboutActivity_ViewBinding, which fills the @BindView fields and wires the three
        // clickable rows to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isMarshmallowOrLater();
        showAppInfo();
    }

    private void showAppInfo() {
        String versionName = KeyboardUtils.getVersionName(this);
        // With an app_name of "Daka" and a versionName of "2.3.1", the label reads "Daka_V2.3.1".
        mTxtAboutVersion.setText(AppUtils.getString(R.string.app_name) + "_V" + versionName);

        ImageLoader2.loadResourceTransformed(R.drawable.app_logo, mImgAboutLogo, 10);
    }

    /**
     * 检测版本更新
     */
    private void checkUpdate() {
        // Each tap on the version row issues a fresh request, and the result is shown through a
        // toast or a dialog.
        appComponent.repositoryManager().obtainRetrofitService(CommonApi.class)
                .getNewAppVersion(1)
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object s) {
                        handleVersion((BaseJson<AppVersionBean>) s);
                    }

                    public void handleVersion(@NonNull BaseJson<AppVersionBean> obj) {
                        // Any exception in this block ends with the same up-to-date toast as
                        // having no newer version, so a parse failure never reaches the user as an
                        // error.
                        try {
                            // A failed response returns without any toast, so the user sees no
                            // reaction to the tap.
                            if (!obj.isSuccess()) return;
                            int versionCode = KeyboardUtils.getVersionCode(AboutActivity.this);
                            AppVersionBean data = obj.data;
                            // Missing data or an empty version string counts as already being on
                            // the latest version.
                            if (data == null || TextUtils.isEmpty(data.version)) {
                                showToast("当前已是最新版本");
                                return;
                            }
                            // The version string is parsed as a decimal int. With an installed
                            // code of 45, "46" opens the dialog, "45" gives the toast, and "1.2"
                            // throws NumberFormatException, which is caught below and also gives
                            // the toast.
                            if (Integer.valueOf(data.version) > versionCode) {
                                AppUpgradeDialog dialog = new AppUpgradeDialog(AboutActivity.this, 45, data);
                                // Outside taps and cancelling are both turned off before show, so
                                // the dialog's own controls are the only way out.
                                dialog.setCancelableOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.show();
                            } else {
                                showToast("当前已是最新版本");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            showToast("当前已是最新版本");
                        }
                    }
                });

    }

    private void isMarshmallowOrLater() {

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    /**
     * All three rows land here, dispatched by view id. A cached non-empty URL in
     * TelnemexApp.appData opens directly. Otherwise openWebPage fetches it with type 1 for about
     * and 2 for the agreement.
     */
    @OnClick({R.id.rlayout_about_account, R.id.rlayout_about_notice, R.id.rlayout_about_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_about_account://用户协议
                if (TelnemexApp.appData != null && !TextUtils.isEmpty(TelnemexApp.appData.agreementUrl)) {
                    WebActivity.start(this, TelnemexApp.appData.agreementUrl, "用户协议");
                } else {
                    openWebPage(2);
                }
                break;
            case R.id.rlayout_about_notice://关于我们
                if (TelnemexApp.appData != null && !TextUtils.isEmpty(TelnemexApp.appData.aboutUsUrl)) {
                    WebActivity.start(this, TelnemexApp.appData.aboutUsUrl, "关于我们");
                } else {
                    openWebPage(1);
                }
                break;
            case R.id.rlayout_about_version://检测版本更新
                checkUpdate();
                break;
        }
    }

    /**
     * 打开协议页
     *
     * @param type 1: 关于我们；2：用户协议
     */
    public void openWebPage(final int type) {
        // Replaces TelnemexApp.appData on success, so later taps use the cached URLs without a
        // request. A failed response or null data opens nothing. A type other than 1 or 2 only
        // updates the cache.
        this.appComponent.repositoryManager().obtainRetrofitService(CustomerConfigApi.class)
                .getAppDispose()
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(this.appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object obj) {
                        // The response is cast to BaseJson<AppDataBean> without a check, so a body
                        // of any other type throws here.
                        handleAppData((BaseJson<AppDataBean>) obj);
                    }

                    public void handleAppData(BaseJson<AppDataBean> obj) {
                        if (!obj.isSuccess() || obj.data == null) return;
                        TelnemexApp.appData = obj.data;

                        switch (type) {
                            case 1://关于我们
                                WebActivity.start(AboutActivity.this, obj.data.aboutUsUrl, "关于我们");
                                break;
                            case 2://打开协议页
                                WebActivity.start(AboutActivity.this, obj.data.agreementUrl, "用户协议");
                                break;
                            default:
                                break;
                        }
                    }
                });
    }


    /**
     * Starts the screen with a plain explicit intent that carries no extras, because the screen
     * reads nothing from its intent.
     */
    public static void start(final Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
}
