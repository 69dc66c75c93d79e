/*
 * Binds the views of a CourseEvaluateActivity layout into that activity's fields and sends clicks
 * on the commit view to its onViewClicked method. The constructor must run on the UI thread once
 * the layout exists, and unbind undoes every binding. Each lookup fails with an exception naming
 * the field if the id is missing or the view has the wrong type.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class CourseEvaluateActivity_ViewBinding implements Unbinder {
  private CourseEvaluateActivity target;

  /**
   * Kept only so unbind can detach the click listener it set on the commit view.
   */
  private View commitView;

  @UiThread
  public CourseEvaluateActivity_ViewBinding(final CourseEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    target.topNavigationLayout = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'topNavigationLayout'", TopNavigationLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_evaluate, "field 'ratingBar'", RatingBar.class);
    target.tvSatisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tvSatisfaction'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    commitView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending, so a quick double tap on commit reaches onViewClicked once.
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
    CourseEvaluateActivity target = this.target;
    // A second unbind throws here instead of failing later on the already nulled commitView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationLayout = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.ratingBar = null;
    target.tvSatisfaction = null;
    target.etComment = null;
    target.tvNumber = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
