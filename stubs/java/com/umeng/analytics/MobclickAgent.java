// Stand-in for the Umeng analytics SDK (com.umeng.analytics): a plain stand-in that records nothing.
package com.umeng.analytics;

import android.content.Context;

/** Analytics calls; no analytics service is reached from here. */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId, java.util.Map<String, String> values) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }
}
