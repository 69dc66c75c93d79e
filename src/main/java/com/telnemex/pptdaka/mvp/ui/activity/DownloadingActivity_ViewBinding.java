/*
 * Connects DownloadingActivity's annotated fields to views in the given source view, and routes
 * clicks on the two bulk-action buttons to the activity's onClick. unbind reverses this by nulling
 * the fields and detaching both click listeners. A second call to unbind throws because the target
 * has already been cleared.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class DownloadingActivity_ViewBinding implements Unbinder {
  private DownloadingActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewAllStopTv;

  private View viewAllRemoveTv;

  @UiThread
  public DownloadingActivity_ViewBinding(final DownloadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout change shows up as an error at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
    target.mMyDownloadPgb = Utils.findRequiredViewAsType(source, R.id.my_download_pgb, "field 'mMyDownloadPgb'", ProgressBar.class);
    target.mMemoryTv = Utils.findRequiredViewAsType(source, R.id.memory_tv, "field 'mMemoryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_stop_tv, "field 'mAllStopTv' and method 'onClick'");
    target.mAllStopTv = Utils.castView(view, R.id.all_stop_tv, "field 'mAllStopTv'", TextView.class);
    viewAllStopTv = view;
    // The debouncing listener drops a click that arrives while another one is still being
    // dispatched, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_remove_tv, "field 'mAllRemoveTv' and method 'onClick'");
    target.mAllRemoveTv = Utils.castView(view, R.id.all_remove_tv, "field 'mAllRemoveTv'", TextView.class);
    viewAllRemoveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDownloadingRy = Utils.findRequiredViewAsType(source, R.id.downloading_ry, "field 'mDownloadingRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingActivity target = this.target;
    // Guards against a double unbind: target is nulled next, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMyDownloadPgb = null;
    target.mMemoryTv = null;
    target.mAllStopTv = null;
    target.mAllRemoveTv = null;
    target.mDownloadingRy = null;

    viewAllStopTv.setOnClickListener(null);
    viewAllStopTv = null;
    viewAllRemoveTv.setOnClickListener(null);
    viewAllRemoveTv = null;
  }
}
