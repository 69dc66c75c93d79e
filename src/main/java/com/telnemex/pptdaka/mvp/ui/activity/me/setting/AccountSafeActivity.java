/*
 * Shows the account security summary: a label for setting or changing the password, the bound
 * email, the protection status and the phone number. It also sends each tapped row to the screen
 * that edits that setting. Each onResume fetches getConfig, merges a successful result into
 * TelnemexApp.user through CustomerConfigStore, and redraws the rows from that user. The rows are
 * also redrawn from the in-memory user when AccountProActivity posts "on_refresh_accountsafe". The
 * third-party binding row reports taps through SettingItemView's listener and opens only when
 * LoginUtils.checkLogin allows it.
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
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.config.CustomerConfigStore;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.widget.SettingItemView;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.bean.CustomerConfigBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 账号安全
 */

public class AccountSafeActivity extends BaseActivity implements SettingItemView.OnItemClickListener {


    @BindView(R.id.img_account_bacsk)
    ImageView mImgAccountBacsk;
    @BindView(R.id.rlayout_account_pwd)
    RelativeLayout mRlayoutAccountPwd;
    @BindView(R.id.img_account_back)
    ImageView mImgAccountBack;
    @BindView(R.id.img_account_back1)
    ImageView mImgAccountBack1;
    @BindView(R.id.rlayout_account_email)
    RelativeLayout mRlayoutAccountEmail;
    @BindView(R.id.rlayout_account_protect)
    RelativeLayout mRlayoutAccountProtect;
    @BindView(R.id.rlayout_account_tel)
    RelativeLayout mRlayoutAccountTel;
    @BindView(R.id.txt_account_email)
    TextView mTxtAccountEmail;
    @BindView(R.id.txt_account_pro)
    TextView mTxtAccountPro;
    @BindView(R.id.txt_account_tel)
    TextView mTxtAccountTel;
    @BindView(R.id.act_setting_bind_thirty)
    SettingItemView mActSettingBindThirty;
    @BindView(R.id.tex_updata_pwd)
    TextView mTexUpdataPwd;

    @BindView(R.id.img_mine_tip)
    TextView mImgMineTip;
    @BindView(R.id.rbtn_mine)
    ImageView mRbtnMine;

    private AppComponent appComponent;
    /**
     * Recomputed on each redraw and passed to SetSafeEmailActivity. It stays false until a redraw
     * finds a non-null user.
     */
    private boolean emailUnbound;//邮箱是否未绑定

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mActSettingBindThirty.setOnItemClickListener(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The config is refetched on every resume, so changes made on screens opened from here
        // appear after returning.
        showLoading3();
    }

    private void showLoading3() {
        appComponent.repositoryManager().obtainRetrofitService(CustomerConfigApi.class)
                .getConfig()
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        handleConfig((BaseJson<CustomerConfigBean>) o);
                    }

                    public void handleConfig(BaseJson<CustomerConfigBean> obj) {
                        // A failed response skips the redraw entirely. A successful one with null
                        // data still redraws from the current user.
                        if (!obj.isSuccess()) return;

                        if (obj.data != null) {
                            CustomerConfigStore.applyConfig(TelnemexApp.user, obj.data);
                        }
                        isMarshmallowOrLater();
                    }
                });
    }

    private void isMarshmallowOrLater() {
        UserBean user = TelnemexApp.user;
        // With no user, every label keeps its text from the layout.
        if (user == null) return;
        // Only a hasPassword of 1 gives the change-password label; any other value gives the
        // set-password label.
        mTexUpdataPwd.setText(user.hasPassword == 1 ? "修改登录密码" : "设置登录密码");
        // Email checks use FormatUtils.isBlank, while the mobile check below uses
        // TextUtils.isEmpty.
        emailUnbound = FormatUtils.isBlank(user.email);
        mTxtAccountEmail.setText(FormatUtils.isBlank(user.email) ? "未绑定" : user.email);
        mTxtAccountPro.setText(user.acctProtectFlag == 1 ? "已保护" : "未保护");
        mTxtAccountTel.setText(TextUtils.isEmpty(user.mobile) ? "未绑定" : user.mobile);
        mActSettingBindThirty.setOnItemClickListener(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_safe;
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_refresh_accountsafe")
    public void onRefreshData(boolean b) {
        isMarshmallowOrLater();
    }

    @OnClick({R.id.rlayout_account_email, R.id.rlayout_account_protect, R.id.rlayout_account_tel, R.id.rlayout_account_pwd
             ,R.id.img_account_bacsk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_account_email://绑定邮箱
                // Passes the email-unbound flag from the last redraw together with the current
                // email, which may be empty.
                if (TelnemexApp.user != null) SetSafeEmailActivity.start(this, emailUnbound, TelnemexApp.user.email);
                break;
            case R.id.rlayout_account_protect://账号保护
                if (TelnemexApp.user == null) return;
                // Protection settings need a bound phone. Without one, the phone-binding screen
                // opens and a toast asks the user to bind a phone first.
                if (!TextUtils.isEmpty(TelnemexApp.user.mobile)) {
                    AccountProActivity.start(this);
                } else {
                    BindTelVerActivity.start(this);
                    showToast("请先绑定手机号！");
                }
                break;
            case R.id.rlayout_account_tel://绑定手机
                if (TelnemexApp.user == null) return;
                // A bound phone leads to BindActivity; an empty mobile leads to phone verification
                // instead.
                if (!TextUtils.isEmpty(TelnemexApp.user.mobile)) {
                    BindActivity.start(this);
                } else {
                    BindTelVerActivity.start(this);
                }
                break;
            case R.id.rlayout_account_pwd://修改登录密码
                // The flag is true only when a user exists and hasPassword is 0. A null user
                // passes false.
                ModifyPwdActivity.start(this, TelnemexApp.user != null && TelnemexApp.user.hasPassword == 0);
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        // When checkLogin reports that the user is not logged in, the third-party binding screen
        // is not opened.
        if (!LoginUtils.checkLogin(this)) return;
        BindThirdPartyActivity.start(this);
    }

    /**
     * Starts the screen with an explicit intent that carries no extras, because the screen reads
     * everything from TelnemexApp.user and getConfig.
     */
    public static void start(final Context context) {

        Intent intent = new Intent(context, AccountSafeActivity.class);
        context.startActivity(intent);
    }
}
