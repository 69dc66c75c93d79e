/*
 * Connects the Q&A dialog's layout to its fields. The constructor finds each view by id, fails if
 * one is missing or of the wrong type, and attaches a debouncing click listener to the ask button
 * that calls onViewClicked. unbind clears the fields and the ask button's listener, and throws if
 * called a second time.
 */
package com.telnemex.pptdaka.common.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PlayCourseQADialog_ViewBinding implements Unbinder {
  private PlayCourseQADialog target;

  /**
   * Kept separately so unbind can detach the listener after askQuestion has been set to null.
   */
  private View askQuestionView;

  @UiThread
  public PlayCourseQADialog_ViewBinding(PlayCourseQADialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ask_question, "field 'askQuestion' and method 'onViewClicked'");
    target.askQuestion = Utils.castView(view, R.id.ask_question, "field 'askQuestion'", TextView.class);
    askQuestionView = view;
    // Debouncing drops a repeated tap that comes before the first is handled, so onAskClick is not
    // fired twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.slidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTab'", SlidingTabLayout.class);
    target.vpQa = Utils.findRequiredViewAsType(source, R.id.vp_qa, "field 'vpQa'", ViewPager.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // No type is given, so bgBlank is bound as a plain View.
    target.bgBlank = Utils.findRequiredView(source, R.id.bg_blank, "field 'bgBlank'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayCourseQADialog target = this.target;
    // Clearing the target below makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.askQuestion = null;
    target.slidingTab = null;
    target.vpQa = null;
    target.llQuestion = null;
    target.flContainer = null;
    target.bgBlank = null;

    // Detaching the listener drops the ask button's reference to the dialog.
    askQuestionView.setOnClickListener(null);
    askQuestionView = null;

  }
}
