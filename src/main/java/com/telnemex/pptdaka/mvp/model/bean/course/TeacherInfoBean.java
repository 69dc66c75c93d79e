/*
 * Serializable teacher profile with text fields and a list of show items.
 */
package com.telnemex.pptdaka.mvp.model.bean.course;

import java.io.Serializable;
import java.util.List;

public class TeacherInfoBean implements Serializable {

    public String teacherId;
    public String teacherName;
    public String teacherPhoto;
    public String teacherLabels;
    public String backgroundImg;
    public String teacherVideoCover;
    public String teacherShow;
    public String teacherIntro;
    public String hometown;
    public String major;
    public String university;
    /**
     * Each entry carries a type code with a video url and an image url.
     */
    public List<TeacherShow> showList;

    /**
     * Must be Serializable too, otherwise serializing a TeacherInfoBean with a non-null showList
     * would fail.
     */
    public static class TeacherShow implements Serializable{

        public int type;
        public String videoUrl;
        public String imgUrl;
    }
}
