/*
 * One asked question with its text, image, type, and answer, browse and focus counts.
 */
package com.telnemex.pptdaka.mvp.model.bean.question;

public class MyQuestionBean {

    public int answerCount;
    public String questionContent;
    public int questionId;
    public String questionImg;
    public int browseCount;
    public int type;
    public int focusCount;
}
