package com.telnemex.pptdaka.mvp.model.bean.video;

import java.util.List;

/**
 * Play addresses of a video, one PlayInfo per definition. The names follow the video service's
 * reply, which starts them with a capital letter.
 */
public class VideoPlayAdressBean {

    public PlayInfoListBean PlayInfoList;

    public static class PlayInfoListBean {

        public List<PlayInfoBean> PlayInfo;

        public static class PlayInfoBean {
            /**
             * "LD", "SD", ...
             */
            public String Definition;
            /**
             * Size of the file in bytes.
             */
            public int Size;
            public String Format;
        }
    }
}
