/*
 * Connects the title bar and the notification RecyclerView of a SystemNotificationActivity to its
 * fields, and clears them on unbind. Both lookups are required, so the layout must contain both
 * ids. The binding can be unbound only once.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class SystemNotificationActivity_ViewBinding implements Unbinder {
  private SystemNotificationActivity target;

  /**
   * Assigns both fields right away. A missing id or a wrong view type fails here, not later.
   */
  @UiThread
  public SystemNotificationActivity_ViewBinding(SystemNotificationActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
    target.mSystemNotificationRy = Utils.findRequiredViewAsType(source, R.id.system_notification_ry, "field 'mSystemNotificationRy'", RecyclerView.class);
  }

  /**
   * Clears target first, so a repeated call throws IllegalStateException instead of nulling the
   * fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SystemNotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSystemNotificationRy = null;
  }
}
