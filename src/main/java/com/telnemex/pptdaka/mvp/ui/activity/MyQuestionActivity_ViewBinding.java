/*
 * Binds MyQuestionActivity's view fields to views found under a source root and sends clicks on
 * the condition label to onViewClicked. unbind reverses this: it clears the fields and removes the
 * click listener, and it may run only once.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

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
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class MyQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private MyQuestionActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own field is nulled.
   */
  private View tvConditionView;

  @UiThread
  public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description if the id is missing or the view
    // has the wrong type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'tvCondition' and method 'onViewClicked'");
    target.tvCondition = Utils.castView(view, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    tvConditionView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, so fast taps do not open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMyQuestion = Utils.findRequiredViewAsType(source, R.id.rv_my_question, "field 'rvMyQuestion'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvCondition = null;
    target.rvMyQuestion = null;
    target.swipeLayout = null;

    // Removing the listener drops its reference to the activity before the stored view is
    // released.
    tvConditionView.setOnClickListener(null);
    tvConditionView = null;
  }
}
