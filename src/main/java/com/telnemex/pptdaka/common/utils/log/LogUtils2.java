/*
 * Writes error messages to the Android log under one fixed tag whenever logLevel is at least 5,
 * which its starting value of 7 meets.
 */
package com.telnemex.pptdaka.common.utils.log;

import android.util.Log;

/**
 * 这是一个较原生的log类
 */
public class LogUtils2 {
    private static final Object LOCK = new Object();
    private static String TAG = "DemoTuLiao";

    private static long lastTime = 0;
    private static int logLevel = 7;


    public static void logError(String message){
        if (logLevel >= 5 )
        Log.e(TAG, message);
    }

}
