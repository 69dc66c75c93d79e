/*
 * Binds BindActivity's phone-number text and its two buttons from the layout with Butter Knife.
 * Clicks on both buttons are debounced and sent to the activity's onViewClicked. The button views
 * are kept here so unbind can detach their listeners after it has nulled the activity's three
 * fields. A second unbind throws IllegalStateException.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  private View invFriendsView;

  private View changePhoneView;

  /**
   * Each lookup is required, so a missing id or a view of another class throws with the quoted
   * description. The layout must therefore match the field types.
   */
  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhoneNumb = Utils.findRequiredViewAsType(source, R.id.tv_phone_numb, "field 'mTvPhoneNumb'", TextView.class);
    // The button is found once as a plain View and then cast, so the field and the click listener
    // share one instance.
    view = Utils.findRequiredView(source, R.id.btn_inv_friends, "field 'mBtnInvFriends' and method 'onViewClicked'");
    target.mBtnInvFriends = Utils.castView(view, R.id.btn_inv_friends, "field 'mBtnInvFriends'", Button.class);
    invFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_phone, "field 'mBtnChangePhone' and method 'onViewClicked'");
    target.mBtnChangePhone = Utils.castView(view, R.id.btn_change_phone, "field 'mBtnChangePhone'", Button.class);
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Detaching the listeners matters because each one holds the activity through target.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneNumb = null;
    target.mBtnInvFriends = null;
    target.mBtnChangePhone = null;

    invFriendsView.setOnClickListener(null);
    invFriendsView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
  }
}
