// Plain stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): only the members this app calls.
package com.xiao.nicevideoplayer;

/**
 * Only its listener interface is used here; the clarity choice itself is not offered.
 */
public class ChangeClarityDialog {

    private ChangeClarityDialog() {
    }

    public interface OnClarityChangedListener {

        /** The dialog was closed without a new clarity. */
        void onClarityNotChanged();
    }
}
