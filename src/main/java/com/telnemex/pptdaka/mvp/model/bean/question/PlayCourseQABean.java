/*
 * Brief question entry with an id, text, ask time, answer count and image.
 */
package com.telnemex.pptdaka.mvp.model.bean.question;

public class PlayCourseQABean {
    public int questionId;
    public String questionContent;
    public long askTime;
    public int answerCount;
    public String questionImg;

}
