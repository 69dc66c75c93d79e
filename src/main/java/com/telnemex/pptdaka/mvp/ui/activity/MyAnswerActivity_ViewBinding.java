/*
 * Wires MyAnswerActivity's four views from the inflated layout and routes taps on the condition
 * label to onViewClicked. The label view is also kept in conditionView, so unbind can detach its
 * listener after the activity's fields are nulled. Lookups throw when an ID is missing or has the
 * wrong type, and a second unbind throws because target is already null.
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

public class MyAnswerActivity_ViewBinding implements Unbinder {
  private MyAnswerActivity target;

  private View conditionView;

  @UiThread
  public MyAnswerActivity_ViewBinding(final MyAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TopNavigationLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_condition, "field 'tvCondition' and method 'onViewClicked'");
    target.tvCondition = Utils.castView(view, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    conditionView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been posted, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvMyAnswer = Utils.findRequiredViewAsType(source, R.id.rv_my_answer, "field 'rvMyAnswer'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvCondition = null;
    target.rvMyAnswer = null;
    target.swipeLayout = null;

    // The listener is detached through the stored view because target.tvCondition has already been
    // nulled above.
    conditionView.setOnClickListener(null);
    conditionView = null;
  }
}
