package com.telnemex.pptdaka.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Header of the PPT home page: banners, topics, the search box hint, and the experts of a content
 * source.
 */
public class HomeHeaderBean {

    public List<BannersBean> banners;
    public List<TopicsBean> topics;
    public String searchSuggestionKey;

    public static class BannersBean {
        public String img;
        public String url;
        /** A bundled image shown instead of img; 0 for none. */
        public int imgRes;
    }

    /**
     * Serializable because the topic list is passed on in a Bundle.
     */
    public static class TopicsBean implements Serializable {
        public String topicId;
        public String topicName;
        public String topicImage;
        /** A bundled icon shown instead of topicImage; 0 for none. */
        public int imgRes;
    }

    public static class ContentSourceBean {

        public static class ListBean {
            private String nickname;
            private String job;
            private String photo;
            private int unionNum;
            private int playNum;
            private int isFollow;

            public String getNickname() {
                return nickname;
            }

            public String getJob() {
                return job;
            }

            public String getPhoto() {
                return photo;
            }

            public int getUnionNum() {
                return unionNum;
            }

            public int getPlayNum() {
                return playNum;
            }

            /** 0 when not followed. */
            public int getIsFollow() {
                return isFollow;
            }
        }
    }
}
