/*
 * Connects ChangePhoneActivity's phone text, code input and next button to views found by id, and
 * sends clicks on the button to onViewClicked. Each lookup is required and typed, so a missing id
 * or a view of the wrong class fails while binding. The button is kept so unbind can remove its
 * listener; unbind clears every bound field and may run only once.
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
import com.telnemex.pptdaka.common.widget.DeletableEditText;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Holds the next button only so unbind can detach its click listener.
   */
  private View nextButtonView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mActPhoneTv = Utils.findRequiredViewAsType(source, R.id.act_phone_tv, "field 'mActPhoneTv'", TextView.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", DeletableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextButtonView = view;
    // DebouncingOnClickListener ignores a second tap that arrives right after the first, so one
    // quick double tap leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActPhoneTv = null;
    target.mEtVerifyCode = null;
    target.mBtnNext = null;

    // The listener is removed because it holds a reference to the activity; the view is then
    // dropped.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
