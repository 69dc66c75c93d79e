/*
 * Finds the activity's title bar and list views in the given root view, assigns them to its
 * fields, and sets those fields back to null on unbind.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class ExaminationExperienceActivity_ViewBinding implements Unbinder {
  private ExaminationExperienceActivity target;

  @UiThread
  public ExaminationExperienceActivity_ViewBinding(ExaminationExperienceActivity target,
      View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", TopNavigationLayout.class);
    target.rvExperience = Utils.findRequiredViewAsType(source, R.id.rv_experience, "field 'rvExperience'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationExperienceActivity target = this.target;
    // A second unbind fails here because the first call set target to null, so the bindings can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.rvExperience = null;
  }
}
