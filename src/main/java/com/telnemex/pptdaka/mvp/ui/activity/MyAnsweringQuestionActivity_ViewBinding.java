/*
 * Binds an activity's title bar, five count labels and five clickable rows from an inflated layout
 * to the activity's fields, and later releases them. The constructor looks up each view by
 * resource id in source and assigns it to the target's field. For each row, it also keeps the view
 * in a field of this class and attaches a click listener that forwards to the activity's
 * onViewClicked. unbind must run after the constructor and only once; it nulls the activity's
 * fields and detaches each stored listener.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class MyAnsweringQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private MyAnsweringQuestionActivity target;

  /**
   * Kept only so unbind can remove this row's listener; the other four View fields below do the
   * same for their rows.
   */
  private View myQuestionView;

  private View myAnswerView;

  private View praiseAnswerView;

  private View beAnsweredView;

  private View answerCommentView;

  @UiThread
  public MyAnsweringQuestionActivity_ViewBinding(MyAnsweringQuestionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout lacking any of these views fails here instead of leaving a null field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
    target.tvMyQuestionCount = Utils.findRequiredViewAsType(source, R.id.tv_my_question_count, "field 'tvMyQuestionCount'", TextView.class);
    View view;
    // The row is looked up once as a plain View and then cast, so the same instance backs both the
    // LinearLayout field and the listener registration.
    view = Utils.findRequiredView(source, R.id.rl_my_question, "field 'rlMyQuestion' and method 'onViewClicked'");
    target.rlMyQuestion = Utils.castView(view, R.id.rl_my_question, "field 'rlMyQuestion'", LinearLayout.class);
    myQuestionView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five rows share this one handler, so the activity has to tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvMyAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_my_answer_count, "field 'tvMyAnswerCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_answer, "field 'rlMyAnswer' and method 'onViewClicked'");
    target.rlMyAnswer = Utils.castView(view, R.id.rl_my_answer, "field 'rlMyAnswer'", LinearLayout.class);
    myAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPraiseAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_answer_count, "field 'tvPraiseAnswerCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_praise_answer, "field 'rlPraiseAnswer' and method 'onViewClicked'");
    target.rlPraiseAnswer = Utils.castView(view, R.id.rl_praise_answer, "field 'rlPraiseAnswer'", LinearLayout.class);
    praiseAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBeAnsweredCount = Utils.findRequiredViewAsType(source, R.id.tv_be_answered_count, "field 'tvBeAnsweredCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_be_answered, "field 'rlBeAnswered' and method 'onViewClicked'");
    target.rlBeAnswered = Utils.castView(view, R.id.rl_be_answered, "field 'rlBeAnswered'", LinearLayout.class);
    beAnsweredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAnswerCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_comment_count, "field 'tvAnswerCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_answer_comment, "field 'rlAnswerComment' and method 'onViewClicked'");
    target.rlAnswerComment = Utils.castView(view, R.id.rl_answer_comment, "field 'rlAnswerComment'", LinearLayout.class);
    answerCommentView = view;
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
    MyAnsweringQuestionActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvMyQuestionCount = null;
    target.rlMyQuestion = null;
    target.tvMyAnswerCount = null;
    target.rlMyAnswer = null;
    target.tvPraiseAnswerCount = null;
    target.rlPraiseAnswer = null;
    target.tvBeAnsweredCount = null;
    target.rlBeAnswered = null;
    target.tvAnswerCommentCount = null;
    target.rlAnswerComment = null;

    // Each listener captures target, so leaving it attached would keep the activity reachable from
    // these views after unbinding.
    myQuestionView.setOnClickListener(null);
    myQuestionView = null;
    myAnswerView.setOnClickListener(null);
    myAnswerView = null;
    praiseAnswerView.setOnClickListener(null);
    praiseAnswerView = null;
    beAnsweredView.setOnClickListener(null);
    beAnsweredView = null;
    answerCommentView.setOnClickListener(null);
    answerCommentView = null;
  }
}
