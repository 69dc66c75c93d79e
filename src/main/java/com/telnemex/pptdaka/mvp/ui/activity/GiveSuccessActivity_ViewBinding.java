/*
 * Butter Knife binding that assigns the success screen's title bar and message text from the
 * source view and clears both on unbind. It attaches no click listeners.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class GiveSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a repeat call throws.
   */
  private GiveSuccessActivity target;

  @UiThread
  public GiveSuccessActivity_ViewBinding(GiveSuccessActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveSuccessActivity target = this.target;
    // A second unbind throws rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvRemind = null;
  }
}
