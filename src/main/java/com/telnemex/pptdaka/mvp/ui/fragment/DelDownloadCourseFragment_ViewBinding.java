/*
 * Connects DelDownloadCourseFragment to its layout by finding each view by id in the source view
 * and assigning it to the matching field. Clicks on the select-all and remove views go through
 * debouncing listeners to the fragment's onViewClicked. unbind reverses this by nulling the fields
 * and detaching both listeners.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class DelDownloadCourseFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private DelDownloadCourseFragment target;

  /**
   * Both clickable views are retained only so that unbind can detach their listeners.
   */
  private View allSelectedView;
  private View removeView;

  @UiThread
  public DelDownloadCourseFragment_ViewBinding(final DelDownloadCourseFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_selected_tv, "field 'allSelectedTv' and method 'onViewClicked'");
    target.allSelectedTv = Utils.castView(view, R.id.all_selected_tv, "field 'allSelectedTv'", TextView.class);
    allSelectedView = view;
    // The debouncing listener suppresses a second click posted before the first has been handled,
    // so repeated taps do not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotalRate = Utils.findRequiredViewAsType(source, R.id.tv_total_rate, "field 'tvTotalRate'", TextView.class);
    target.rlDeleteContainer = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDeleteContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.remove_tv, "method 'onViewClicked'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before anything else, so a second unbind throws instead of
    // clearing the fields again.
    DelDownloadCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.allSelectedTv = null;
    target.tvTotalRate = null;
    target.rlDeleteContainer = null;

    allSelectedView.setOnClickListener(null);
    allSelectedView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
