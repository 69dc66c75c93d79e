// Plain stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): only the members this app calls.
package com.xiao.nicevideoplayer;

import java.util.Locale;

public class NiceUtil {

    private NiceUtil() {
    }

    /** Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on; "00:00" for none or less. */
    public static String formatTime(long milliseconds) {
        if (milliseconds <= 0) {
            return "00:00";
        }
        long totalSeconds = milliseconds / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
