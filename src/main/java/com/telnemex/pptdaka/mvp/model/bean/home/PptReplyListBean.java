/*
 * Holds one reply entry, the element type listed by ForwardRyPresenter. All fields, including the
 * ids and createTime, are Strings rather than numbers.
 */
package com.telnemex.pptdaka.mvp.model.bean.home;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class PptReplyListBean extends Entry {
    /**
     * pptId : 1
     * commentId : 1
     * replyId : 1
     * customerId : 1
     * photo : 1
     * nickname : 1
     * createTime : 1
     * content : 1
     */

    public String pptId;
    public String commentId;
    public String replyId;
    public String customerId;
    public String photo;
    public String nickname;
    public String createTime;
    public String content;
}
