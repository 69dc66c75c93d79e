/*
 * Course pack detail with its contained course list, passed between Android components as a
 * Parcelable. The outer writeToParcel and Parcel constructor handle the pack fields in one fixed
 * order and then the typed course list. The nested CourseListBean follows the same write-then-read
 * contract for its own fields, and the outer CREATOR relies on CourseListBean.CREATOR to rebuild
 * each list element.
 */
package com.telnemex.pptdaka.mvp.model.bean.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 报告包详情
 *
 */

public class CoursePackDetailBean implements Parcelable {

    public String coursePackId;
    public String coursePackCover;
    public String isPay;
    public String coursePackTitle;
    public String coursePackIntro;
    public String courseNum;
    public String coursePackNotice;
    public Double coursePackAmt;
    public Double coursePackSaleAmt;
    public List<CourseListBean> courseList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coursePackId);
        dest.writeString(this.coursePackCover);
        dest.writeString(this.isPay);
        dest.writeString(this.coursePackTitle);
        dest.writeString(this.coursePackIntro);
        dest.writeString(this.courseNum);
        dest.writeString(this.coursePackNotice);
        // writeValue is used for the boxed Doubles because it records a type tag and can carry
        // null, which writeDouble could not.
        dest.writeValue(this.coursePackAmt);
        dest.writeValue(this.coursePackSaleAmt);
        // Writes the list size and then each element through its own writeToParcel; a null list is
        // also written.
        dest.writeTypedList(this.courseList);
    }

    public CoursePackDetailBean() {
    }

    protected CoursePackDetailBean(Parcel in) {
        this.coursePackId = in.readString();
        this.coursePackCover = in.readString();
        this.isPay = in.readString();
        this.coursePackTitle = in.readString();
        this.coursePackIntro = in.readString();
        this.courseNum = in.readString();
        this.coursePackNotice = in.readString();
        // The cast matches the writeValue above; Double's class loader is enough to read a boxed
        // number back.
        this.coursePackAmt = (Double) in.readValue(Double.class.getClassLoader());
        this.coursePackSaleAmt = (Double) in.readValue(Double.class.getClassLoader());
        // Rebuilds each element through CourseListBean.CREATOR, mirroring writeTypedList.
        this.courseList = in.createTypedArrayList(CourseListBean.CREATOR);
    }

    public static final Parcelable.Creator<CoursePackDetailBean> CREATOR = new Parcelable.Creator<CoursePackDetailBean>() {
        @Override
        public CoursePackDetailBean createFromParcel(Parcel source) {
            return new CoursePackDetailBean(source);
        }

        @Override
        public CoursePackDetailBean[] newArray(int size) {
            return new CoursePackDetailBean[size];
        }
    };

    /**
     * Parcelable course entry inside a pack, with a UI selection flag that is also parceled.
     */
    public static class CourseListBean implements Parcelable {

        public String courseId;
        public String courseTitle;
        public String teacherName;
        public String teacherPhoto;
        public String courseNum;
        public String entryNum;
        public Double courseAmt;
        //是否选中
        public boolean isChecked;

        public CourseListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order differs from the field declaration order; only its match with the Parcel
            // constructor below matters, so changing one requires changing both.
            dest.writeString(this.courseTitle);
            dest.writeString(this.courseNum);
            dest.writeString(this.entryNum);
            dest.writeString(this.teacherPhoto);
            dest.writeString(this.teacherName);
            dest.writeString(this.courseId);
            dest.writeValue(this.courseAmt);
            // Parcel has no boolean writer here, so isChecked travels as a byte, 1 for true and 0
            // for false.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        protected CourseListBean(Parcel in) {
            this.courseTitle = in.readString();
            this.courseNum = in.readString();
            this.entryNum = in.readString();
            this.teacherPhoto = in.readString();
            this.teacherName = in.readString();
            this.courseId = in.readString();
            this.courseAmt = (Double) in.readValue(Double.class.getClassLoader());
            // Any nonzero byte reads back as true.
            this.isChecked = in.readByte() != 0;
        }

        public static final Parcelable.Creator<CourseListBean> CREATOR = new Parcelable.Creator<CourseListBean>() {
            @Override
            public CourseListBean createFromParcel(Parcel source) {
                return new CourseListBean(source);
            }

            @Override
            public CourseListBean[] newArray(int size) {
                return new CourseListBean[size];
            }
        };
    }
}
