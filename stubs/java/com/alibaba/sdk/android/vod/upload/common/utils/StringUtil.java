// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload): only the members this app calls.
package com.alibaba.sdk.android.vod.upload.common.utils;

/** String checks. */
public final class StringUtil {

    private StringUtil() {
    }

    /** True for null and for the empty string; spaces count as content. */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
