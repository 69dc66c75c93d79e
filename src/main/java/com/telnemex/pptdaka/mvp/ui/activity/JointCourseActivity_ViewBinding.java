/*
 * Binds the views of the joint course screen to a JointCourseActivity and later unbinds them. The
 * constructor looks up each required view by id under source, casts it to the declared type and
 * stores it in an activity field. The buy and consultation views also get a debounced click
 * listener that forwards to the activity's onViewClicked, and the binding keeps its own reference
 * to each of those two views. unbind reverses this: it nulls all twenty activity fields and
 * detaches both listeners, and it may run only once per binding.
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

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class JointCourseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private JointCourseActivity target;
    /**
     * buyCourseView and consultationView are held apart from the activity's fields so that unbind
     * can still detach their listeners after target.tvBuyCourse and
     * target.tvJointCourseConsultation have been nulled.
     */
    private View buyCourseView;
    private View consultationView;

    @UiThread
    public JointCourseActivity_ViewBinding(final JointCourseActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call fails with an exception that quotes the description
        // string if the id is missing under source or the view has another type. A layout change
        // that drops or retypes any of these ids therefore breaks binding here rather than later.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
        target.ivJointCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_joint_course_cover, "field 'ivJointCourseCover'", ImageView.class);
        target.tvJointCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_joint_course_title, "field 'tvJointCourseTitle'", TextView.class);
        target.tvJointCourseSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_joint_course_sub_title, "field 'tvJointCourseSubTitle'", TextView.class);
        target.rvJointCourse = Utils.findRequiredViewAsType(source, R.id.rv_joint_course, "field 'rvJointCourse'", RecyclerView.class);
        target.llJointCourse = Utils.findRequiredViewAsType(source, R.id.ll_joint_course, "field 'llJointCourse'", LinearLayout.class);
        target.ivJointCourseInfo = Utils.findRequiredViewAsType(source, R.id.iv_joint_course_info, "field 'ivJointCourseInfo'", ImageView.class);
        target.llJointCourseInfo = Utils.findRequiredViewAsType(source, R.id.ll_joint_course_info, "field 'llJointCourseInfo'", LinearLayout.class);
        target.tvCourseNotice = Utils.findRequiredViewAsType(source, R.id.tv_course_notice, "field 'tvCourseNotice'", TextView.class);
        target.llBuyCourseNotice = Utils.findRequiredViewAsType(source, R.id.ll_buy_course_notice, "field 'llBuyCourseNotice'", LinearLayout.class);
        target.tvCourseEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_course_evaluation, "field 'tvCourseEvaluation'", TextView.class);
        target.rvCourseEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_course_evaluation, "field 'rvCourseEvaluation'", RecyclerView.class);
        target.llCourseEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_course_evaluation, "field 'llCourseEvaluation'", RelativeLayout.class);
        target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
        target.tvCourseOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_course_original_price, "field 'tvCourseOriginalPrice'", TextView.class);
        target.tvCoursePreferentialInfo = Utils.findRequiredViewAsType(source, R.id.tv_course_preferential_info, "field 'tvCoursePreferentialInfo'", TextView.class);
        // Clickable views are first found untyped and then cast, because the same View object
        // serves both as the activity field and as the listener host.
        view = Utils.findRequiredView(source, R.id.tv_buy_course, "field 'tvBuyCourse' and method 'onViewClicked'");
        target.tvBuyCourse = Utils.castView(view, R.id.tv_buy_course, "field 'tvBuyCourse'", TextView.class);
        buyCourseView = view;
        // Butter Knife's debouncing listener forwards the clicked view to onViewClicked, so a
        // rapid double tap is delivered once. The consultation view below goes to the same method,
        // so the activity tells the two apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBuyCourse = Utils.findRequiredViewAsType(source, R.id.ll_buy_course, "field 'llBuyCourse'", LinearLayout.class);
        target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_joint_course_consultation, "field 'tvJointCourseConsultation' and method 'onViewClicked'");
        target.tvJointCourseConsultation = Utils.castView(view, R.id.tv_joint_course_consultation, "field 'tvJointCourseConsultation'", TextView.class);
        consultationView = view;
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
        JointCourseActivity target = this.target;
        // The target is copied to a local and this.target is cleared before any field, so a
        // repeated unbind throws IllegalStateException instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.ivJointCourseCover = null;
        target.tvJointCourseTitle = null;
        target.tvJointCourseSubTitle = null;
        target.rvJointCourse = null;
        target.llJointCourse = null;
        target.ivJointCourseInfo = null;
        target.llJointCourseInfo = null;
        target.tvCourseNotice = null;
        target.llBuyCourseNotice = null;
        target.tvCourseEvaluation = null;
        target.rvCourseEvaluation = null;
        target.llCourseEvaluation = null;
        target.tvCoursePrice = null;
        target.tvCourseOriginalPrice = null;
        target.tvCoursePreferentialInfo = null;
        target.tvBuyCourse = null;
        target.llBuyCourse = null;
        target.svContent = null;
        target.tvJointCourseConsultation = null;
        // Listeners are removed through the binding's own references, since the matching activity
        // fields were already nulled above.
        buyCourseView.setOnClickListener(null);
        buyCourseView = null;
        consultationView.setOnClickListener(null);
        consultationView = null;
    }
}
