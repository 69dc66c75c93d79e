// Stand-in for the Aliyun player SDK (com.aliyun.player): a plain stand-in, only the members this app calls.
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

/** What the player knows of the prepared video. */
public class MediaInfo {
    private String videoId;
    private String title;
    private String coverUrl;
    private int duration;
    private List<TrackInfo> trackInfos = new ArrayList<>();

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /** Milliseconds. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** The tracks (definitions) of the video, as a downloader prepared them. */
    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }

    public void setTrackInfos(List<TrackInfo> trackInfos) {
        this.trackInfos = trackInfos;
    }
}
