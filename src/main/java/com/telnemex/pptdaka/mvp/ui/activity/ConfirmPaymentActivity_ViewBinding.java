/*
 * Connects ConfirmPaymentActivity's view fields to the views in a layout, and routes clicks on
 * five of those views to its onViewClicked. The constructor finds each required view by id in
 * source, checks its type and stores it in the activity's field. For the five clickable views it
 * also keeps its own reference, so that their listeners can be removed later. unbind undoes all of
 * this once: it clears the activity's fields, detaches the five listeners and drops every
 * reference. A second call throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class ConfirmPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ConfirmPaymentActivity target;

  /**
   * Own handle on the pay button view, kept only so unbind can remove its click listener. The
   * other four view fields below do the same for their rows.
   */
  private View viewTvGoPay;

  private View viewLlCoupon;

  private View viewLlWxPay;

  private View viewLlAliPay;

  private View viewLlBalancePay;

  @UiThread
  public ConfirmPaymentActivity_ViewBinding(final ConfirmPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'topTitle'", TopNavigationLayout.class);
    target.rvBuyCourse = Utils.findRequiredViewAsType(source, R.id.rv_buy_course, "field 'rvBuyCourse'", RecyclerView.class);
    target.tvCourseTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_total_price, "field 'tvCourseTotalPrice'", TextView.class);
    target.llCourseTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_course_total_price, "field 'llCourseTotalPrice'", LinearLayout.class);
    // Calling findRequiredView and then castView lets one lookup both fill the field and receive a
    // listener. The description string goes into ButterKnife's exception if the id is missing or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    viewTvGoPay = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // finished dispatching, so a fast double tap on pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this one handler, so the activity must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPayPrice = Utils.findRequiredViewAsType(source, R.id.ll_pay_price, "field 'llPayPrice'", LinearLayout.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'onViewClicked'");
    target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    viewLlWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    viewLlAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_balance_pay, "field 'llBalancePay' and method 'onViewClicked'");
    target.llBalancePay = Utils.castView(view, R.id.ll_balance_pay, "field 'llBalancePay'", LinearLayout.class);
    viewLlBalancePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local first, so the null check and the clearing below work on the same
    // reference.
    ConfirmPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before anything else, which makes this binding single-use: any later
    // unbind hits the check above and throws.
    this.target = null;

    target.topTitle = null;
    target.rvBuyCourse = null;
    target.tvCourseTotalPrice = null;
    target.llCourseTotalPrice = null;
    target.tvGoPay = null;
    target.tvPayPrice = null;
    target.tvCoupon = null;
    target.llCoupon = null;
    target.llPayPrice = null;
    target.tvPayWay = null;
    target.cbWx = null;
    target.llWxPay = null;
    target.cbAli = null;
    target.llAliPay = null;
    target.cbBalance = null;
    target.llBalancePay = null;
    target.tvAccountBalance = null;

    // The listeners are removed rather than only having references dropped. The anonymous
    // listeners capture target, so they would keep the activity reachable through the views.
    viewTvGoPay.setOnClickListener(null);
    viewTvGoPay = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
    viewLlWxPay.setOnClickListener(null);
    viewLlWxPay = null;
    viewLlAliPay.setOnClickListener(null);
    viewLlAliPay = null;
    viewLlBalancePay.setOnClickListener(null);
    viewLlBalancePay = null;
  }
}
