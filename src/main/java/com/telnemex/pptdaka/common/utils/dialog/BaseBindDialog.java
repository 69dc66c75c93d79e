/*
 * Base for centred custom dialogs: on creation it inflates the subclass layout, binds views with
 * ButterKnife, wires up to two click views to onClick, lets the subclass run initViews, then sizes
 * the window to screen width minus twice horizontalMargin and to the content's measured height.
 * The ButterKnife binding made in onCreate is released when the dialog is detached from its
 * window.
 */
package com.telnemex.pptdaka.common.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnemex.pptdaka.R;

public abstract class BaseBindDialog extends Dialog implements View.OnClickListener {

    public Context context;
    /**
     * Each gets a listener only if it is non-null when onCreate reaches the checks, so it must be
     * set before or by the binding step.
     */
    protected View firstClickView, secondClickView;//为了简便,需点击的按钮至多为2个
    protected View contentView;
    private int horizontalMargin;
    private Unbinder unbinder;
    private boolean cancelOnTouchOutside = true;

    public BaseBindDialog(Context context, int horizontalMargin) {
        super(context, R.style.dialog);
        this.context = context;
        this.horizontalMargin = horizontalMargin;
    }

    /**
     * The flag is read only at the end of onCreate, so this call affects the dialog only if made
     * before the dialog is first created.
     */
    public void setCancelableOnTouchOutside(boolean cancel) {
        cancelOnTouchOutside = cancel;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        contentView = View.inflate(context, getLayoutId(), null);

        setContentView(contentView);
        unbinder = ButterKnife.bind(this);

        if (firstClickView != null) {
            firstClickView.setOnClickListener(this);
        }
        if (secondClickView != null) {
            secondClickView.setOnClickListener(this);
        }
        // Runs after binding and listener wiring, so bound fields are ready, and before measuring,
        // so any text or visibility it sets counts toward the window height.
        initViews();

        //set dialog params
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        if (hasWindowAnimation()) {
            win.setWindowAnimations(R.style.dialog_scale_anim); //添加动画
        }

        // E.g. a 1080 px wide screen with horizontalMargin 60 gives a 1080 - 120 = 960 px wide
        // window.
        lp.width = context.getResources().getDisplayMetrics().widthPixels - horizontalMargin * 2;
        // The width is measured exactly so text wraps as shown. A height spec of 0 is UNSPECIFIED
        // with size 0, so the height is the content's natural height, not capped by the screen.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY), 0);
        int height = contentView.getMeasuredHeight();
        lp.height = height;
        win.setAttributes(lp);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /**
     * 取消window默认动画
     */
    protected boolean hasWindowAnimation() {
        return true;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Checking against EMPTY and then nulling the field keeps a later detach from unbinding a
        // second time.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
