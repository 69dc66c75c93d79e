package com.telnemex.pptdaka.mvp.model.bean.msg;

/**
 * Every field is a String, ids and times included, so they must be parsed before numeric
 * comparison or sorting.
 */
public class AllCommentMessageBean {
    public String commentId;
    public String customerId;//评论人用户id
    public String nickname;//评论人昵称
    public String photo;//评论人头像
    public String actionTitle;//标题
    public String commentContent;//评论内容
    public String commentTime;//评论时间
    public String replyId;//回复id
    public String replyContent;//回复内容
    public String replyTime;//回复时间
    public String opOpNickName;//回复人的昵称
    public String opNickName;//原评论人昵称
    public String opReplyContent;//原评论内容
    public String opReplyId;//原评论id
    public String actionId;//动态表id
    public String unionPhoto;
    public String commentType;
    public String isUnread;
    public String actionPhoto;
}
