/*
 * Binds MyGiveCourseActivity's title bar and list from its inflated layout into the activity's
 * fields, and clears both fields again on unbind. It must be built once the layout exists, and
 * unbind may be called only once.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class MyGiveCourseActivity_ViewBinding implements Unbinder {
  private MyGiveCourseActivity target;

  @UiThread
  public MyGiveCourseActivity_ViewBinding(MyGiveCourseActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.activity_my_give_course_title, "field 'title'", TopNavigationLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiveCourseActivity target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
