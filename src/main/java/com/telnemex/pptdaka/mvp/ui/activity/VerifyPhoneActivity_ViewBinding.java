/*
 * Copies the views of a VerifyPhoneActivity layout into the activity's fields and routes taps on
 * the picture code and the next button to the activity's onViewClicked. The constructor does all
 * binding at once, and unbind undoes it. The two clickable views are also kept here, so unbind can
 * detach their listeners after the activity's fields are already null. unbind works only once per
 * binding: a second call throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.DeletableEditText;

/**
 * Binds the phone-check screen's views, with click handlers on the next button and the picture
 * code. unbind reverses this.
 */
public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, so a second unbind finds null
   * and throws IllegalStateException.
   */
  private VerifyPhoneActivity target;

  /**
   * Kept with verCodeView so unbind can remove the click listener without going through the
   * activity's fields, which it nulls first.
   */
  private View registerNextView;

  private View verCodeView;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife fails with the quoted description in its message if the id is missing from
    // source or the view has another type.
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", DeletableEditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    // The view is looked up once and used three ways: cast into the field, stored for unbind, and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.txt_ver_code, "field 'mTxtVerCode' and method 'onViewClicked'");
    target.mTxtVerCode = Utils.castView(view, R.id.txt_ver_code, "field 'mTxtVerCode'", ImageView.class);
    verCodeView = view;
    // Both listeners call the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id; the debouncing listener drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'mBtnRegisterNext' and method 'onViewClicked'");
    target.mBtnRegisterNext = Utils.castView(view, R.id.btn_register_next, "field 'mBtnRegisterNext'", Button.class);
    registerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.mLoginAccountTv = Utils.findRequiredViewAsType(source, R.id.login_account_tv, "field 'mLoginAccountTv'", TextView.class);
    target.mLoginPswTv = Utils.findRequiredViewAsType(source, R.id.login_psw_tv, "field 'mLoginPswTv'", TextView.class);
    target.mRegisterUserAgreement = Utils.findRequiredViewAsType(source, R.id.register_user_agreement, "field 'mRegisterUserAgreement'", TextView.class);
    target.mActivityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'mActivityRegister'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mEtVerifyCode = null;
    target.mTxtVerCode = null;
    target.mBtnRegisterNext = null;
    target.mLoginAccountTv = null;
    target.mLoginPswTv = null;
    target.mRegisterUserAgreement = null;
    target.mActivityRegister = null;

    // The listeners are cleared through the views held here, because the target's fields were set
    // to null just above.
    verCodeView.setOnClickListener(null);
    verCodeView = null;
    registerNextView.setOnClickListener(null);
    registerNextView = null;
  }
}
