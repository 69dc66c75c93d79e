/*
 * Home screen response holding a banner list and a subject icon list.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import java.util.List;

public class Home2Bean {

    public List<BannerListBean> bannerList;
    public List<SubjectListBean> subjectList;

    /**
     * Static nested, so instances can be created without an enclosing Home2Bean.
     */
    public static class BannerListBean {

        public String imgUrl;
        public int type;
        public String linkResource;
    }

    public static class SubjectListBean {

        public String iconName;
        public String iconPhoto;
        public int iconSeat;
    }
}
