/*
 * Assigns the fragment's two view fields by looking up their ids in the inflated layout, and nulls
 * them again on unbind. The lookup throws if either view is missing or has a different type.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  @UiThread
  public CouponListFragment_ViewBinding(CouponListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListFragment target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
