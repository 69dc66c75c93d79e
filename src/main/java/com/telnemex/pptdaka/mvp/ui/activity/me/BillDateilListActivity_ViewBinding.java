/*
 * Connects BillDateilListActivity's view fields to its layout and routes clicks on the time text
 * and the recharge button to target.onClick. Each clickable view is kept in a field so that unbind
 * can remove its listener after nulling the activity's fields. unbind also clears target, so
 * calling it twice throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class BillDateilListActivity_ViewBinding implements Unbinder {
  private BillDateilListActivity target;

  /**
   * Held only so that unbind can detach the listener from the time text.
   */
  private View timeTvView;

  private View rechargeView;

  @UiThread
  public BillDateilListActivity_ViewBinding(final BillDateilListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
    target.mBillNotificationRy = Utils.findRequiredViewAsType(source, R.id.bill_notification_ry, "field 'mBillNotificationRy'", RecyclerView.class);
    // findRequiredView followed by castView splits the lookup, so the same View can both fill
    // mTimeTv and take the click listener.
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'mTimeTv' and method 'onClick'");
    target.mTimeTv = Utils.castView(view, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    timeTvView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // mCenterLine is declared as a plain View, so no cast is needed.
    target.mCenterLine = Utils.findRequiredView(source, R.id.center_line, "field 'mCenterLine'");
    target.mFragmentMeBuymoneyTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_buymoney_tv, "field 'mFragmentMeBuymoneyTv'", TextView.class);
    target.mFragmentMeLoginedBuymoney = Utils.findRequiredViewAsType(source, R.id.fragment_me_logined_buymoney, "field 'mFragmentMeLoginedBuymoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_me_recharge, "field 'mFragMeRecharge' and method 'onClick'");
    target.mFragMeRecharge = Utils.castView(view, R.id.frag_me_recharge, "field 'mFragMeRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDateilListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBillNotificationRy = null;
    target.mTimeTv = null;
    target.llContent = null;
    target.mCenterLine = null;
    target.mFragmentMeBuymoneyTv = null;
    target.mFragmentMeLoginedBuymoney = null;
    target.mFragMeRecharge = null;

    // Detaching the listeners stops a click after unbind from reaching the cleared activity
    // through the captured target.
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
