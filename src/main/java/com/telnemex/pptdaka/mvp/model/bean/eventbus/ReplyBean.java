/*
 * Carries a comment id, a reply name and an opCustomerId together, all set once by the constructor
 * and exposed as public fields.
 */
package com.telnemex.pptdaka.mvp.model.bean.eventbus;

public class ReplyBean {
    public String commentId;
    public String replyName;
    public String opCustomerId;

    public ReplyBean(String commentId, String replyName, String opCustomerId) {
        this.commentId = commentId;
        this.replyName = replyName;
        this.opCustomerId = opCustomerId;
    }
}
