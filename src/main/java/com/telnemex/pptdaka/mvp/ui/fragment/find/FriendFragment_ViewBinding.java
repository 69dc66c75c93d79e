/*
 * Binds a FriendFragment's recycler view, swipe refresh layout and login button from an inflated
 * view tree, and sends login button clicks through a debouncing listener to the fragment's
 * onClick. The constructor does all lookups at once, and unbind reverses them; unbind works only
 * once, because it clears the target reference that it checks.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the click listener after it
   * has nulled mBtnLogin.
   */
  private View btnLoginView;

  @UiThread
  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    target.mFriendFrgRy = Utils.findRequiredViewAsType(source, R.id.friend_frg_ry, "field 'mFriendFrgRy'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click wiring, which is why the error description
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing wrapper filters rapid repeated clicks before doClick forwards them to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.mFriendFrgRy = null;
    target.mSwipeRefreshLayout = null;
    target.mBtnLogin = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
