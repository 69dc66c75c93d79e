/*
 * Connects SetSafeEmailActivity to its layout. The constructor finds the title bar, the email
 * input, the email text and the next button in the root view, stores them in the activity's
 * fields, and sends next-button clicks to onViewClicked. unbind clears those fields and detaches
 * the listener, and it works only once.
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
import com.telnemex.pptdaka.common.widget.TitleView;

public class SetSafeEmailActivity_ViewBinding implements Unbinder {
  private SetSafeEmailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same button.
   */
  private View btnNextView;

  @UiThread
  public SetSafeEmailActivity_ViewBinding(final SetSafeEmailActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'mLayoutTitleBar'", TitleView.class);
    target.mEditSafeEmail = Utils.findRequiredViewAsType(source, R.id.edit_safe_email, "field 'mEditSafeEmail'", DeletableEditText.class);
    target.mTxtSafeEmail = Utils.findRequiredViewAsType(source, R.id.txt_safe_email, "field 'mTxtSafeEmail'", TextView.class);
    // Fetched first as a plain View because it is both cast into mBtnNext and given the click
    // listener.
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
    SetSafeEmailActivity target = this.target;
    // A second unbind call stops here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTitleBar = null;
    target.mEditSafeEmail = null;
    target.mTxtSafeEmail = null;
    target.mBtnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
