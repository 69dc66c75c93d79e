/*
 * Connects the verify-code activity to its layout. Required views are found by id and cast into
 * the activity's fields, and the get-code and next views both send clicks to onViewClicked through
 * debouncing listeners. unbind sets every field to null, removes both listeners and can run only
 * once.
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

public class GetVerifyCodeActivity_ViewBinding implements Unbinder {
  private GetVerifyCodeActivity target;

  /**
   * Kept as its own reference because unbind clears the activity's fields before it removes the
   * listeners.
   */
  private View tvGetCodeView;

  private View nextButtonView;

  @UiThread
  public GetVerifyCodeActivity_ViewBinding(GetVerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginAccountTv = Utils.findRequiredViewAsType(source, R.id.login_account_tv, "field 'mLoginAccountTv'", TextView.class);
    // The description names both the field and the method, so the error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVerifyDes = Utils.findRequiredViewAsType(source, R.id.tv_verify_des, "field 'mTvVerifyDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register_verifycode_next, "field 'mBtnRegisterVerifycodeNext' and method 'onViewClicked'");
    target.mBtnRegisterVerifycodeNext = Utils.castView(view, R.id.btn_register_verifycode_next, "field 'mBtnRegisterVerifycodeNext'", Button.class);
    nextButtonView = view;
    // Both click listeners call the same onViewClicked, which tells the two views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRegisterUserAgreement = Utils.findRequiredViewAsType(source, R.id.register_user_agreement, "field 'mRegisterUserAgreement'", TextView.class);
    target.mActivityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'mActivityRegister'", LinearLayout.class);
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mVerifyCode'", DeletableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVerifyCodeActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginAccountTv = null;
    target.mTvGetCode = null;
    target.mTvVerifyDes = null;
    target.mBtnRegisterVerifycodeNext = null;
    target.mRegisterUserAgreement = null;
    target.mActivityRegister = null;
    target.mVerifyCode = null;

    // Listeners are removed after the fields are cleared, through the saved view references.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
