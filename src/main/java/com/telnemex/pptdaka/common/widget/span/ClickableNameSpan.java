/*
 * Clickable text span that either forwards clicks to an OnLinkClickListener or, when built with a
 * customer id, opens MyHomePageActivity for that customer.
 */
package com.telnemex.pptdaka.common.widget.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;

public class ClickableNameSpan extends ClickableSpan {
    private Context context;
    private String customerId;
    private OnLinkClickListener listener;
    public ClickableNameSpan(Context context,String customerId) {
        this.context = context;
        this.customerId = customerId;
    }

    public ClickableNameSpan(Context context, OnLinkClickListener onLinkClickListener) {
        this.context = context;
        this.listener = onLinkClickListener;
    }


    /**
     * Overrides without calling super, so the underline is removed and the link color is never
     * applied; the text keeps its normal paint.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // The listener takes precedence, and customerId is used only when no listener is set.
        if(listener!=null){
            listener.onLinkClick(widget);
        }else {
            MyHomePageActivity.start(context, customerId);
        }
    }

    public interface OnLinkClickListener {
        public void onLinkClick(View widget);
    }
}
