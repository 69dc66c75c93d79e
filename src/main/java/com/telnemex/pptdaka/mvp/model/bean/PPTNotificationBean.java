/*
 * Flat notification record combining the notice itself, the commenter, and a snapshot of the
 * related PPT's display data. Identifiers are Strings while counters, flags and type codes are
 * ints, and both timestamps are longs.
 */
package com.telnemex.pptdaka.mvp.model.bean;

public class PPTNotificationBean {

    public int noticeType;
    public String commentNickname;
    public String commentCustomerId;
    public int isUnread;
    public String commentId;
    public String replyId;
    public String content;
    public String likeId;
    public String customerId;
    public String nickname;
    public String photo;
    /**
     * A long, so it can hold a millisecond-scale time value without overflow.
     */
    public long createTime;
    public String commentContent;
    public String pptAuthorJob;
    public int pptOfferType;
    public String pptCover;
    public int pptIsRemoved;
    public int pptIsFine;
    public int pptPageCnt;
    public int pptDuration;
    public long pptCreateTime;
    public String pptSubtitle;
    public int pptLikeCnt;
    public String pptId;
    public String pptTitle;
    public int pptType;
    public String pptAuthorName;
    public int pptPlayCnt;

}
