/*
 * Connects the forgot-password activity to its layout. Each required view is found by id and cast
 * into the matching field, and the get-code and reset views send their clicks to onViewClicked.
 * unbind undoes this by setting the fields to null and removing both click listeners.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept apart from target.tvGetCode because unbind sets the activity's fields to null first and
   * still needs this view to remove its listener.
   */
  private View tvGetCodeView;

  /**
   * The reset button is never assigned to an activity field, so this reference is the only way
   * unbind can reach it.
   */
  private View resetButtonView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.topNavigationLayout = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'topNavigationLayout'", TopNavigationLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DeletableEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops repeat taps that come in quick succession and passes a single
    // tap on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordFirst = Utils.findRequiredViewAsType(source, R.id.et_password_first, "field 'etPasswordFirst'", DeletableEditText.class);
    target.etPasswordSecond = Utils.findRequiredViewAsType(source, R.id.et_password_second, "field 'etPasswordSecond'", DeletableEditText.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.login_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "method 'onViewClicked'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Throws on a second call, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationLayout = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPasswordFirst = null;
    target.etPasswordSecond = null;
    target.tvUserAgreement = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
  }
}
