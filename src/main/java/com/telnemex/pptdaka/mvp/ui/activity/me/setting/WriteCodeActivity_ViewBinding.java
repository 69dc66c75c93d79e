/*
 * Connects WriteCodeActivity to its layout. The constructor finds the phone text, the code input
 * and the next button in the root view, stores them in the activity's fields, and sends debounced
 * next-button clicks to onViewClicked.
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

public class WriteCodeActivity_ViewBinding implements Unbinder {
  private WriteCodeActivity target;

  /**
   * Held so unbind can detach the listener from the exact button it was set on.
   */
  private View btnNextView;

  @UiThread
  public WriteCodeActivity_ViewBinding(final WriteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mActPhoneTv = Utils.findRequiredViewAsType(source, R.id.act_phone_tv, "field 'mActPhoneTv'", TextView.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", DeletableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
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
    WriteCodeActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views.
    target.mActPhoneTv = null;
    target.mEtVerifyCode = null;
    target.mBtnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
