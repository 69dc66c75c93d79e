// Plain stand-in for Tencent MTA analytics (com.tencent.stat): only the members this app calls.
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

/**
 * Analytics can't be reached here: events are accepted and dropped.
 */
public class StatService {

    private StatService() {
    }

    /** Reports a custom event with key-value properties; nothing is sent. */
    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }
}
