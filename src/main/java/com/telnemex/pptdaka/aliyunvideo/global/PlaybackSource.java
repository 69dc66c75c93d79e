package com.telnemex.pptdaka.aliyunvideo.global;

/**
 * What the player was last given to play: the kind of source ("localSource" for a downloaded
 * file, "vidAuth" for a video id with its play auth) and its uri (the file, or the video id).
 */
public class PlaybackSource {
    public static String sourceType;
    public static String uri;

    private PlaybackSource() {
    }
}
