/*
 * Binds PPTNotificationActivity's navigation bar, list and swipe layout to views found under a
 * source root. It sets no listeners, and unbind only nulls the three fields and may run only once.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class PPTNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private PPTNotificationActivity target;

  @UiThread
  public PPTNotificationActivity_ViewBinding(PPTNotificationActivity target, View source) {
    this.target = target;

    // Each lookup throws with the given description if the id is missing or the view has the wrong
    // type.
    target.topNavigation = Utils.findRequiredViewAsType(source, R.id.top_navigation, "field 'topNavigation'", TopNavigationLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PPTNotificationActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigation = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
