package com.telnemex.pptdaka.mvp.model.bean.video;

/**
 * Reply of /api/video/getVideoEvidence: what the player needs to play a VOD video, the play auth
 * and the video's meta. The names follow the video service's reply, which starts them with a
 * capital letter.
 */
public class GetVideoEvidenceBean {
    /** Handed to the player with the video id (VidAuth). */
    public String PlayAuth;
    public VideoMetaBean VideoMeta;

    public static class VideoMetaBean {
        public String VideoId;
        public String Title;
        public String CoverURL;
        /** Seconds. */
        public float Duration;
    }
}
