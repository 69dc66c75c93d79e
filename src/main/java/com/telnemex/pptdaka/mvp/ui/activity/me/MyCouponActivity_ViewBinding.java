/*
 * Binds MyCouponActivity's tab layout, view pager and title bar to views found by id under a
 * source view, and clears them again in unbind.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.flyco.tablayout.SlidingTabLayout;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has a
    // different type.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tl_my_coupon, "field 'tableLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_my_coupon_title, "field 'title'", TopNavigationLayout.class);
  }

  /**
   * Nulls target first, so a second call throws IllegalStateException; it then clears all three
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.viewPager = null;
    target.title = null;
  }
}
