package com.telnemex.pptdaka.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘与设备、版本信息
 */
public class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    /**
     * The view should already have focus; callers call requestFocus() first.
     */
    public static void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void showKeyboard(View view) {
        showSoftInput(view);
    }

    /**
     * Height in px of the part of the window hidden below the visible frame, less the navigation
     * bar, so 0 while the keyboard is closed.
     */
    public static int getKeyboardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int hidden = decorView.getBottom() - rect.bottom;
        int navBarId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navBarHeight = navBarId > 0 ? activity.getResources().getDimensionPixelSize(navBarId) : 0;
        return Math.max(hidden - navBarHeight, 0);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The version name, as sent in the "appVersion" request field.
     */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * Android release, e.g. "9".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * The Android API level as a string, e.g. "28". The context is not needed.
     */
    public static String getApiVersion(Context context) {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * "" without READ_PHONE_STATE. From Android 10 the IMEI is closed to ordinary apps even with
     * the permission, which also gives "".
     */
    public static String getImei(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
