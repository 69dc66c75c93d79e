/*
 * Binds CourseShoppingCartActivity's annotated fields to views under the given root and sends
 * clicks on the settlement and delete views to onViewClicked. The constructor fills every field
 * and fails if a required id is missing or of the wrong type. unbind reverses this once, nulling
 * the fields and removing the click listeners it set.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class CourseShoppingCartActivity_ViewBinding implements Unbinder {
  private CourseShoppingCartActivity target;

  /**
   * Click-bound views are kept so unbind can detach their listeners after the target's fields are
   * nulled.
   */
  private View tvSettlementView;

  private View tvDeleteView;

  @UiThread
  public CourseShoppingCartActivity_ViewBinding(final CourseShoppingCartActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.allSelectedTv = Utils.findRequiredViewAsType(source, R.id.all_selected_tv, "field 'allSelectedTv'", CheckBox.class);
    // findRequiredView and castView are separate steps because the raw view is needed both for the
    // field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementView = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvCourseTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_total_price, "field 'tvCourseTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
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
    CourseShoppingCartActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.rvCourseList = null;
    target.allSelectedTv = null;
    target.tvSettlement = null;
    target.tvTotal = null;
    target.tvCourseTotalPrice = null;
    target.tvDelete = null;

    // Removing the listeners stops the views from holding references back to the activity.
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
