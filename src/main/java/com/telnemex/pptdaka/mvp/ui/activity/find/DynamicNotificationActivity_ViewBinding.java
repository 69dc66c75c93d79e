/*
 * Generated ButterKnife binder that fills DynamicNotificationActivity's three view fields from the
 * inflated layout and clears them in unbind.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class DynamicNotificationActivity_ViewBinding implements Unbinder {
  private DynamicNotificationActivity target;

  @UiThread
  public DynamicNotificationActivity_ViewBinding(DynamicNotificationActivity target, View source) {
    this.target = target;

    target.topNavigation = Utils.findRequiredViewAsType(source, R.id.top_navigation, "field 'topNavigation'", TopNavigationLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicNotificationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigation = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
