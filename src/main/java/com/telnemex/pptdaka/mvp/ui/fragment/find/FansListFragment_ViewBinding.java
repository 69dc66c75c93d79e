/*
 * Binds the fans RecyclerView and the refresh layout to the fragment by id and nulls both fields
 * on unbind; a second unbind throws IllegalStateException because the first one clears target.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class FansListFragment_ViewBinding implements Unbinder {
  private FansListFragment target;

  @UiThread
  public FansListFragment_ViewBinding(FansListFragment target, View source) {
    this.target = target;

    // Both lookups throw if an id is missing or the view has another type, so the layout must
    // contain both views.
    target.mFansRy = Utils.findRequiredViewAsType(source, R.id.fans_ry, "field 'mFansRy'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFansRy = null;
    target.mSwipeRefreshLayout = null;
  }
}
