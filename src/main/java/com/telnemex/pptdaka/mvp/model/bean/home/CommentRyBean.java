/*
 * Models one comment with its author, counts, time and a nested list of replies. Each
 * ReplyListBean also holds the id, type and nickname of the op customer. Both classes extend
 * Entry.
 */
package com.telnemex.pptdaka.mvp.model.bean.home;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

import java.util.List;

public class CommentRyBean extends Entry {

    public int commentId;
    public String photo;
    public String nickname;
    public int customerId;
    public int customerType;
    public long createTime;
    public int likeCnt;
    public int isLiked;
    public int actionId;
    public int commentType;
    public int replyCnt;
    public String content;
    /**
     * Stays null until assigned; nothing here ties its length to replyCnt.
     */
    public List<ReplyListBean> reply;

    /**
     * Static, so replies can be built without an enclosing comment.
     */
    public static class ReplyListBean extends Entry{

        public int replyId;
        public String photo;
        public String nickname;
        public int customerId;
        public long createTime;
        public String content;
        public int likeCnt;
        public int isLiked;
        public int actionId;
        public int commentId;
        public int commentType;
        public int opCustomerId;
        public int opCustomerType;
        public String opNickname;

    }
}
