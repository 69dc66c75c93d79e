/*
 * Binds PaymentFragment's ten view fields from the source view by id, and each lookup throws if
 * the view is missing or of the wrong type. The pay button is also wired to onViewClicked through
 * ButterKnife's DebouncingOnClickListener, which ignores clicks that come too close after an
 * earlier one. unbind undoes this: it nulls every field and removes the click listener, and
 * throwing on a second call keeps the cleanup from running twice.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class PaymentFragment_ViewBinding implements Unbinder {
    private PaymentFragment target;

    /**
     * Kept after construction so that unbind can detach the click listener from the button.
     */
    private View paymentBtnView;

    @UiThread
    public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
        this.target = target;

        target.ivPptCover = Utils.findRequiredViewAsType(source, R.id.iv_ppt_img, "field 'ivPptCover'", ImageView.class);
        target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
        target.tvPptTitle = Utils.findRequiredViewAsType(source, R.id.tv_ppt_title, "field 'tvPptTitle'", TextView.class);
        target.tvPptAuthor = Utils.findRequiredViewAsType(source, R.id.tv_ppt_author, "field 'tvPptAuthor'", TextView.class);
        target.tvStudyRate = Utils.findRequiredViewAsType(source, R.id.tv_study_rate, "field 'tvStudyRate'", TextView.class);
        target.tvPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment_course_price, "field 'tvPaymentPrice'", TextView.class);
        target.tvPaymentPromotion = Utils.findRequiredViewAsType(source, R.id.tv_payment_course_promotions, "field 'tvPaymentPromotion'", TextView.class);
        target.tvPaymentRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment_real_price, "field 'tvPaymentRealPrice'", TextView.class);
        target.tvPaymentBalance = Utils.findRequiredViewAsType(source, R.id.tv_payment_balance, "field 'tvPaymentBalance'", TextView.class);
        View view;
        // Looked up once as a plain View, because the same button feeds both the field cast and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tv_payment_btn, "field 'tvPaymentBtn' and method 'onViewClicked'");
        target.tvPaymentBtn = Utils.castView(view, R.id.tv_payment_btn, "field 'tvPaymentBtn'", TextView.class);
        paymentBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view on, so onViewClicked's id switch picks the pay-button
                // branch.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPptCover = null;
        target.tvPlayCount = null;
        target.tvPptTitle = null;
        target.tvPptAuthor = null;
        target.tvStudyRate = null;
        target.tvPaymentPrice = null;
        target.tvPaymentPromotion = null;
        target.tvPaymentRealPrice = null;
        target.tvPaymentBalance = null;
        target.tvPaymentBtn = null;

        // Removing the listener means the button no longer refers to the fragment through the
        // anonymous class after unbinding.
        paymentBtnView.setOnClickListener(null);
        paymentBtnView = null;
    }
}
