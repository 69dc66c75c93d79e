/*
 * Binds BindTelVerActivity's seven views from its layout with Butter Knife. The get-code link and
 * the next button also get debounced listeners that call the activity's onViewClicked, which picks
 * the action by view id. Those two views are held here so unbind can remove their listeners after
 * nulling the activity's fields. Binding must happen before the activity adds its text watchers,
 * which use the bound fields, and unbind may run only once.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class BindTelVerActivity_ViewBinding implements Unbinder {
  private BindTelVerActivity target;

  private View getCodeView;

  private View nextView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws with the quoted
   * field description. The layout must therefore contain edit_mobile and edit_code as
   * DeletableEditText and title_view as TopNavigationLayout.
   */
  @UiThread
  public BindTelVerActivity_ViewBinding(final BindTelVerActivity target, View source) {
    this.target = target;

    View view;
    // The link is found once as a plain View and then cast, so the mGetCode field and the listener
    // share one instance.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'mGetCode' and method 'onViewClicked'");
    target.mGetCode = Utils.castView(view, R.id.txt_get_code, "field 'mGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'mEditMobile'", DeletableEditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", DeletableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtFillVerify = Utils.findRequiredViewAsType(source, R.id.txt_fill_verify, "field 'txtFillVerify'", TextView.class);
    target.rlayoutFillCode = Utils.findRequiredViewAsType(source, R.id.rlayout_fill_code, "field 'rlayoutFillCode'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TopNavigationLayout.class);
  }

  /**
   * target is read into a local and nulled first, so a second unbind throws IllegalStateException
   * instead of touching fields that are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindTelVerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetCode = null;
    target.mEditMobile = null;
    target.mEditCode = null;
    target.mBtnNext = null;
    target.txtFillVerify = null;
    target.rlayoutFillCode = null;
    target.titleView = null;

    // Removing the listeners drops their hold on the activity, which they reach through target.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
