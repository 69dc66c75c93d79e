/*
 * Connects AnswerNoticeActivity's title bar, answer-notice list and swipe-refresh container to
 * views found under a root view, and releases them again. The constructor fills the three fields
 * from the root by id. unbind must then be called exactly once, and it clears the same fields and
 * the stored target.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class AnswerNoticeActivity_ViewBinding implements Unbinder {
  private AnswerNoticeActivity target;

  @UiThread
  public AnswerNoticeActivity_ViewBinding(AnswerNoticeActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
    target.rvAnswerNotice = Utils.findRequiredViewAsType(source, R.id.rv_answer_notice, "field 'rvAnswerNotice'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerNoticeActivity target = this.target;
    // A second unbind finds the target already null and fails here rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.rvAnswerNotice = null;
    target.swipeLayout = null;
  }
}
