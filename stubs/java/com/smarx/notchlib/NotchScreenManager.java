// Stand-in for NotchScreenTool (com.smarx.notchlib): only the members this app calls.
package com.smarx.notchlib;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Lets a full-screen activity draw into the notch area and tells whether the screen has a notch.
 * The platform's display cutout is used (API 28 and up); older screens report no notch.
 */
public class NotchScreenManager {
    private static final NotchScreenManager INSTANCE = new NotchScreenManager();

    private NotchScreenManager() {
    }

    public static NotchScreenManager getInstance() {
        return INSTANCE;
    }

    /** Lets the window's content extend into the notch area on the short edges. */
    public void setDisplayInNotch(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }

    /** Reports the notch once the window's insets are known (at once when they already are). */
    public void getNotchInfo(Activity activity, final INotchScreen.NotchScreenCallback callback) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.post(() -> callback.onResult(readNotch(decorView)));
    }

    private static INotchScreen.NotchScreenInfo readNotch(View decorView) {
        INotchScreen.NotchScreenInfo info = new INotchScreen.NotchScreenInfo();
        info.notchRects = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = decorView.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                for (Rect rect : cutout.getBoundingRects()) {
                    info.notchRects.add(rect);
                }
            }
        }
        info.hasNotch = !info.notchRects.isEmpty();
        return info;
    }
}
