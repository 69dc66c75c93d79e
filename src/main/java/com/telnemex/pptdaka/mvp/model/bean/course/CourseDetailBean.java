/*
 * Serializable course detail with course, teacher, tutor and pack fields. The pack section nests
 * its teacher list, and every nested class is also Serializable, which Java serialization requires
 * for the whole graph to serialize.
 */
package com.telnemex.pptdaka.mvp.model.bean.course;

import java.io.Serializable;
import java.util.List;

public class CourseDetailBean implements Serializable {

    public String courseId;
    public String courseTitle;
    public String coursePhoto;
    public String courseType;
    public String courseIntro;
    public String courseNotice;
    public String courseSectionNum;
    public String entryNum;
    /**
     * A boxed Double, so it may be null when absent; unboxing it directly would then throw.
     */
    public Double courseAmt;
    public int updateStatus;
    public String teacherId;
    public String teacherPhoto;
    public String teacherName;
    public String teacherLabels;
    public String tutorName;
    public String tutorWeChat;
    public String tutorPhoto;
    /**
     * Payment state is a String here, not a boolean or int.
     */
    public String isPay;
    public CoursePackInfoBean coursePackInfo;

    /**
     * Static nested, so it can be built without an enclosing course detail.
     */
    public static class CoursePackInfoBean implements Serializable {

        public int coursePackId;
        public String coursePackTitle;
        public String coursePackLabel;
        public String courseNum;
        public Double coursePackAmt;
        public Double coursePackSaleAmt;
        public String isPay;
        public List<TeacherListInfoBean> teacherListInfo;

        public static class TeacherListInfoBean implements Serializable{

            public String teacherName;
            public String teacherPhoto;
            public String teacherLabels;
            public String teacherShow;
            public String teacherIntro;
        }
    }
}
