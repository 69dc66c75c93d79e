// Stand-in for the Aliyun player SDK (com.aliyun.player): a plain stand-in, only the members this app calls.
package com.aliyun.player.nativeclass;

/** One downloadable definition of a VOD video. */
public class TrackInfo {
    private int index;
    private String vodDefinition;
    private long vodFileSize;
    private String vodFormat;
    private String vodPlayUrl;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** "LD", "SD", "HD" ... */
    public String getVodDefinition() {
        return vodDefinition;
    }

    public void setVodDefinition(String vodDefinition) {
        this.vodDefinition = vodDefinition;
    }

    /** Bytes. */
    public long getVodFileSize() {
        return vodFileSize;
    }

    public void setVodFileSize(long vodFileSize) {
        this.vodFileSize = vodFileSize;
    }

    public String getVodFormat() {
        return vodFormat;
    }

    public void setVodFormat(String vodFormat) {
        this.vodFormat = vodFormat;
    }

    public String getVodPlayUrl() {
        return vodPlayUrl;
    }

    public void setVodPlayUrl(String vodPlayUrl) {
        this.vodPlayUrl = vodPlayUrl;
    }
}
