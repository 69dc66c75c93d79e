/*
 * One reply under a comment. It holds the reply, action, comment and author ids, the author's
 * nickname and photo, the content, time, like count and liked flag, and the op customer id and
 * nickname.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class DynamicDatelsReplyChildBean extends Entry {
    public int replyId;
    public int actionId;
    public int commentId;
    public int customerId;

    public String nickname;
    public String photo;
    public String content;
    public long createTime;
    public int likeCnt;

    public int opCustomerId;
    public String opNickname;
    public int isLiked;
}
