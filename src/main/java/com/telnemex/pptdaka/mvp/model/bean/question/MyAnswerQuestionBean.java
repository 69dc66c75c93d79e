/*
 * Five int counters for questions, answers, likes and message items.
 */
package com.telnemex.pptdaka.mvp.model.bean.question;

public class MyAnswerQuestionBean {
    public int messageCommentCount;

    public int answerLikeCount;

    public int questionCount;

    public int answerCount;

    public int messageAnswerCount;
}
