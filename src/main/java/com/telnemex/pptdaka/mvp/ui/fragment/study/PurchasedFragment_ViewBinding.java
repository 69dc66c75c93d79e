/*
 * Assigns `PurchasedFragment`'s RecyclerView and SwipeRefreshLayout from the given view by id,
 * throwing if either is missing or has the wrong type. `unbind` nulls both fields and clears
 * `target`, so a second call throws `IllegalStateException`.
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

public class PurchasedFragment_ViewBinding implements Unbinder {
  private PurchasedFragment target;

  @UiThread
  public PurchasedFragment_ViewBinding(PurchasedFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshRy = Utils.findRequiredViewAsType(source, R.id.refresh_ry, "field 'refreshRy'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedFragment target = this.target;
    // A null target means the bindings were already cleared by an earlier `unbind` call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshRy = null;
  }
}
