/*
 * Holds one like entry, the element type loaded by PptDiscussionLikePresenter. Every field,
 * including the ids and createTime, is a String, so numeric comparison needs parsing.
 */
package com.telnemex.pptdaka.mvp.model.bean.home;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class PptLikeListBean extends Entry {

    /**
     * likeId : 1
     * commentId : 1
     * customerId : 1
     * photo : 1
     * nickname : 1
     * pptId : 1
     * createTime : 1
     */

    public String likeId;
    public String commentId;
    public String customerId;
    public String photo;
    public String nickname;
    public String pptId;
    public String createTime;
}
