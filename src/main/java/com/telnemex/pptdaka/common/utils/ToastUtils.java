/*
 * Shows the given text as a short-duration toast in the given context.
 */
package com.telnemex.pptdaka.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示
 */
public class ToastUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
