/*
 * Wires AnswerQuestionActivity's six views from a root view and routes clicks on the my-question
 * row to onViewClicked, then undoes both on unbind. The row view is held separately so unbind can
 * detach its listener after the activity fields are cleared. unbind may be called only once.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;

public class AnswerQuestionActivity_ViewBinding implements Unbinder {
  private AnswerQuestionActivity target;

  /**
   * This field exists only so unbind can remove the click listener after the activity's own field
   * has been nulled.
   */
  private View rlMyQuestionView;

  @UiThread
  public AnswerQuestionActivity_ViewBinding(final AnswerQuestionActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
    target.slidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvMyQuestion = Utils.findRequiredViewAsType(source, R.id.tv_my_question, "field 'tvMyQuestion'", TextView.class);
    target.tvUnreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnreadNum'", MsgView.class);
    // The row is looked up once as a plain View, then cast for the field and reused for the
    // listener, so one lookup serves both bindings.
    View view = Utils.findRequiredView(source, R.id.rl_my_question, "field 'rlMyQuestion' and method 'onViewClicked'");
    target.rlMyQuestion = Utils.castView(view, R.id.rl_my_question, "field 'rlMyQuestion'", RelativeLayout.class);
    rlMyQuestionView = view;
    // The debouncing listener filters rapid repeat taps, so one burst of clicks does not open
    // MyAnsweringQuestionActivity several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.slidingTab = null;
    target.viewPager = null;
    target.tvMyQuestion = null;
    target.tvUnreadNum = null;
    target.rlMyQuestion = null;

    rlMyQuestionView.setOnClickListener(null);
    rlMyQuestionView = null;
  }
}
