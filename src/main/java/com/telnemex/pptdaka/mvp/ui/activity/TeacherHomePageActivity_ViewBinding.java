/*
 * Connects TeacherHomePageActivity's @BindView fields to views in the inflated layout and routes
 * clicks on iv_share and iv_back to its onViewClicked. The constructor looks up every id in
 * source, checks its type and stores it in the target. For the two clickable views it also keeps
 * the view in its own field, so that unbind can detach the listener. unbind clears all twenty
 * target fields and both listeners, and may run only once.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.flowlayout.TagFlowLayout;

public class TeacherHomePageActivity_ViewBinding implements Unbinder {
  private TeacherHomePageActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view; ivBackView serves the
   * same purpose.
   */
  private View ivShareView;

  private View ivBackView;

  @UiThread
  public TeacherHomePageActivity_ViewBinding(final TeacherHomePageActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views, which are looked up first and cast second, so one lookup
    // serves both the field and the listener.
    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // type, naming the quoted field in the message.
    target.tvTeacherIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_teacher_introduction, "field 'tvTeacherIntroduction'", TextView.class);
    target.rvJoint = Utils.findRequiredViewAsType(source, R.id.rv_joint, "field 'rvJoint'", RecyclerView.class);
    target.tvCourseEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_course_evaluation, "field 'tvCourseEvaluation'", TextView.class);
    target.rvTeacherEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_teacher_evaluation, "field 'rvTeacherEvaluation'", RecyclerView.class);
    target.llCourseEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_course_evaluation, "field 'llCourseEvaluation'", RelativeLayout.class);
    target.tagLabelTeacher = Utils.findRequiredViewAsType(source, R.id.tag_label_teacher, "field 'tagLabelTeacher'", TagFlowLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.tvEvaluationTotal = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_total, "field 'tvEvaluationTotal'", TextView.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", ImageView.class);
    target.rvTeacherShow = Utils.findRequiredViewAsType(source, R.id.rv_teacher_show, "field 'rvTeacherShow'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tvNativePlace = Utils.findRequiredViewAsType(source, R.id.tv_native_place, "field 'tvNativePlace'", TextView.class);
    target.llNativePlace = Utils.findRequiredViewAsType(source, R.id.ll_native_place, "field 'llNativePlace'", LinearLayout.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.adlLayout = Utils.findRequiredViewAsType(source, R.id.adl_layout, "field 'adlLayout'", CoordinatorLayout.class);
    target.ctlTeacher = Utils.findRequiredViewAsType(source, R.id.ctl_teacher, "field 'ctlTeacher'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap calls onViewClicked only once. Both views share that handler, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bgView is declared as a plain View, so no cast is needed.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherHomePageActivity target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeacherIntroduction = null;
    target.rvJoint = null;
    target.tvCourseEvaluation = null;
    target.rvTeacherEvaluation = null;
    target.llCourseEvaluation = null;
    target.tagLabelTeacher = null;
    target.svContent = null;
    target.tvEvaluationTotal = null;
    target.bgImg = null;
    target.rvTeacherShow = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvNativePlace = null;
    target.llNativePlace = null;
    target.tvUniversity = null;
    target.adlLayout = null;
    target.ctlTeacher = null;
    target.ivShare = null;
    target.ivBack = null;
    target.bgView = null;

    // Each removed listener holds a reference to target; after this the two icons no longer react
    // to clicks.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
