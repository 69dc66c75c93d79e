/*
 * Connects BillDateilActivity's view fields to a layout. The constructor looks up each id in the
 * source view, casts it to the field's type and assigns it, and unbind nulls those fields again.
 * ButterKnife.bind in the activity creates this object.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class BillDateilActivity_ViewBinding implements Unbinder {
  private BillDateilActivity target;

  @UiThread
  public BillDateilActivity_ViewBinding(BillDateilActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field in the quoted text when the id is
    // missing or has another type, so layout and fields must agree.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDateilActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvOrderType = null;
    target.tvOrderPrice = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvOrderRemark = null;
  }
}
