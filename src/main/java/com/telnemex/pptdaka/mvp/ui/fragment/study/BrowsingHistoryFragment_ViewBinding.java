/*
 * Looks up recyclerView and refreshRy in the inflated view and casts them into the fragment
 * fields, throwing if either id is missing. unbind nulls both fields and may run only once.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class BrowsingHistoryFragment_ViewBinding implements Unbinder {
  private BrowsingHistoryFragment target;

  @UiThread
  public BrowsingHistoryFragment_ViewBinding(BrowsingHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshRy = Utils.findRequiredViewAsType(source, R.id.refresh_ry, "field 'refreshRy'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowsingHistoryFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshRy = null;
  }
}
