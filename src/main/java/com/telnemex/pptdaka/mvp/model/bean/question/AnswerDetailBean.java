/*
 * One answer with its author, content and image, plus the parent question and like state.
 */
package com.telnemex.pptdaka.mvp.model.bean.question;

public class AnswerDetailBean {

    public String answerCustomerNickname;
    public int answerId;
    public String answerCustomerPhoto;
    public int answerCustomerId;
    public long answerTime;
    public String answerContent;
    public String answerImg;

    public String questionContent;         //问题内容
    public int questionId;                //问题id
    public int isEditor;    //是否是作者自己
    /**
     * isTeacher is an int flag, like isEditor and isLike.
     */
    public int isTeacher;
    public int isLike;  //是否点赞
    public int likeCount;  //点赞数
}
