/*
 * Offers typed get and put helpers for booleans, strings and longs on a single private preferences
 * file. Overloads that take no Context get one from AppUtils.getContext(), so they only work once
 * that context is available. Each write uses commit, which blocks until the change is saved.
 */
package com.telnemex.pptdaka.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences封装,使用的"SharedPreferences"名称为:config
 */
public class PrefsUtils {

    /**
     * Every helper goes through this method, so all keys share one file and a key name used with
     * two different types will collide.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static void putBoolean(String key, boolean value) {
        Context context = AppUtils.getContext();
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        // An absent key reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        Context context = AppUtils.getContext();
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        Context context = AppUtils.getContext();
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        // An absent key reads as "", so a stored empty string and a missing key look the same to
        // callers.
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        Context context = AppUtils.getContext();
        return getPreferences(context).getString(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).commit();
    }

    /**
     * Returns a boxed Long; an absent key gives 0.
     */
    public static Long getLong(Context context, String key) {
        return getLong(context, key, 0);
    }

    public static Long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void removeKey(Context context, String key) {
        SharedPreferences shared = getPreferences(context);
        // The contains check skips the write entirely when the key is not there.
        if (shared.contains(key)) {
            shared.edit().remove(key).commit();
        }
    }
}
