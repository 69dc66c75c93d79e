/*
 * Course or course-pack row that is also a list item for a multi-type adapter. getItemType returns
 * the stored itemType, so one list can mix pinned header rows (TYPE_HEADER, carrying
 * pinnedHeaderName) with course rows (TYPE_DATA, carrying the public course fields). The
 * two-argument constructor sets both type and header name. The no-argument constructor leaves
 * itemType at 0 until setItemType runs.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CourseListBean implements MultiItemEntity,Serializable{
    /**
     * 课程id
     */
    public String courseId;
    /**
     * 课程名称
     */
    public String courseTitle;
    /**
     * 课程标签
     */
    public String courseLabels;
    /**
     * 老师头像
     */
    public String teacherPhoto;
    /**
     * 老师姓名
     */
    public String teacherName;
    /**
     * 课程价格
     */
    public double courseAmt;
    /**
     * 付费试听开关（1.开 0.关）
     */
    public int testFlag;
    /**
     * 销售价格
     */
    public double saleAmt;
    /**
     * 课程类别（1.课程 2.课程包）
     */
    public int courseType;
    /**
     * 报名人数
     */
    public int enrollNum;
    /**
     * 是否已购买（0.否 1.是）
     */
    public int isPay;
    /**
     * 视频节数
     */
    public int sectionNum;
    /**
     * 课程封面是否选择（0.否 1.是）
     */
    public int isFree;


    /**
     * 老师列表
     */
    public List<TeacherList> teacherList;
    /**
     * Non-static inner class, so each TeacherList holds a reference to its enclosing
     * CourseListBean, and Java serialization of a teacher also writes that outer bean.
     */
    public class TeacherList implements Serializable {
        /**
         * 老师头像
         */
        public String teacherPhoto;
        /**
         * 老师名称
         */
        public String teacherName;
        /**
         * 老师展示信息
         */
        public String teacherShow;
        /**
         * 老师标签
         */
        public String teacherLabels;
        /**
         * 相识简介
         */
        public String teacherIntro;
    }

    /**
     * Stores the type exactly as given; it is not forced to TYPE_HEADER, so a header row depends
     * on the value passed in.
     */
    public CourseListBean(String pinnedHeaderName, int itemType) {
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
    }

    /**
     * Kept private and read only through getItemType; without the two-argument constructor or
     * setItemType it stays 0, which matches neither constant.
     */
    private int itemType;

    /**
     * The two values getItemType is meant to return, telling header rows from course rows.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;

    /**
     * getItemType returns 0 and pinnedHeaderName is null until they are set.
     */
    public CourseListBean() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * intercept single head flag
     */
    public String pinnedHeaderName;


}
