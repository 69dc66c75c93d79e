/*
 * Connects the fragment's list and refresh-layout fields to the views with matching ids in an
 * inflated layout, and clears them again on unbind.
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

public class PlayCourseQAFragment_ViewBinding implements Unbinder {
  private PlayCourseQAFragment target;

  @UiThread
  public PlayCourseQAFragment_ViewBinding(PlayCourseQAFragment target, View source) {
    this.target = target;

    // Fails if the view is missing or of another type; the string names the field in that error.
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayCourseQAFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestion = null;
    target.swipeLayout = null;
  }
}
