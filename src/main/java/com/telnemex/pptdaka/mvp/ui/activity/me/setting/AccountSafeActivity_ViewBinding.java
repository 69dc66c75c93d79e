/*
 * Connects an AccountSafeActivity to its inflated layout through Butter Knife. The constructor
 * looks up fourteen views by id and stores each in a field of the activity. It also wires five
 * rows to the activity's single onViewClicked through debounced listeners. The five clickable
 * views are kept here as well, so unbind can detach their listeners later. unbind may run only
 * once after the constructor; it nulls the activity's fields, drops its own target and removes the
 * listeners, and a second call throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.SettingItemView;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and a null value is how a
   * repeated unbind is detected.
   */
  private AccountSafeActivity target;

  /**
   * The five View fields hold the clickable rows so unbind can clear their listeners without going
   * through the activity's fields, which it has already nulled by then.
   */
  private View accountPwdView;

  private View accountEmailView;

  private View accountProtectView;

  private View accountTelView;

  private View bindThirtyView;

  /**
   * Every lookup is required. If an id is missing from source, or the view is not of the stated
   * class, Butter Knife throws with the quoted field description in the message, so the layout and
   * the activity's field types must agree.
   */
  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    target.mTexUpdataPwd = Utils.findRequiredViewAsType(source, R.id.tex_updata_pwd, "field 'mTexUpdataPwd'", TextView.class);
    target.mRbtnMine = Utils.findRequiredViewAsType(source, R.id.rbtn_mine, "field 'mRbtnMine'", ImageView.class);
    target.mImgMineTip = Utils.findRequiredViewAsType(source, R.id.img_mine_tip, "field 'mImgMineTip'", TextView.class);
    // A clickable row is found once as a plain View and then cast for the field, so the field and
    // the click listener share one instance.
    view = Utils.findRequiredView(source, R.id.rlayout_account_pwd, "field 'mRlayoutAccountPwd' and method 'onViewClicked'");
    target.mRlayoutAccountPwd = Utils.castView(view, R.id.rlayout_account_pwd, "field 'mRlayoutAccountPwd'", RelativeLayout.class);
    accountPwdView = view;
    // A DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending, so a fast double tap reaches onViewClicked once. All five rows call the same
    // method, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgAccountBacsk = Utils.findRequiredViewAsType(source, R.id.img_account_bacsk, "field 'mImgAccountBacsk'", ImageView.class);
    target.mTxtAccountEmail = Utils.findRequiredViewAsType(source, R.id.txt_account_email, "field 'mTxtAccountEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_account_email, "field 'mRlayoutAccountEmail' and method 'onViewClicked'");
    target.mRlayoutAccountEmail = Utils.castView(view, R.id.rlayout_account_email, "field 'mRlayoutAccountEmail'", RelativeLayout.class);
    accountEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgAccountBack = Utils.findRequiredViewAsType(source, R.id.img_account_back, "field 'mImgAccountBack'", ImageView.class);
    target.mTxtAccountPro = Utils.findRequiredViewAsType(source, R.id.txt_account_pro, "field 'mTxtAccountPro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_account_protect, "field 'mRlayoutAccountProtect' and method 'onViewClicked'");
    target.mRlayoutAccountProtect = Utils.castView(view, R.id.rlayout_account_protect, "field 'mRlayoutAccountProtect'", RelativeLayout.class);
    accountProtectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgAccountBack1 = Utils.findRequiredViewAsType(source, R.id.img_account_back1, "field 'mImgAccountBack1'", ImageView.class);
    target.mTxtAccountTel = Utils.findRequiredViewAsType(source, R.id.txt_account_tel, "field 'mTxtAccountTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_account_tel, "field 'mRlayoutAccountTel' and method 'onViewClicked'");
    target.mRlayoutAccountTel = Utils.castView(view, R.id.rlayout_account_tel, "field 'mRlayoutAccountTel'", RelativeLayout.class);
    accountTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is cast to SettingItemView rather than RelativeLayout, so the layout must use that
    // widget for the cast to pass.
    view = Utils.findRequiredView(source, R.id.act_setting_bind_thirty, "field 'mActSettingBindThirty' and method 'onViewClicked'");
    target.mActSettingBindThirty = Utils.castView(view, R.id.act_setting_bind_thirty, "field 'mActSettingBindThirty'", SettingItemView.class);
    bindThirtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copying target into a local before nulling the field lets this call finish its work, while any
   * later call sees null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTexUpdataPwd = null;
    target.mRbtnMine = null;
    target.mImgMineTip = null;
    target.mRlayoutAccountPwd = null;
    target.mImgAccountBacsk = null;
    target.mTxtAccountEmail = null;
    target.mRlayoutAccountEmail = null;
    target.mImgAccountBack = null;
    target.mTxtAccountPro = null;
    target.mRlayoutAccountProtect = null;
    target.mImgAccountBack1 = null;
    target.mTxtAccountTel = null;
    target.mRlayoutAccountTel = null;
    target.mActSettingBindThirty = null;

    // Listeners are detached after the fields are cleared. Each anonymous listener holds the
    // activity, so leaving them attached would keep it reachable from the views.
    accountPwdView.setOnClickListener(null);
    accountPwdView = null;
    accountEmailView.setOnClickListener(null);
    accountEmailView = null;
    accountProtectView.setOnClickListener(null);
    accountProtectView = null;
    accountTelView.setOnClickListener(null);
    accountTelView = null;
    bindThirtyView.setOnClickListener(null);
    bindThirtyView = null;
  }
}
