package com.telnemex.pptdaka.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘 through a view: for inputs inside popups, whose window is not the activity's.
 */
public class KeyboardUtils2 {

    /** Hides the keyboard of the window the view is in. */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Focuses the view and shows the keyboard for it. */
    public static void showSoftInput(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /** Shows the keyboard when it is hidden, hides it when it is shown. */
    public static void toggleSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /** Whether the keyboard covers part of the activity's window. */
    public static boolean isSoftInputShowing(Activity activity) {
        return KeyboardUtils.getKeyboardHeight(activity) > 0;
    }
}
