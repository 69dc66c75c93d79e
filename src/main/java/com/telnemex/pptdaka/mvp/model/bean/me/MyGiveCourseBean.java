/*
 * Course record with a nested teacher list, plus a local isExpand flag, starting false, for
 * whether all teachers are shown.
 */
package com.telnemex.pptdaka.mvp.model.bean.me;

import java.util.List;

public class MyGiveCourseBean {
    public String courseTitle;
    public int sectionNum;
    public String mobile;
    public long endDate;
    public int resourceId;
    public int status; //课程状态
    public int resourceType;
    public int id;
    public String courseLabels;
    public List<TeacherListBean> teacherList;
    public boolean isExpand = false; //是否显示所有老师

    /**
     * Static nested class, so teacher entries can be created without an outer course instance.
     */
    public static class TeacherListBean {
        public String teacherPhoto;
        public String teacherName;
    }
}
