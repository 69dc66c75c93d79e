/*
 * Binds the reply_ry RecyclerView and the swipe_refresh_layout of a ReplyRyFragment's view onto
 * its fields. unbind nulls both fields and throws if the bindings were already cleared.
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

public class ReplyRyFragment_ViewBinding implements Unbinder {
  private ReplyRyFragment target;

  @UiThread
  public ReplyRyFragment_ViewBinding(ReplyRyFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or is of another view type, so the
    // layout must keep both ids.
    target.mReplyRy = Utils.findRequiredViewAsType(source, R.id.reply_ry, "field 'mReplyRy'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyRyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReplyRy = null;
    target.mSwipeRefreshLayout = null;
  }
}
