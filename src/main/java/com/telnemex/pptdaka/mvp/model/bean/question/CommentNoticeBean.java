/*
 * Comment notice linking a message, its parent comment and the answer it belongs to. It also keeps
 * an expand status for ExpandableStatusFix: setStatus stores it in a private field and getStatus
 * returns it, so the status is null until first set.
 */
package com.telnemex.pptdaka.mvp.model.bean.question;

import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class CommentNoticeBean implements ExpandableStatusFix {

    public String answerContent;
    public String answerCustomerId;
    public String answerCustomerPhoto;
    public String answerCustomerNickname;
    public int messageType;
    public int messageCommentId;
    public int messageCustomerId;
    public String messageContent;
    public int messageCustomerType;
    public String messageCustomerPhoto;
    public String messageCustomerNickname;
    public int parentCustomerId;
    public String parentCustomerNickname;
    public String parentCommentContent;
    public int parentCustomerType;
    public int answerType;
    public int answerCustomerType;
    public int answerId;
    /**
     * Reached only through the two accessors below.
     */
    private StatusType status;

    @Override
    public void setStatus(StatusType status) {
        this.status = status;
    }

    @Override
    public StatusType getStatus() {
        return status;
    }
}
