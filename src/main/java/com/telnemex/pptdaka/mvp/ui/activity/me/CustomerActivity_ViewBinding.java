/*
 * Wires the customer help screen's views into fields of a CustomerActivity and sends clicks on
 * four views to its onViewClicked. Three clickable views are stored both in activity fields and
 * here; the QR image view is held only here, for its listener. unbind must run once after
 * construction; it clears the activity fields and every listener, and a second call throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

/**
 * Holds the activity and each clickable view until unbind, which needs the views to remove their
 * listeners.
 */
public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  private View viewCommonQuestionLl;

  private View viewJoinqq;

  private View viewServe;

  /**
   * The only clickable view with no matching activity field, so this is the only reference through
   * which its listener can be removed.
   */
  private View viewQrCode;

  /**
   * Must run on the main thread; every id is required, so a missing or mistyped view throws
   * IllegalStateException and the activity never gets a partial binding.
   */
  @UiThread
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mActCustomerLookmore = Utils.findRequiredViewAsType(source, R.id.act_customer_lookmore, "field 'mActCustomerLookmore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_customer_common_question_ll, "field 'mActCustomerCommonQuestionLl' and method 'onViewClicked'");
    target.mActCustomerCommonQuestionLl = Utils.castView(view, R.id.act_customer_common_question_ll, "field 'mActCustomerCommonQuestionLl'", LinearLayout.class);
    viewCommonQuestionLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_customer_joinqq, "field 'mActCustomerJoinqq' and method 'onViewClicked'");
    target.mActCustomerJoinqq = Utils.castView(view, R.id.act_customer_joinqq, "field 'mActCustomerJoinqq'", TextView.class);
    viewJoinqq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_customer_serve, "field 'mActCustomerServe' and method 'onViewClicked'");
    target.mActCustomerServe = Utils.castView(view, R.id.act_customer_serve, "field 'mActCustomerServe'", RelativeLayout.class);
    viewServe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found for its click alone, so there is no cast and no field assignment; the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onViewClicked'");
    viewQrCode = view;
    // Each listener passes the clicked view on, and onViewClicked switches on its id, so all four
    // listeners can share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerActivity target = this.target;
    // Clearing target before the work means a repeated unbind fails here instead of acting on an
    // already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActCustomerLookmore = null;
    target.mActCustomerCommonQuestionLl = null;
    target.mActCustomerJoinqq = null;
    target.mActCustomerServe = null;

    // Listeners are removed from all four views, including the QR image that has no field, so none
    // keep a path back to the activity.
    viewCommonQuestionLl.setOnClickListener(null);
    viewCommonQuestionLl = null;
    viewJoinqq.setOnClickListener(null);
    viewJoinqq = null;
    viewServe.setOnClickListener(null);
    viewServe = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
  }
}
