/*
 * Connects ModifyPwdActivity's view fields to views found by id under a given root view, and
 * routes taps on the confirm button to target.onViewClicked(). The constructor fills three
 * DeletableEditText fields, the confirm Button and the TitleView, and Utils fails if a view is
 * missing or has another type. unbind() nulls every one of those fields and removes the click
 * listener. It may run only once.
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
import com.telnemex.pptdaka.common.widget.TitleView;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * The button is kept in its own field so that unbind() can still remove the listener after
   * target.mBtnConfirm has been set to null.
   */
  private View btnConfirmView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mActModifyPwdOldpwd = Utils.findRequiredViewAsType(source, R.id.act_modify_pwd_oldpwd, "field 'mActModifyPwdOldpwd'", DeletableEditText.class);
    target.mActModifyPwdNewpwd = Utils.findRequiredViewAsType(source, R.id.act_modify_pwd_newpwd, "field 'mActModifyPwdNewpwd'", DeletableEditText.class);
    target.mActModifyPwdNewpwdAgain = Utils.findRequiredViewAsType(source, R.id.act_modify_pwd_newpwd_again, "field 'mActModifyPwdNewpwdAgain'", DeletableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener ignores repeat taps that come in quick succession, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind() call fails the check above instead
    // of doing nothing.
    this.target = null;

    target.mActModifyPwdOldpwd = null;
    target.mActModifyPwdNewpwd = null;
    target.mActModifyPwdNewpwdAgain = null;
    target.mBtnConfirm = null;
    target.titleView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
