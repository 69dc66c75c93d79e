/*
 * Notice record joining an answer and its question, each with its own author fields and type.
 */
package com.telnemex.pptdaka.mvp.model.bean.question;

public class AnswerNoticeBean {
    public int answerType;
    public String answerContent;
    public int answerId;
    public String answerCustomerPhoto;
    public int answerCustomerId;
    public String answerImg;
    public String questionContent;
    public String questionCustomerPhoto;
    public String answerCustomerNickname;
    /**
     * type sits beside answerType and questionType as a separate int.
     */
    public int type;
    public int questionId;
    public int questionCustomerId;
    public int isTeacher;
    public String questionCustomerNickname;
    public int questionType;


}
