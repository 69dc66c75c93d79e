/*
 * Binds four required views from a BlackListActivity layout to the activity's fields: a list, its
 * pull-to-refresh wrapper, a SideBar and a text view. The constructor looks up each view by id in
 * the source view and casts it, so a missing id or a view of the wrong class fails while binding.
 * unbind sets the same four fields back to null and may run only once.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.SideBar;

public class BlackListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second call is detected.
   */
  private BlackListActivity target;

  @UiThread
  public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
    this.target = target;

    target.mRcvVisited = Utils.findRequiredViewAsType(source, R.id.rcv_visited, "field 'mRcvVisited'", RecyclerView.class);
    target.mSwrvVisited = Utils.findRequiredViewAsType(source, R.id.swrv_visited, "field 'mSwrvVisited'", SwipeRefreshLayout.class);
    target.mContactRightSidrbar = Utils.findRequiredViewAsType(source, R.id.contact_right_sidrbar, "field 'mContactRightSidrbar'", SideBar.class);
    target.mContactRightDialog = Utils.findRequiredViewAsType(source, R.id.contact_right_dialog, "field 'mContactRightDialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListActivity target = this.target;
    // A null target means unbind already ran; throwing here turns a repeated unbind into an error
    // instead of letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvVisited = null;
    target.mSwrvVisited = null;
    target.mContactRightSidrbar = null;
    target.mContactRightDialog = null;
  }
}
