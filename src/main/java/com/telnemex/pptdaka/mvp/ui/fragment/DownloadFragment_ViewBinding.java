/*
 * Connects DownloadFragment to its layout by finding the list, refresh layout and both counters by
 * id and assigning them to its fields. Clicks on the download icon go to the fragment's onClick
 * through a debouncing listener. unbind nulls the fields and detaches that listener.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  /**
   * A null target means the bindings have been cleared, and any further unbind fails.
   */
  private DownloadFragment target;

  /**
   * Retained only so unbind can remove its click listener.
   */
  private View downloadImgView;

  @UiThread
  public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshRy = Utils.findRequiredViewAsType(source, R.id.refresh_ry, "field 'refreshRy'", SwipeRefreshLayout.class);
    target.mPptNumberTv = Utils.findRequiredViewAsType(source, R.id.ppt_number_tv, "field 'mPptNumberTv'", TextView.class);
    target.mDownloadnumberTv = Utils.findRequiredViewAsType(source, R.id.downloadnumber_tv, "field 'mDownloadnumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_img, "method 'onClick'");
    downloadImgView = view;
    // The debouncing listener drops a second click posted before the first is handled, so
    // DownloadingActivity is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled first, so a repeated call throws IllegalStateException before touching
    // any field.
    DownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshRy = null;
    target.mPptNumberTv = null;
    target.mDownloadnumberTv = null;

    downloadImgView.setOnClickListener(null);
    downloadImgView = null;
  }
}
