/*
 * Looks up the course list's RecyclerView and SwipeRefreshLayout in the root view and stores them
 * on the fragment, throwing IllegalStateException if either id is missing. unbind nulls both
 * fields and throws if the bindings were already cleared, so it must be called exactly once.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  @UiThread
  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;

    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a second unbind detectable.
    this.target = null;

    target.rvSubjectList = null;
    target.swipeRefreshLayout = null;
  }
}
