package com.telnemex.pptdaka.aliyunvideo.view.contract;

/**
 * A control layer over the player.
 */
public interface VideoControl {

    /** Why the controls were hidden: by the user or timer (Normal), or because playback ended (End). */
    enum HideType {
        Normal,
        End
    }
}
