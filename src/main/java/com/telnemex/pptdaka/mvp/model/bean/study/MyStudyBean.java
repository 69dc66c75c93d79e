/*
 * A study record that a multi-type list can show as a header row or a data row, chosen by
 * itemType; it also implements Serializable.
 */
package com.telnemex.pptdaka.mvp.model.bean.study;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * "list": [
 * "courseTitle": "课程名称",
 * "sectionTitle: "单章名称",
 * "teacherPhoto": "http",
 * "teacherId": 1,
 * "teacherName": "讲师名称",
 * "sectionId": 1,
 * "orderId": 1,
 * "sectionNum": 1,
 * "courseStatus": ,
 * "courseLabels": "",
 * "recordDate": 1526448000000,
 * "endDate": 1526364000000,
 * "courseId": 2
 */
public class MyStudyBean implements MultiItemEntity, Serializable {


    public int studyId;
    public String courseTitle;
    public String sectionTitle;
    public String teacherPhoto;
    public int teacherId;
    public String teacherName;
    public int sectionId;
    public int orderId;
    public int sectionNum;
    public int courseStatus;
    public String courseLabels;
    public long recordDate;
    public long endDate;
    public int courseId;
    //是否选中
    public boolean isChecked;

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DATA = 2;

    public String headerTitle;
    public int itemType;

    /**
     * This is the only constructor, so each instance fixes its row kind and header title up front;
     * data rows can pass null for the title and then have their public fields set directly.
     */
    public MyStudyBean(int itemType, String headerTitle) {
        this.itemType = itemType;
        this.headerTitle = headerTitle;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
