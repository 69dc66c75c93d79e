// Stand-in for NotchScreenTool (com.smarx.notchlib): only the members this app calls.
package com.smarx.notchlib;

import android.graphics.Rect;

import java.util.List;

/**
 * What a notch check reports.
 */
public interface INotchScreen {

    /** Receives the result of {@link NotchScreenManager#getNotchInfo}. */
    interface NotchScreenCallback {
        void onResult(NotchScreenInfo notchScreenInfo);
    }

    /** Whether the screen has a notch, and where. */
    class NotchScreenInfo {
        public boolean hasNotch;
        public List<Rect> notchRects;
    }
}
