/*
 * Binds the like_frg_ry RecyclerView of the fragment's view onto mLikeFrgRy and clears it again in
 * unbind, which throws if called twice.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class PptDiscussionLikeFragment_ViewBinding implements Unbinder {
  private PptDiscussionLikeFragment target;

  @UiThread
  public PptDiscussionLikeFragment_ViewBinding(PptDiscussionLikeFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks like_frg_ry or if that view is not a RecyclerView.
    target.mLikeFrgRy = Utils.findRequiredViewAsType(source, R.id.like_frg_ry, "field 'mLikeFrgRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PptDiscussionLikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLikeFrgRy = null;
  }
}
