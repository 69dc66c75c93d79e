/*
 * Connects a SetPswActivity to its inflated layout. The constructor finds each required view by
 * id, casts it into the matching activity field, and attaches listeners to the confirm button and
 * the agreement text. Both listeners forward to onViewClicked. The binding keeps its own
 * references to those two views, so unbind can detach their listeners after the activity's fields
 * are set to null.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.DeletableEditText;

public class SetPswActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks the binding as released.
   */
  private SetPswActivity target;

  private View userAgreementView;

  private View registerConfirmView;

  @UiThread
  public SetPswActivity_ViewBinding(final SetPswActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has another type, and the quoted text
    // names the field in the error.
    target.mLoginAccountTv = Utils.findRequiredViewAsType(source, R.id.login_account_tv, "field 'mLoginAccountTv'", TextView.class);
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mEtPsw'", DeletableEditText.class);
    target.mLoginPswTv = Utils.findRequiredViewAsType(source, R.id.login_psw_tv, "field 'mLoginPswTv'", TextView.class);
    target.mEtConfirmPsw = Utils.findRequiredViewAsType(source, R.id.et_confirm_psw, "field 'mEtConfirmPsw'", DeletableEditText.class);
    // The button is found as a plain View so the listener can go on the same object that is cast
    // into mBtnRegisterConfirm.
    view = Utils.findRequiredView(source, R.id.btn_register_confirm, "field 'mBtnRegisterConfirm' and method 'onViewClicked'");
    target.mBtnRegisterConfirm = Utils.castView(view, R.id.btn_register_confirm, "field 'mBtnRegisterConfirm'", Button.class);
    registerConfirmView = view;
    // The debouncing listener suppresses rapid repeat clicks. The tapped view goes to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_user_agreement, "field 'mRegisterUserAgreement' and method 'onViewClicked'");
    target.mRegisterUserAgreement = Utils.castView(view, R.id.register_user_agreement, "field 'mRegisterUserAgreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.mActivityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'mActivityRegister'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPswActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginAccountTv = null;
    target.mEtPsw = null;
    target.mLoginPswTv = null;
    target.mEtConfirmPsw = null;
    target.mBtnRegisterConfirm = null;
    target.mRegisterUserAgreement = null;
    target.mActivityRegister = null;

    // Detaching the listeners stops the views from calling back into a released activity.
    registerConfirmView.setOnClickListener(null);
    registerConfirmView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
