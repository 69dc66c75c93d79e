/*
 * Names the player's two screen modes, small and full.
 */
package com.telnemex.pptdaka.aliyunvideo.widget;

public enum ScreenMode {
    Small,
    Full
}
