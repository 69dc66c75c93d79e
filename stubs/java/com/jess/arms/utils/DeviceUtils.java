// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.utils;

import android.content.Context;

/** Screen size helpers. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Screen width in pixels. */
    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static float getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
