/*
 * Public-field holder for one course card's values; cover is an int, unlike the String
 * teacherPhoto.
 */
package com.telnemex.pptdaka.mvp.model.bean;

public class ExcellentCourseBean {

    public int testFlag;
    public int courseId;
    public int cover;
    public String teacherPhoto;
    public String courseTitle;
    public String teacherName;
    public String university;
    public String courseNum;
    public String entryNum;
    public String courseAmt;

}
