/*
 * Question summary with counts and an image, plus one answer's content and author details.
 */
package com.telnemex.pptdaka.mvp.model.bean.question;

public class OnlineAnswerBean {
    public String answerContent;
    public int answerCount;
    public int answerCustomerId;
    public int browseCount;
    public int questionId;
    /**
     * isTeacher is an int flag.
     */
    public int isTeacher;
    public String answerCustomerPhoto;
    public String answerCustomerNickname;
    public String questionImg;
    public String answerImg;
    public String questionContent;
    public int answerId;
}
