/*
 * Connects MultiDownloadFragment's four view fields to the layout under source, and sends taps on
 * the select-all text and the download button to onViewClicked. The constructor must run before
 * the fragment uses those fields. unbind clears them, removes both listeners, and throws if it is
 * called a second time.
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

public class MultiDownloadFragment_ViewBinding implements Unbinder {
  private MultiDownloadFragment target;

  private View viewAllSelectedTv;

  private View viewTvDownload;

  /**
   * Both clickable views share onViewClicked, which switches on the view id, so the ids bound here
   * must match its cases.
   */
  @UiThread
  public MultiDownloadFragment_ViewBinding(final MultiDownloadFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_selected_tv, "field 'tvAllSelected' and method 'onViewClicked'");
    target.tvAllSelected = Utils.castView(view, R.id.all_selected_tv, "field 'tvAllSelected'", TextView.class);
    viewAllSelectedTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalRate = Utils.findRequiredViewAsType(source, R.id.tv_total_rate, "field 'tvTotalRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    viewTvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiDownloadFragment target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAllSelected = null;
    target.tvTotalRate = null;
    target.tvDownload = null;

    // Removing the listeners drops the only links from these views back to the captured fragment.
    viewAllSelectedTv.setOnClickListener(null);
    viewAllSelectedTv = null;
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;
  }
}
