/*
 * Connects an AllCourseEvaluateActivity to its layout. The constructor looks up six required views
 * by id in the source view, checks each against its expected class, and assigns it to the matching
 * field of the target. unbind nulls those fields and the stored target, so the binding no longer
 * holds the activity's views.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllCourseEvaluateActivity_ViewBinding implements Unbinder {
  private AllCourseEvaluateActivity target;

  @UiThread
  public AllCourseEvaluateActivity_ViewBinding(AllCourseEvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // so a layout missing any of these ids fails here at bind time.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.rvEvaluateList = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'rvEvaluateList'", RecyclerView.class);
    target.icvTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.icv_teacher_avatar, "field 'icvTeacherAvatar'", CircleImageView.class);
    target.tagLabelTeacher = Utils.findRequiredViewAsType(source, R.id.tag_label_teacher, "field 'tagLabelTeacher'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseEvaluateActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.rvEvaluateList = null;
    target.icvTeacherAvatar = null;
    target.tagLabelTeacher = null;
  }
}
