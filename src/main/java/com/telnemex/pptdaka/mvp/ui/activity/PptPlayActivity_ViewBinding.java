/*
 * Finds the layout's fl_contain, back_view and main_Rl views and assigns them to PptPlayActivity's
 * fields, then clears those fields again on unbind.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class PptPlayActivity_ViewBinding implements Unbinder {
  private PptPlayActivity target;

  @UiThread
  public PptPlayActivity_ViewBinding(PptPlayActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing from the source view, so a layout without
    // these ids fails at bind time.
    target.flContain = Utils.findRequiredViewAsType(source, R.id.fl_contain, "field 'flContain'", FrameLayout.class);
    target.mBackView = Utils.findRequiredView(source, R.id.back_view, "field 'mBackView'");
    target.mMainRl = Utils.findRequiredViewAsType(source, R.id.main_Rl, "field 'mMainRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PptPlayActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContain = null;
    target.mBackView = null;
    target.mMainRl = null;
  }
}
