/*
 * Binds NewPhoneActivity's next Button and input field from a root view by id, and sends taps on
 * the button to onViewClicked() through a debouncing listener. unbind() clears both fields and the
 * listener, and throws if it is called a second time.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.DeletableEditText;

public class NewPhoneActivity_ViewBinding implements Unbinder {
  private NewPhoneActivity target;

  /**
   * The button is kept here so that unbind() can remove its listener after target.mBtnNext has
   * been set to null.
   */
  private View btnNextView;

  @UiThread
  public NewPhoneActivity_ViewBinding(final NewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because both the listener and the Button field need it.
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", DeletableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call fail the null check above.
    this.target = null;

    target.mBtnNext = null;
    target.mEtVerifyCode = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
