/*
 * Bottom-anchored, full-width dialog with four buttons that reports which one was pressed through
 * SelectListener. The constructor configures the window and shows the dialog at once, which runs
 * onCreate and binds the buttons, so setButtonTexts and setButtonsVisible can be called straight
 * after construction. Every exit (a button, the back key or a touch outside the window) cancels,
 * dismisses and then calls onSelect with an index.
 */
package com.telnemex.pptdaka.common.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.telnemex.pptdaka.R;

public class SelectDialog extends Dialog implements View.OnClickListener {

    private Button zeroButton;
    private Button oneButton;
    private Button twoButton;
    private Button cancelButton;
    private Context context;

    public SelectDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.setupWindow();
    }

    public void setupWindow() {
        Window window = getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM | Gravity.RELATIVE_LAYOUT_DIRECTION);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Outside touches are handled in onTouchEvent instead, so they can report index 0 to the
        // listener.
        setCanceledOnTouchOutside(false);

        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        // Showing here makes the dialog run onCreate during the constructor.
        this.show();
    }

    private void cancelAndDismiss() {
        this.cancel();
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select);
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        zeroButton = (Button) findViewById(R.id.btn_zero);
        oneButton = (Button) findViewById(R.id.btn_one);
        twoButton = (Button) findViewById(R.id.btn_two);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
    }

    public void setButtonTexts(String btnZeroText, String btnOneText, String btnTwoText, String btnCancelText) {
        // Null or empty text leaves the layout's text for that button.
        if (!TextUtils.isEmpty(btnZeroText))
            zeroButton.setText(btnZeroText);
        if (!TextUtils.isEmpty(btnOneText))
            oneButton.setText(btnOneText);
        if (!TextUtils.isEmpty(btnTwoText))
            twoButton.setText(btnTwoText);
        if (!TextUtils.isEmpty(btnCancelText))
            cancelButton.setText(btnCancelText);
    }

    public void setButtonsVisible(boolean btnZeroVisible, boolean btnOneVisible, boolean btnTwoVisible, boolean btnCancelVisible) {
        // Only hides; passing true does not bring back a button hidden by an earlier call.
        if (!btnZeroVisible)
            zeroButton.setVisibility(View.GONE);
        if (!btnOneVisible)
            oneButton.setVisibility(View.GONE);
        if (!btnTwoVisible)
            twoButton.setVisibility(View.GONE);
        if (!btnCancelVisible)
            cancelButton.setVisibility(View.GONE);
    }

    private void bindListeners() {
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        zeroButton.setOnClickListener(this);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP reports one back press once; returning false leaves the
                // key to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    cancelAndDismiss();
                    // listener must be set before the user can act, as every exit calls it without
                    // a null check.
                    listener.onSelect(0);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isOutsideTouch(getContext(), event)) {
            cancelAndDismiss();
            listener.onSelect(0);
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutsideTouch(Context context, MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // Coordinates are relative to the window, so a point counts as outside only when it lies
        // more than slop beyond the decor edges. E.g. with slop 16 and width 1080, x = 1100 is
        // outside but x = 1090 is not.
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * Index mapping: btn_one gives 1, btn_two 2, btn_zero 3 and btn_cancel 0, which is also what
     * back and outside taps report.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_one) {
            cancelAndDismiss();
            listener.onSelect(1);
        } else if (v.getId() == R.id.btn_two) {
            cancelAndDismiss();
            listener.onSelect(2);
        } else if (v.getId() == R.id.btn_cancel) {
            cancelAndDismiss();
            listener.onSelect(0);
        } else if (v.getId() == R.id.btn_zero) {
            cancelAndDismiss();
            listener.onSelect(3);
        }
    }

    public interface SelectListener {
        void onSelect(int index);
    }

    SelectListener listener;

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
