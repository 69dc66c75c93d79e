/*
 * Connects QuestionDetailActivity's fields and click handling to its layout. The constructor finds
 * each required view under source and casts it to the field type, and for the five clickable views
 * also keeps the view in a field and sets a listener that calls onViewClicked. unbind reverses
 * both: it clears the activity's fields and then removes those five listeners.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  /**
   * Each of these five fields keeps a clicked view so unbind can detach its listener even after
   * the activity's own field has been cleared.
   */
  private View viewQuestionerAvatar;

  private View viewWantAsk;

  private View viewQuestionPhoto;

  private View viewJointCourse;

  private View viewWriteAnswer;

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: found first, then cast into the activity field, then given
    // a listener.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TopNavigationLayout.class);
    // The message names both the field and the method, so a missing view is reported against both
    // bindings.
    view = Utils.findRequiredView(source, R.id.civ_questioner_avatar, "field 'civQuestionerAvatar' and method 'onViewClicked'");
    target.civQuestionerAvatar = Utils.castView(view, R.id.civ_questioner_avatar, "field 'civQuestionerAvatar'", CircleImageView.class);
    viewQuestionerAvatar = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
    // been handed off, and all five clickable views go to the same onViewClicked, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.tvQuestionerNickname = Utils.findRequiredViewAsType(source, R.id.tv_questioner_nickname, "field 'tvQuestionerNickname'", TextView.class);
    target.tvReleasedTime = Utils.findRequiredViewAsType(source, R.id.tv_released_time, "field 'tvReleasedTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_want_ask, "field 'tvWantAsk' and method 'onViewClicked'");
    target.tvWantAsk = Utils.castView(view, R.id.tv_want_ask, "field 'tvWantAsk'", TextView.class);
    viewWantAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_question_photo, "field 'ivQuestionPhoto' and method 'onViewClicked'");
    target.ivQuestionPhoto = Utils.castView(view, R.id.iv_question_photo, "field 'ivQuestionPhoto'", ImageView.class);
    viewQuestionPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_sub_title, "field 'tvCourseSubTitle'", TextView.class);
    target.civTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.civ_teacher_avatar, "field 'civTeacherAvatar'", CircleImageView.class);
    target.tvTeacherNickname = Utils.findRequiredViewAsType(source, R.id.tv_teacher_nickname, "field 'tvTeacherNickname'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_joint_course, "field 'llItemJointCourse' and method 'onViewClicked'");
    target.llItemJointCourse = Utils.castView(view, R.id.ll_item_joint_course, "field 'llItemJointCourse'", LinearLayout.class);
    viewJointCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tvAnswerCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_write_answer, "field 'tvWriteAnswer' and method 'onViewClicked'");
    target.tvWriteAnswer = Utils.castView(view, R.id.tv_write_answer, "field 'tvWriteAnswer'", TextView.class);
    viewWriteAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType and castView throw when the id is absent or the view has a different
    // type, so a layout change shows up at bind time.
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A second unbind call throws; target is nulled before clearing so repeat calls are caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields first is harmless because the listener removals below go
    // through this binding's own view fields.
    target.topTitle = null;
    target.civQuestionerAvatar = null;
    target.tvQuestionerNickname = null;
    target.tvReleasedTime = null;
    target.tvWantAsk = null;
    target.tvQuestionContent = null;
    target.ivQuestionPhoto = null;
    target.tvCourseTitle = null;
    target.tvCourseSubTitle = null;
    target.civTeacherAvatar = null;
    target.tvTeacherNickname = null;
    target.tvCoursePrice = null;
    target.llItemJointCourse = null;
    target.tvAnswerCount = null;
    target.tvWriteAnswer = null;
    target.rvAnswer = null;
    target.scrollView = null;

    // Removing the listeners drops their reference to the activity, since each anonymous listener
    // captures target.
    viewQuestionerAvatar.setOnClickListener(null);
    viewQuestionerAvatar = null;
    viewWantAsk.setOnClickListener(null);
    viewWantAsk = null;
    viewQuestionPhoto.setOnClickListener(null);
    viewQuestionPhoto = null;
    viewJointCourse.setOnClickListener(null);
    viewJointCourse = null;
    viewWriteAnswer.setOnClickListener(null);
    viewWriteAnswer = null;
  }
}
