// Stand-in for the Aliyun player SDK (com.aliyun.player): a plain stand-in, only the members this app calls.
package com.aliyun.player.source;

/**
 * A VOD video given by its id and a play auth. The play auth is what the VOD service issues for
 * the video: Base64 of a JSON object whose "VideoMeta" holds VideoId, Title, CoverURL and
 * Duration (seconds).
 */
public class VidAuth {
    private String vid;
    private String playAuth;
    private String region;
    private String title;
    private String coverPath;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
