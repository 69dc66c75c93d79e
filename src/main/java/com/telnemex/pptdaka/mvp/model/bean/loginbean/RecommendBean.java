/*
 * Groups three lists that all use the same TopInfoBean row type: the user's own shares, an amount
 * list and a person list. Each list sits in its own nested holder, and the amount and person
 * holders also carry a ranking string.
 */
package com.telnemex.pptdaka.mvp.model.bean.loginbean;

import java.util.List;

public class RecommendBean {
    public MyShareListBean myShareList;
    public ShareAmtListBean shareAmtList;
    public SharePersonListBean sharePersonList;

    public static class MyShareListBean {
        public List<TopInfoBean> shareList;
    }

    public static class ShareAmtListBean {
        public String shareAmtRanking;
        public List<TopInfoBean> amtList;
    }

    public static class SharePersonListBean {
        public String sharePersonRanking;
        public List<TopInfoBean> personList;
    }
    
    /**
     * One row shared by all three lists; shareAmt and personNum are whole numbers, and
     * registerDate is kept as text.
     */
    public static class TopInfoBean{
        public String photo;
        public String nickname;
        public String registerDate;
        public int shareAmt;
        public int personNum;
    }
}
