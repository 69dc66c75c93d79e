/*
 * Serializable record of one of the user's answers with its question, counts and like state. It
 * also stores an ExpandableStatusFix status through setStatus and getStatus.
 */
package com.telnemex.pptdaka.mvp.model.bean.question;

import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

import java.io.Serializable;

public class MyAnswerBean implements ExpandableStatusFix, Serializable {
    public String answerContent;
    public String answerImg;
    public int answerId;
    public long answerTime;
    public String answerCustomerPhoto;
    public String answerNickname;
    public String questionContent;
    public int questionCustomerId;
    public String questionCustomerNickname;
    public String questionCustomerPhoto;
    public int questionId;
    public int likeCount;
    public int commentCount;
    public int isLike;
    /**
     * Holds the StatusType passed to setStatus and stays null until that call.
     */
    private StatusType status;
    public int questionType;

    @Override
    public void setStatus(StatusType status) {
        this.status = status;
    }

    @Override
    public StatusType getStatus() {
        return status;
    }
}
