/*
 * Holds one reply under a comment and is the element type of CurriculumCommentListBean.reply.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

/**
 * 动态评论回复
 */

public class DynamicAllReplyChildBean extends Entry {
    /**
     * commentId : 47211176905
     * replyContent : 2123
     * replyId : 47231259956
     * replyTime : 1538022059000
     */


    public long commentId;
    public String opCustomerId;
    public String opNickName;
    public String replyContent;
    public long replyId;
    public String customerId;
    public String photo;
    public String nickname;
    public long replyTime;
}
