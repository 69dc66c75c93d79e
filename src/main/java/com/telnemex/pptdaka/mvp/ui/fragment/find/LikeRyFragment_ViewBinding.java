/*
 * Binds LikeRyFragment's recycler view field from an inflated view and nulls it again on unbind. A
 * second unbind throws, because the first one clears the target reference.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class LikeRyFragment_ViewBinding implements Unbinder {
  private LikeRyFragment target;

  @UiThread
  public LikeRyFragment_ViewBinding(LikeRyFragment target, View source) {
    this.target = target;

    // Throws if like_frg_ry is missing or is not a RecyclerView, naming the field in the message.
    target.mLikeFrgRy = Utils.findRequiredViewAsType(source, R.id.like_frg_ry, "field 'mLikeFrgRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeRyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLikeFrgRy = null;
  }
}
