/*
 * Flat message record that merges comment, reply, video, course and action fields into one
 * public-field object with no logic.
 */
package com.telnemex.pptdaka.mvp.model.bean.msg;

public class MsgCourseCommentBean {
    public String customerId;

    public String opOpCustomerId;

    public String opCustomerId;

    public String videoId;

    public String videoUrl;

    /**
     * Most numeric fields here are boxed Integer or Long, so they stay null when unset and throw
     * NullPointerException if unboxed. isDelete is a primitive int and defaults to 0 instead.
     */
    public Integer noticeType;

    public String unionId;

    public String unionNickName;

    public String unionName;

    public String unionPhoto;

    public String unionType;

    public String curriculumId;

    public String curriculumPhoto;

    public Integer flowCnt;

    public Long actionId;

    public String actionTitle;

    public String actionPhoto;

    public String actionNickName;

    public Integer actionType;

    public String curriculumName;

    /**
     * commentId, replyId and opReplyId are Long here, unlike the String ids in
     * MsgCourseCommentRElvBean.
     */
    public Long commentId;

    public String commentContent;

    public Long commentTime;

    public Integer commentType;

    public String job;

    public String unionJob;

    public Long commentCnt;

    public Long replyId;

    public Integer isUnread;

    public String replyContent;

    public Long replyTime;

    public String opOpNickName;

    public Long opReplyId;

    public String opNickName;

    public String opReplyContent;

    public Integer videoWide;

    public Integer videoHigh;

    public Long praiseCnt;

    public Integer isFlow;

    public Integer isStore;

    public String nickname;

    public String photo;

    public String opJob;

    public int isDelete;

    public Long createTime;

    public Integer unionModule;

    public String informList;

    public String opInformList;

    public String actionInformList;

    public Integer isPraise;

    public Integer canComment;
}
