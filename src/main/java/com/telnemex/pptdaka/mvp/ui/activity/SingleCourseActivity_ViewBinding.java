/*
 * Attaches the views of a course detail screen to the fields of a SingleCourseActivity, then
 * releases them when the screen is torn down. The constructor looks up each view by its id in the
 * source view and assigns it to the matching field. Seven of these views also get a debouncing
 * click listener that forwards to the activity's single onViewClicked method. Those seven views
 * are kept in fields of this class so that unbind can detach their listeners later. unbind must
 * run at most once: it clears the target, every bound field and every listener, and a second call
 * throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.flyco.tablayout.widget.MsgView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SingleCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind checks for null to detect a second call.
   */
  private SingleCourseActivity target;

  /**
   * This and the six similar fields keep the clickable views so unbind can remove their listeners
   * after the activity's own fields are cleared.
   */
  private View viewTvGoCourse;

  private View viewRlJoint;

  private View viewCivAssistantAvatar;

  private View viewLlTeacher;

  private View viewTvConsultation;

  private View viewRlCourseCar;

  private View viewTvJoinClassCar;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or the view is not of
   * the given class. The quoted description only feeds that error message. Each view is looked up
   * separately, so the order of the plain lookups does not matter.
   */
  @UiThread
  public SingleCourseActivity_ViewBinding(final SingleCourseActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_navigation, "field 'topTitle'", TopNavigationLayout.class);
    target.ivCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'ivCourseCover'", ImageView.class);
    target.civTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.civ_teacher_avatar, "field 'civTeacherAvatar'", CircleImageView.class);
    target.tvTeacherNickname = Utils.findRequiredViewAsType(source, R.id.tv_teacher_nickname, "field 'tvTeacherNickname'", TextView.class);
    target.llCourseTeacher = Utils.findRequiredViewAsType(source, R.id.ll_course_teacher, "field 'llCourseTeacher'", LinearLayout.class);
    target.tvCourseSubordinate = Utils.findRequiredViewAsType(source, R.id.tv_course_subordinate, "field 'tvCourseSubordinate'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvJointCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_joint_course_num, "field 'tvJointCourseNum'", TextView.class);
    target.tvJointCourseOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_joint_course_original_price, "field 'tvJointCourseOriginalPrice'", TextView.class);
    target.llTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.ll_teacher_avatar, "field 'llTeacherAvatar'", LinearLayout.class);
    target.tvJointTeacherNickname = Utils.findRequiredViewAsType(source, R.id.tv_joint_teacher_nickname, "field 'tvJointTeacherNickname'", TextView.class);
    target.tvJointCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_joint_course_price, "field 'tvJointCoursePrice'", TextView.class);
    target.llJointOffer = Utils.findRequiredViewAsType(source, R.id.ll_joint_offer, "field 'llJointOffer'", LinearLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.llCourseList = Utils.findRequiredViewAsType(source, R.id.ll_course_list, "field 'llCourseList'", LinearLayout.class);
    target.ivCourseInfo = Utils.findRequiredViewAsType(source, R.id.iv_course_info, "field 'ivCourseInfo'", SubsamplingScaleImageView.class);
    target.tvCourseNotice = Utils.findRequiredViewAsType(source, R.id.tv_course_notice, "field 'tvCourseNotice'", TextView.class);
    target.llBuyCourseNotice = Utils.findRequiredViewAsType(source, R.id.ll_buy_course_notice, "field 'llBuyCourseNotice'", LinearLayout.class);
    target.tvCourseEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_course_evaluation, "field 'tvCourseEvaluation'", TextView.class);
    target.rvCourseEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_course_evaluation, "field 'rvCourseEvaluation'", RecyclerView.class);
    target.llCourseEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_course_evaluation, "field 'llCourseEvaluation'", RelativeLayout.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.llBuyCourse = Utils.findRequiredViewAsType(source, R.id.ll_buy_course, "field 'llBuyCourse'", LinearLayout.class);
    target.tvCourseSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_sub_title, "field 'tvCourseSubTitle'", TextView.class);
    target.tvJointCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_joint_course_title, "field 'tvJointCourseTitle'", TextView.class);
    target.llCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_course_info, "field 'llCourseInfo'", LinearLayout.class);
    // Clickable views are looked up once and then cast, so the same View object goes into the
    // field, the saved reference and the listener. The description names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_go_course, "field 'tvGoCourse' and method 'onViewClicked'");
    target.tvGoCourse = Utils.castView(view, R.id.tv_go_course, "field 'tvGoCourse'", TextView.class);
    viewTvGoCourse = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one burst of taps
    // on a button reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method, so the activity has to tell the source apart
        // by the passed view, such as its id. The anonymous listener captures the final target,
        // which keeps the activity reachable from the view until unbind clears it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_joint, "field 'rlJoint' and method 'onViewClicked'");
    target.rlJoint = Utils.castView(view, R.id.rl_joint, "field 'rlJoint'", RelativeLayout.class);
    viewRlJoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_assistant_avatar, "field 'civAssistantAvatar' and method 'onViewClicked'");
    target.civAssistantAvatar = Utils.castView(view, R.id.civ_assistant_avatar, "field 'civAssistantAvatar'", CircleImageView.class);
    viewCivAssistantAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAssistantNickname = Utils.findRequiredViewAsType(source, R.id.tv_assistant_nickname, "field 'tvAssistantNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_teacher, "field 'llTeacher' and method 'onViewClicked'");
    target.llTeacher = Utils.castView(view, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    viewLlTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.tvEvaluationTotal = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_total, "field 'tvEvaluationTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_consultation, "field 'tvConsultation' and method 'onViewClicked'");
    target.tvConsultation = Utils.castView(view, R.id.tv_consultation, "field 'tvConsultation'", TextView.class);
    viewTvConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUpdateStatus = Utils.findRequiredViewAsType(source, R.id.tv_update_status, "field 'tvUpdateStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvCourseCar = Utils.findRequiredViewAsType(source, R.id.tv_course_car, "field 'tvCourseCar'", TextView.class);
    // The counter beside the course-car entry is a MsgView rather than a plain TextView, so the
    // field in the activity must have a compatible type or the cast fails.
    target.tvCourseCarNum = Utils.findRequiredViewAsType(source, R.id.tv_course_car_num, "field 'tvCourseCarNum'", MsgView.class);
    view = Utils.findRequiredView(source, R.id.rl_course_car, "field 'rlCourseCar' and method 'onViewClicked'");
    target.rlCourseCar = Utils.castView(view, R.id.rl_course_car, "field 'rlCourseCar'", RelativeLayout.class);
    viewRlCourseCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_class_car, "field 'tvJoinClassCar' and method 'onViewClicked'");
    target.tvJoinClassCar = Utils.castView(view, R.id.tv_join_class_car, "field 'tvJoinClassCar'", TextView.class);
    viewTvJoinClassCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears in a fixed order: first mark this binding as cleared, then null the activity's fields,
   * then detach the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    SingleCourseActivity target = this.target;
    // A repeated unbind fails loudly instead of dereferencing the saved views, which are already
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.ivCourseCover = null;
    target.civTeacherAvatar = null;
    target.tvTeacherNickname = null;
    target.llCourseTeacher = null;
    target.tvCourseSubordinate = null;
    target.tvCourseTitle = null;
    target.tvJointCourseNum = null;
    target.tvJointCourseOriginalPrice = null;
    target.llTeacherAvatar = null;
    target.tvJointTeacherNickname = null;
    target.tvJointCoursePrice = null;
    target.llJointOffer = null;
    target.rvCourseList = null;
    target.llCourseList = null;
    target.ivCourseInfo = null;
    target.tvCourseNotice = null;
    target.llBuyCourseNotice = null;
    target.tvCourseEvaluation = null;
    target.rvCourseEvaluation = null;
    target.llCourseEvaluation = null;
    target.tvCoursePrice = null;
    target.llBuyCourse = null;
    target.tvCourseSubTitle = null;
    target.tvJointCourseTitle = null;
    target.llCourseInfo = null;
    target.tvGoCourse = null;
    target.rlJoint = null;
    target.civAssistantAvatar = null;
    target.tvAssistantNickname = null;
    target.llTeacher = null;
    target.svContent = null;
    target.tvEvaluationTotal = null;
    target.tvConsultation = null;
    target.tvUpdateStatus = null;
    target.llStatus = null;
    target.tvCourseCar = null;
    target.tvCourseCarNum = null;
    target.rlCourseCar = null;
    target.tvJoinClassCar = null;

    // Removing each listener drops the view's reference to the captured activity. Nulling the
    // saved view then lets this binding release it too.
    viewTvGoCourse.setOnClickListener(null);
    viewTvGoCourse = null;
    viewRlJoint.setOnClickListener(null);
    viewRlJoint = null;
    viewCivAssistantAvatar.setOnClickListener(null);
    viewCivAssistantAvatar = null;
    viewLlTeacher.setOnClickListener(null);
    viewLlTeacher = null;
    viewTvConsultation.setOnClickListener(null);
    viewTvConsultation = null;
    viewRlCourseCar.setOnClickListener(null);
    viewRlCourseCar = null;
    viewTvJoinClassCar.setOnClickListener(null);
    viewTvJoinClassCar = null;
  }
}
