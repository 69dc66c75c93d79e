/*
 * Binds the six views of the study achievement screen into the activity's fields and clears them
 * again. The constructor looks each id up in the source view and casts it to the field's type, and
 * unbind nulls every field the constructor set; each is meant to run once, in that order.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class StudyAchievementActivity_ViewBinding implements Unbinder {
  private StudyAchievementActivity target;

  @UiThread
  public StudyAchievementActivity_ViewBinding(StudyAchievementActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another type,
    // and the quoted field name goes into that error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TopNavigationLayout.class);
    target.tvStudyTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_study_time_count, "field 'tvStudyTimeCount'", TextView.class);
    target.llStudyHistogram = Utils.findRequiredViewAsType(source, R.id.ll_study_histogram, "field 'llStudyHistogram'", LinearLayout.class);
    target.tvStudyPptCnt = Utils.findRequiredViewAsType(source, R.id.tv_study_ppt_cnt, "field 'tvStudyPptCnt'", TextView.class);
    target.tvStudyOpinionCnt = Utils.findRequiredViewAsType(source, R.id.tv_study_opinion_cnt, "field 'tvStudyOpinionCnt'", TextView.class);
    target.tvStudyDateCnt = Utils.findRequiredViewAsType(source, R.id.tv_study_date_cnt, "field 'tvStudyDateCnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyAchievementActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvStudyTimeCount = null;
    target.llStudyHistogram = null;
    target.tvStudyPptCnt = null;
    target.tvStudyOpinionCnt = null;
    target.tvStudyDateCnt = null;
  }
}
