/*
 * Binds the header, teacher and section-list views of a CourseScheduleActivity into its fields.
 * Clicks on three views, the batch-download icon, the assistant label and the course-info
 * container, all go to its onViewClick method, which switches on the view id. Each lookup fails
 * with an exception naming the field or method if the id is missing or the view has the wrong
 * type. unbind clears the fields, detaches all three listeners, and may be called only once.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class CourseScheduleActivity_ViewBinding implements Unbinder {
  private CourseScheduleActivity target;

  /**
   * The three click views are kept only so unbind can detach their listeners.
   */
  private View multiDownloadView;

  private View assistantView;

  private View courseInfoView;

  @UiThread
  public CourseScheduleActivity_ViewBinding(final CourseScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.topNavigationLayout = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'topNavigationLayout'", TopNavigationLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.ivAuthorHead = Utils.findRequiredViewAsType(source, R.id.iv_author_head, "field 'ivAuthorHead'", ImageView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    // All three listeners go to the same onViewClick, so the activity tells them apart by view id.
    // Debouncing drops a click that arrives while an earlier one is still pending.
    view = Utils.findRequiredView(source, R.id.iv_multi_download, "method 'onViewClick'");
    multiDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assistant, "method 'onViewClick'");
    assistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_info_container, "method 'onViewClick'");
    courseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseScheduleActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationLayout = null;
    target.tvTag = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.tvRemove = null;
    target.tvAuthorName = null;
    target.ivAuthorHead = null;
    target.rvCourseList = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it alive.
    multiDownloadView.setOnClickListener(null);
    multiDownloadView = null;
    assistantView.setOnClickListener(null);
    assistantView = null;
    courseInfoView.setOnClickListener(null);
    courseInfoView = null;
  }
}
