/*
 * Connects ReportActivity's title bar and list fields to the views with matching ids under the
 * given root, and clears them again on unbind. A lookup throws if a view is missing or has the
 * wrong type. unbind works once; a second call throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TitleView;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    target.mActReportDynamicTitleview = Utils.findRequiredViewAsType(source, R.id.act_report_dynamic_titleview, "field 'mActReportDynamicTitleview'", TitleView.class);
    target.mActReportDynamicRecyclerview = Utils.findRequiredViewAsType(source, R.id.act_report_dynamic_recyclerview, "field 'mActReportDynamicRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mActReportDynamicTitleview = null;
    target.mActReportDynamicRecyclerview = null;
  }
}
