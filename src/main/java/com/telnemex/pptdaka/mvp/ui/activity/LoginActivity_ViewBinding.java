/*
 * Binds LoginActivity's views and click handler, then releases them. The constructor looks up each
 * required id under source, casts it to the field's type and assigns it to the activity. For eight
 * clickable views it keeps its own reference and attaches a debounced listener that calls
 * onViewClicked, and these are the same eight ids listed in the activity's @OnClick. unbind must
 * be called at most once: it nulls the twenty-three activity fields and then detaches the eight
 * listeners through the kept references.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.flyco.tablayout.CommonTabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private LoginActivity target;
    /**
     * These eight fields duplicate clickable views so that their listeners can be removed after
     * the matching activity fields are nulled.
     */
    private View loginView;
    private View registView;
    private View forgetPasswordView;
    private View rootScrollView;
    private View weiboView;
    private View wechatView;
    private View qqView;
    private View getCodeView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes findRequiredViewAsType throw an exception
        // that quotes the description string. Renaming or retyping a view in activity_login
        // therefore fails here, at bind time.
        target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", DeletableEditText.class);
        target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mEtPsw'", DeletableEditText.class);
        // Clickable views are found untyped first and then cast, because the one View object is
        // both stored in the field and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        loginView = view;
        // Butter Knife's debouncing listener delivers a rapid double tap once. Every clickable
        // view forwards to the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist, "field 'mRegist' and method 'onViewClicked'");
        target.mRegist = Utils.castView(view, R.id.regist, "field 'mRegist'", TextView.class);
        registView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword' and method 'onViewClicked'");
        target.mForgetPassword = Utils.castView(view, R.id.forget_password, "field 'mForgetPassword'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The root ScrollView is clickable too; its click reaches onViewClicked, which hides the
        // keyboard.
        view = Utils.findRequiredView(source, R.id.sv_rootview, "field 'mSvRootview' and method 'onViewClicked'");
        target.mSvRootview = Utils.castView(view, R.id.sv_rootview, "field 'mSvRootview'", ScrollView.class);
        rootScrollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_weibo, "field 'mLoginWeibo' and method 'onViewClicked'");
        target.mLoginWeibo = Utils.castView(view, R.id.login_weibo, "field 'mLoginWeibo'", ImageView.class);
        weiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wechat, "field 'mLoginWechat' and method 'onViewClicked'");
        target.mLoginWechat = Utils.castView(view, R.id.login_wechat, "field 'mLoginWechat'", ImageView.class);
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq, "field 'mLoginQq' and method 'onViewClicked'");
        target.mLoginQq = Utils.castView(view, R.id.login_qq, "field 'mLoginQq'", ImageView.class);
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoginUserAgreement = Utils.findRequiredViewAsType(source, R.id.login_user_agreement, "field 'mLoginUserAgreement'", TextView.class);
        target.mActivityLoginTitle = Utils.findRequiredViewAsType(source, R.id.activity_login_title, "field 'mActivityLoginTitle'", TopNavigationLayout.class);
        target.mLoginPswTv = Utils.findRequiredViewAsType(source, R.id.login_psw_tv, "field 'mLoginPswTv'", TextView.class);
        target.ctlLogin = Utils.findRequiredViewAsType(source, R.id.ctl_login, "field 'ctlLogin'", CommonTabLayout.class);
        target.tvPhoneAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_area_code, "field 'tvPhoneAreaCode'", TextView.class);
        // viewLine is declared as a plain View, so it is looked up without a cast.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DeletableEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", DeletableEditText.class);
        // The get-code view is bound after the phone and code fields, with its listener forwarding
        // like the others.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPhoneLogin = Utils.findRequiredViewAsType(source, R.id.ll_phone_login, "field 'llPhoneLogin'", LinearLayout.class);
        target.loginAccountTv = Utils.findRequiredViewAsType(source, R.id.login_account_tv, "field 'loginAccountTv'", TextView.class);
        target.llAccountLogin = Utils.findRequiredViewAsType(source, R.id.ll_account_login, "field 'llAccountLogin'", LinearLayout.class);
        target.rgLogin = Utils.findRequiredViewAsType(source, R.id.rg_login, "field 'rgLogin'", RadioGroup.class);
        target.rlRegist = Utils.findRequiredViewAsType(source, R.id.rl_regist, "field 'rlRegist'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Copying the target and clearing this.target before anything else means a second unbind
        // throws IllegalStateException instead of touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are nulled in the same order they were bound, so the activity no
        // longer holds any bound view.
        target.mEtUsername = null;
        target.mEtPsw = null;
        target.mBtnLogin = null;
        target.mRegist = null;
        target.mForgetPassword = null;
        target.mSvRootview = null;
        target.mLoginWeibo = null;
        target.mLoginWechat = null;
        target.mLoginQq = null;
        target.mLoginUserAgreement = null;
        target.mActivityLoginTitle = null;
        target.mLoginPswTv = null;
        target.ctlLogin = null;
        target.tvPhoneAreaCode = null;
        target.viewLine = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.llPhoneLogin = null;
        target.loginAccountTv = null;
        target.llAccountLogin = null;
        target.rgLogin = null;
        target.rlRegist = null;

        // Listeners are detached only after the fields are cleared, through the binding's own
        // references, and each reference is then dropped.
        loginView.setOnClickListener(null);
        loginView = null;
        registView.setOnClickListener(null);
        registView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        rootScrollView.setOnClickListener(null);
        rootScrollView = null;
        weiboView.setOnClickListener(null);
        weiboView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
    }
}
