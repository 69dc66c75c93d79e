/*
 * Assigns DelectBatchActivity's three bound fields from the given root view and fails if a
 * required id is missing or of the wrong type; unbind nulls them again and throws if it is called
 * twice.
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

public class DelectBatchActivity_ViewBinding implements Unbinder {
  private DelectBatchActivity target;

  @UiThread
  public DelectBatchActivity_ViewBinding(DelectBatchActivity target, View source) {
    this.target = target;

    target.mTitleTop = Utils.findRequiredViewAsType(source, R.id.title_top, "field 'mTitleTop'", TopNavigationLayout.class);
    target.mVisiteMeRy = Utils.findRequiredViewAsType(source, R.id.visite_me_ry, "field 'mVisiteMeRy'", RecyclerView.class);
    target.mVisiteRemoveTv = Utils.findRequiredViewAsType(source, R.id.visite_remove_tv, "field 'mVisiteRemoveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelectBatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check above instead of touching
    // the activity again.
    this.target = null;

    target.mTitleTop = null;
    target.mVisiteMeRy = null;
    target.mVisiteRemoveTv = null;
  }
}
