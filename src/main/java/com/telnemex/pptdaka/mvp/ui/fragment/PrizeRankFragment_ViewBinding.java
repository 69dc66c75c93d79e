/*
 * Binds PrizeRankFragment's single RecyclerView field from the given view tree and clears it on
 * unbind. The constructor throws if the layout lacks the recyclerView id. A second unbind throws
 * IllegalStateException, because target is nulled the first time.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class PrizeRankFragment_ViewBinding implements Unbinder {
  private PrizeRankFragment target;

  @UiThread
  public PrizeRankFragment_ViewBinding(PrizeRankFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
