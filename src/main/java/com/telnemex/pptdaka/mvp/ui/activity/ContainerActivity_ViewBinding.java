/*
 * Fills ContainerActivity's title bar and content frame fields from a layout, and clears them
 * again on unbind. The lookup throws if either id is missing or its view has another type. unbind
 * may run only once: it nulls target and throws on a second call.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class ContainerActivity_ViewBinding implements Unbinder {
  private ContainerActivity target;

  @UiThread
  public ContainerActivity_ViewBinding(ContainerActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.content = null;
  }
}
