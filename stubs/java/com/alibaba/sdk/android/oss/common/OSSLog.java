// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): only the members this app calls.
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

/** The SDK's log switch; when on, each upload is logged under the tag "OSS". */
public class OSSLog {
    private static volatile boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    public static void logDebug(String message) {
        if (enabled) {
            Log.d("OSS", message);
        }
    }
}
