/*
 * Comment message record in which every field, ids and times included, is a String.
 */
package com.telnemex.pptdaka.mvp.model.bean.msg;

public class MsgCourseCommentRElvBean {

    public String customerId;
    public String commentId;
    public String nickname;
    public String photo;
    public String actionTitle;
    public String commentContent;
    /**
     * commentTime and replyTime are Strings, so any numeric use needs parsing first.
     */
    public String commentTime;
    public String replyId;
    public String replyContent;
    public String replyTime;
    public String opOpNickName;
    public String opNickName;
    public String opReplyContent;
    public String opReplyId;
    public String actionId;
    public String unionPhoto;
    public String unionId;
    public String commentType;
    /**
     * isUnread is a String here, not an int flag.
     */
    public String isUnread;
    public String actionPhoto;
    public String unionJob;
    public String unionNickName;
    public String curriculumId;
}
