package com.telnemex.pptdaka.aliyunvideo.view.control;

/**
 * The player's control layer.
 */
public interface ControlView {

    /** The full-screen / small-screen button was tapped. */
    interface ScreenModeListener {
        void onScreenModeClick();
    }
}
