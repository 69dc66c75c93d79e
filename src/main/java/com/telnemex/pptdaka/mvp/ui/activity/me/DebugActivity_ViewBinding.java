/*
 * Binds DebugActivity's annotated fields to views looked up by id under a source view, and
 * attaches click listeners to the confirm and close views that forward to onViewClicked. unbind
 * clears the fields and detaches those listeners; it can be called only once.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.flyco.tablayout.SegmentTabLayout;

public class DebugActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private DebugActivity target;

  /**
   * Holds the confirm view so that unbind can remove its click listener.
   */
  private View view2131296373;

  /**
   * Holds the close view so that unbind can remove its click listener.
   */
  private View view2131296372;

  @UiThread
  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that names the field if the id is missing or the view has a
    // different type.
    target.mActitityDebugTablayout1 = Utils.findRequiredViewAsType(source, R.id.actitity_debug_tablayout1, "field 'mActitityDebugTablayout1'", SegmentTabLayout.class);
    target.mActitityDebugTablayou2 = Utils.findRequiredViewAsType(source, R.id.actitity_debug_tablayou2, "field 'mActitityDebugTablayou2'", SegmentTabLayout.class);
    target.mActitityDebugTablayout3 = Utils.findRequiredViewAsType(source, R.id.actitity_debug_tablayout3, "field 'mActitityDebugTablayout3'", SegmentTabLayout.class);
    target.mRecyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'mRecyclerview1'", RecyclerView.class);
    target.mRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'mRecyclerview2'", TextView.class);
    target.mActitityDebugResponseTv = Utils.findRequiredViewAsType(source, R.id.actitity_debug_response_tv, "field 'mActitityDebugResponseTv'", TextView.class);
    target.mRecyclerview4 = Utils.findRequiredViewAsType(source, R.id.recyclerview4, "field 'mRecyclerview4'", RecyclerView.class);
    // The view is kept in a local variable so it can be cast into the field, stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.actitity_debug_confirm, "field 'mActitityDebugConfirm' and method 'onViewClicked'");
    target.mActitityDebugConfirm = Utils.castView(view, R.id.actitity_debug_confirm, "field 'mActitityDebugConfirm'", TextView.class);
    view2131296373 = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the previous click has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.actitity_debug_close, "field 'mActitityDebugClose' and method 'onViewClicked'");
    target.mActitityDebugClose = Utils.castView(view, R.id.actitity_debug_close, "field 'mActitityDebugClose'", TextView.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  /**
   * Nulls target before anything else, so a repeated call fails fast with IllegalStateException;
   * it then clears every bound field and removes both click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    DebugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActitityDebugTablayout1 = null;
    target.mActitityDebugTablayou2 = null;
    target.mActitityDebugTablayout3 = null;
    target.mRecyclerview1 = null;
    target.mRecyclerview2 = null;
    target.mActitityDebugResponseTv = null;
    target.mRecyclerview4 = null;
    target.mActitityDebugConfirm = null;
    target.mActitityDebugClose = null;
    target.scrollView = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
