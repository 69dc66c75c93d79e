/*
 * Holds one discussion comment on a deck, the element type of PptDiscussionBean.assessmentList.
 */
package com.telnemex.pptdaka.mvp.model.bean.net;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class PptDiscussionListBean extends Entry {

    /**
     * commentId : 1
     * customerId : 1
     * photo : 1
     * nickname : 1
     * content : 1
     * replyCnt : 2
     * createTime : 1538542171524
     * replyId : 1
     * likeCnt : 2
     * isLiked : 0
     * authorReplyContent : 1
     */

    public Integer commentId;
    public Integer customerId;
    public String photo;
    public String nickname;
    public String content;
    public Integer replyCnt;
    public long createTime;
    public Integer likeCnt;
    public Integer isLiked;
    public String authorReplyContent;
    public String likeNicknames;//点赞列表前三名的昵称
    public Integer pptId;
}
