package com.telnemex.pptdaka.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏: a screen drawn under a translucent status bar pads its content by the bar's height.
 */
public class StatusBarUtils {

    /** Whether the window draws under a translucent status bar. */
    public static boolean shouldFitStatusBar(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /** Adds the status bar height to the view's top padding. */
    public static void fitStatusBar(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(View view) {
        int resId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? view.getResources().getDimensionPixelSize(resId) : 0;
    }
}
