/*
 * Binds the browsing-history editor's list and its two action text views to the fragment's fields,
 * throwing IllegalStateException when an id is missing. The all-selected and remove views both
 * forward clicks to the fragment's onViewClicked, which tells them apart by view id. Both are kept
 * here so that unbind can remove their listeners. unbind nulls all three fields, detaches both
 * listeners and throws if it is called again.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class DelBrowsingHistoryFragment_ViewBinding implements Unbinder {
  private DelBrowsingHistoryFragment target;

  private View view;
  private View view2;

  @UiThread
  public DelBrowsingHistoryFragment_ViewBinding(final DelBrowsingHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_selected_tv, "field 'tvAllSelected' and method 'onViewClicked'");
    target.tvAllSelected = Utils.castView(view, R.id.all_selected_tv, "field 'tvAllSelected'", TextView.class);
    this.view = view;
    // The debouncing listener lets one click through and drops another that arrives before the
    // first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_tv, "field 'tvRemove' and method 'onViewClicked'");
    target.tvRemove = Utils.castView(view, R.id.remove_tv, "field 'tvRemove'", TextView.class);
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelBrowsingHistoryFragment target = this.target;
    // A second unbind fails here, before touching the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAllSelected = null;
    target.tvRemove = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
