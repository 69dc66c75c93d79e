/*
 * Connects RechargeActivity's fields to views in its layout. It routes clicks on the Alipay row,
 * the WeChat label, the agreement link and the recharge button to onViewClicked. Each lookup
 * requires the view to exist with the expected type, so a layout missing one of these ids fails at
 * construction. unbind reverses the work: it nulls every field, then removes the four click
 * listeners and drops the views it kept for that purpose.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TitleView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept only so unbind can remove the click listeners set below.
   */
  private View zhifubaoView;
  private View weixinTextView;
  private View userRuleView;
  private View rechargeBtnView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mActRechargeRy = Utils.findRequiredViewAsType(source, R.id.act_recharge_ry, "field 'mActRechargeRy'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.act_recharge_titleview, "field 'mTitleView'", TitleView.class);
    target.mActRechargeIcon = Utils.findRequiredViewAsType(source, R.id.act_recharge_icon, "field 'mActRechargeIcon'", ImageView.class);
    target.mActRechargeName = Utils.findRequiredViewAsType(source, R.id.act_recharge_name, "field 'mActRechargeName'", TextView.class);
    target.mActRechargeBalance = Utils.findRequiredViewAsType(source, R.id.act_recharge_balance, "field 'mActRechargeBalance'", TextView.class);
    target.mActRechargeZhifubaoText = Utils.findRequiredViewAsType(source, R.id.act_recharge_zhifubao_text, "field 'mActRechargeZhifubaoText'", TextView.class);
    target.mActRechargeZhifubaoImage = Utils.findRequiredViewAsType(source, R.id.act_recharge_zhifubao_image, "field 'mActRechargeZhifubaoImage'", ImageView.class);
    // Each clickable view is fetched once, cast into its field, remembered and given a listener.
    // The error text names both the field and the method, so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.act_recharge_zhifubao, "field 'mActRechargeZhifubao' and method 'onViewClicked'");
    target.mActRechargeZhifubao = Utils.castView(view, R.id.act_recharge_zhifubao, "field 'mActRechargeZhifubao'", RelativeLayout.class);
    zhifubaoView = view;
    // The debouncing listener ignores clicks that arrive while a previous click is still being
    // handled, so rapid repeated taps are not each forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the constructor's target, not the field, so the listener keeps the activity
        // reachable after unbind until the listener is removed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_recharge_weixin_text, "field 'mActRechargeWeixinText' and method 'onViewClicked'");
    target.mActRechargeWeixinText = Utils.castView(view, R.id.act_recharge_weixin_text, "field 'mActRechargeWeixinText'", TextView.class);
    weixinTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActRechargeWeixinImage = Utils.findRequiredViewAsType(source, R.id.act_recharge_weixin_image, "field 'mActRechargeWeixinImage'", ImageView.class);
    target.mActRechargeTv1 = Utils.findRequiredViewAsType(source, R.id.act_recharge_tv1, "field 'mActRechargeTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_user_rule, "field 'mRechargeUserRule' and method 'onViewClicked'");
    target.mRechargeUserRule = Utils.castView(view, R.id.recharge_user_rule, "field 'mRechargeUserRule'", TextView.class);
    userRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_recharge_btn, "field 'mActRechargeBtn' and method 'onViewClicked'");
    target.mActRechargeBtn = Utils.castView(view, R.id.act_recharge_btn, "field 'mActRechargeBtn'", TextView.class);
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActRechargeRl = Utils.findRequiredViewAsType(source, R.id.act_recharge_rl, "field 'mActRechargeRl'", RelativeLayout.class);
    target.mActRechargeSuccessLl = Utils.findRequiredViewAsType(source, R.id.act_recharge_success_ll, "field 'mActRechargeSuccessLl'", LinearLayout.class);
    target.tvPkId = Utils.findRequiredViewAsType(source, R.id.tv_pk_id, "field 'tvPkId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.mActRechargeRy = null;
    target.mTitleView = null;
    target.mActRechargeIcon = null;
    target.mActRechargeName = null;
    target.mActRechargeBalance = null;
    target.mActRechargeZhifubaoText = null;
    target.mActRechargeZhifubaoImage = null;
    target.mActRechargeZhifubao = null;
    target.mActRechargeWeixinText = null;
    target.mActRechargeWeixinImage = null;
    target.mActRechargeTv1 = null;
    target.mRechargeUserRule = null;
    target.mActRechargeBtn = null;
    target.mActRechargeRl = null;
    target.mActRechargeSuccessLl = null;
    target.tvPkId = null;

    // Removing the listeners cuts the view-to-activity reference that the anonymous listeners hold
    // through the captured target.
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    weixinTextView.setOnClickListener(null);
    weixinTextView = null;
    userRuleView.setOnClickListener(null);
    userRuleView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
  }
}
