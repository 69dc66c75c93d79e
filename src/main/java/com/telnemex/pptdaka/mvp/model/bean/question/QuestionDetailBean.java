/*
 * Question detail joining the asker's fields with the linked course's title, teacher and price.
 */
package com.telnemex.pptdaka.mvp.model.bean.question;

public class QuestionDetailBean {

    public long askTime;
    public int courseId;
    public String img;
    public String questionCustomerNickname;
    /**
     * sectionNum and entryNum are Strings here, not ints.
     */
    public String sectionNum;
    public String courseTitle;
    public String teacherPhoto;
    /**
     * isEditor is an int flag.
     */
    public int isEditor;
    public String questionCustomerPhoto;
    public String courseLabels;
    public int questionCustomerId;
    public String teacherName;
    public String content;
    public String entryNum;
    public int isAsk;    //1是已经提问过了  0是没有提问过
    public double price;     //课程金额
    public int focusCount;  //关注人数
}
