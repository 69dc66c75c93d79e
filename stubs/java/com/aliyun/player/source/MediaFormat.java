// Stand-in for the Aliyun player SDK (com.aliyun.player): a plain stand-in, only the members this app calls.
package com.aliyun.player.source;

/** Container formats of a VOD stream. */
public enum MediaFormat {
    mp4("mp4"),
    m3u8("m3u8"),
    flv("flv"),
    mp3("mp3");

    private final String format;

    MediaFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
