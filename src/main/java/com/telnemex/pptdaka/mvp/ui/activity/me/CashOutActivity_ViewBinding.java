/*
 * Wires the cash-out screen's views into fields of a CashOutActivity and routes clicks on three of
 * them to its single onViewClicked handler. The constructor looks each view up by id inside the
 * source view and assigns it to the activity. It also keeps the three clickable views in this
 * object so unbind can detach their listeners later. unbind must run exactly once after
 * construction; it clears every field it set, removes the listeners and leaves this binder
 * unusable.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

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

/**
 * Holds the bound activity and the clickable views between construction and unbind; the activity
 * reference also serves as the "still bound" marker.
 */
public class CashOutActivity_ViewBinding implements Unbinder {
  private CashOutActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same view is also stored in the
   * activity's mActCashOutCodetv field, which unbind clears separately.
   */
  private View viewCashOutCodetv;

  private View viewCashOutAll;

  private View viewCashOutApplyfor;

  /**
   * Must run on the main thread. Every lookup is required: a missing id throws
   * IllegalStateException with the quoted description in its message, and a view of another type
   * fails the cast, so the layout and these fields must change together.
   */
  @UiThread
  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    target.mActCashOutGianzibi = Utils.findRequiredViewAsType(source, R.id.act_cash_out_gianzibi, "field 'mActCashOutGianzibi'", TextView.class);
    target.mActCashoutFiveTv = Utils.findRequiredViewAsType(source, R.id.act_cashout_five_tv, "field 'mActCashoutFiveTv'", TextView.class);
    target.mActCashOutFivegain = Utils.findRequiredViewAsType(source, R.id.act_cash_out_fivegain, "field 'mActCashOutFivegain'", TextView.class);
    target.mActCashOutTv1 = Utils.findRequiredViewAsType(source, R.id.act_cash_out_tv1, "field 'mActCashOutTv1'", TextView.class);
    target.mActCashOutNameet = Utils.findRequiredViewAsType(source, R.id.act_cash_out_nameet, "field 'mActCashOutNameet'", EditText.class);
    target.mActCashOutTv2 = Utils.findRequiredViewAsType(source, R.id.act_cash_out_tv2, "field 'mActCashOutTv2'", TextView.class);
    target.mActCashOutZhifubaoet = Utils.findRequiredViewAsType(source, R.id.act_cash_out_zhifubaoet, "field 'mActCashOutZhifubaoet'", DeletableEditText.class);
    target.mActCashOutTv3 = Utils.findRequiredViewAsType(source, R.id.act_cash_out_tv3, "field 'mActCashOutTv3'", TextView.class);
    // Clickable views are first found as a plain View so the one object can be cast into the field
    // and also given a listener; the description names the click method so an error points at both
    // uses.
    view = Utils.findRequiredView(source, R.id.act_cash_out_codetv, "field 'mActCashOutCodetv' and method 'onViewClicked'");
    target.mActCashOutCodetv = Utils.castView(view, R.id.act_cash_out_codetv, "field 'mActCashOutCodetv'", TextView.class);
    viewCashOutCodetv = view;
    // The debounced listener drops a rapid repeat click before passing the view on; the shared
    // handler tells the three buttons apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActCashOutCodeet = Utils.findRequiredViewAsType(source, R.id.act_cash_out_codeet, "field 'mActCashOutCodeet'", EditText.class);
    target.mActCashOutTv4 = Utils.findRequiredViewAsType(source, R.id.act_cash_out_tv4, "field 'mActCashOutTv4'", TextView.class);
    target.mActCashOutMoneyet = Utils.findRequiredViewAsType(source, R.id.act_cash_out_moneyet, "field 'mActCashOutMoneyet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_cash_out_all, "field 'mActCashOutAll' and method 'onViewClicked'");
    target.mActCashOutAll = Utils.castView(view, R.id.act_cash_out_all, "field 'mActCashOutAll'", TextView.class);
    viewCashOutAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActCashOutTv5 = Utils.findRequiredViewAsType(source, R.id.act_cash_out_tv5, "field 'mActCashOutTv5'", TextView.class);
    target.mActCashOutMoneytv = Utils.findRequiredViewAsType(source, R.id.act_cash_out_moneytv, "field 'mActCashOutMoneytv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_cash_out_applyfor, "field 'mActCashOutApplyfor' and method 'onViewClicked'");
    target.mActCashOutApplyfor = Utils.castView(view, R.id.act_cash_out_applyfor, "field 'mActCashOutApplyfor'", TextView.class);
    viewCashOutApplyfor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears all bindings once; afterwards the activity's bound fields are null, so the activity
   * must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling target first means a second unbind call fails the null check and
    // throws instead of clearing twice.
    CashOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActCashOutGianzibi = null;
    target.mActCashoutFiveTv = null;
    target.mActCashOutFivegain = null;
    target.mActCashOutTv1 = null;
    target.mActCashOutNameet = null;
    target.mActCashOutTv2 = null;
    target.mActCashOutZhifubaoet = null;
    target.mActCashOutTv3 = null;
    target.mActCashOutCodetv = null;
    target.mActCashOutCodeet = null;
    target.mActCashOutTv4 = null;
    target.mActCashOutMoneyet = null;
    target.mActCashOutAll = null;
    target.mActCashOutTv5 = null;
    target.mActCashOutMoneytv = null;
    target.mActCashOutApplyfor = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listener objects after unbinding.
    viewCashOutCodetv.setOnClickListener(null);
    viewCashOutCodetv = null;
    viewCashOutAll.setOnClickListener(null);
    viewCashOutAll = null;
    viewCashOutApplyfor.setOnClickListener(null);
    viewCashOutApplyfor = null;
  }
}
