/*
 * Holds one notification about a dynamic post: who acted, the post and its deleted flag, comment
 * and reply ids, and the op and opOp customer, nickname, content and reply fields.
 */
package com.telnemex.pptdaka.mvp.model.bean;

public class DynamicNotificationBean {

    public String likeId;
    public String customerId;
    public String nickname;
    public String photo;
    public String actionPicture;
    public long createTime;
    public String actionTitle;
    public String actionId;
    public int actionIsDeleted;
    public String commentId;
    public String actionNickname;
    public String content;
    public String actionCustomerId;
    public int noticeType;//消息类型
    public String replyId;
    public String opCustomerId;
    public String opNickname;
    public String opContent;
    /**
     * Unread state is kept as an int, not a boolean.
     */
    public int isUnread; //是否未读
    public String opReplyId;
    public String opOpNickname;
    public String opOpCustomerId;
}
