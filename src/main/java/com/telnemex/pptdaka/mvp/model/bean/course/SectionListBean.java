/*
 * Course section record shared by course listing and the download feature, carrying ids, PPT and
 * video data, durations and a download index. It is Serializable, so it can be passed whole; the
 * nested enum serializes by constant name. The full constructor sets every persisted field, while
 * checkedState is never set by it and always starts as UNCHECKED. Getters and setters read and
 * write the same public fields, so both access styles stay consistent.
 */
package com.telnemex.pptdaka.mvp.model.bean.course;

import java.io.Serializable;

/**
 *  功能：章节实体对象，同时用于下载模块
 */
public class SectionListBean implements Serializable {

    /**
     * Defaults to 1 when the no-argument constructor is used; the full constructor overwrites it
     * with its last argument.
     */
    public int sectionStatus = 1;// 章节的状态

    /**
     * Three selection states for download lists; an item moves between them only through direct
     * field assignment.
     */
    public enum CheckedState {
        UNCHECKED,//未选中可下载
        CHECKED,  //已选中
        DOWNLOADED//已下载
    }

    /**
     * Not part of the full constructor, so sections built from stored values start unchecked until
     * a caller marks them.
     */
    public CheckedState checkedState = CheckedState.UNCHECKED; //章节选中状态：未选中可下载，已选中，已下载

    /**
     * Ids and sizes are boxed Longs, so they can be null, and comparing them with == compares
     * references, not values.
     */
    public Long id;

    public Long sectionId;

    public Long bindId;

    public Long courseId;

    public String customerId;

    public String sortNum;

    public String sectionVideoId;

    public String sectionVideoCover;

    public String sectionPPTPhoto;

    public String sectionPPTNodes;

    public String sectionTitle;

    public String sectionPageNum;

    public String sectionDuration;

    public String playDuration;

    public Long sectionVideoSize;

    public Integer testFlag;

    public String downFileUrl;

    /**
     * Plain accessor pair over the public downFileUrl field; the setter's parameter name differs
     * but writes the same field.
     */
    public String getDownFileUrl() {
        return downFileUrl;
    }

    public void setDownFileUrl(String fileDownUrl) {
        this.downFileUrl = fileDownUrl;
    }

    public Long getSectionVideoSize() {
        return sectionVideoSize;
    }

    public void setSectionVideoSize(Long sectionVideoSize) {
        this.sectionVideoSize = sectionVideoSize;
    }

    public SectionListBean() {
    }

    /**
     * Arguments are assigned in declaration order with mDownloadIndex and sectionStatus last;
     * swapping same-typed String arguments would compile but store values in the wrong fields.
     */
    public SectionListBean(Long id, Long sectionId, Long bindId, Long courseId, String customerId, String sortNum,
            String sectionVideoId, String sectionVideoCover, String sectionPPTPhoto, String sectionPPTNodes,
            String sectionTitle, String sectionPageNum, String sectionDuration, String playDuration,
            Long sectionVideoSize, Integer testFlag, String downFileUrl, int mDownloadIndex, int sectionStatus) {
        this.id = id;
        this.sectionId = sectionId;
        this.bindId = bindId;
        this.courseId = courseId;
        this.customerId = customerId;
        this.sortNum = sortNum;
        this.sectionVideoId = sectionVideoId;
        this.sectionVideoCover = sectionVideoCover;
        this.sectionPPTPhoto = sectionPPTPhoto;
        this.sectionPPTNodes = sectionPPTNodes;
        this.sectionTitle = sectionTitle;
        this.sectionPageNum = sectionPageNum;
        this.sectionDuration = sectionDuration;
        this.playDuration = playDuration;
        this.sectionVideoSize = sectionVideoSize;
        this.testFlag = testFlag;
        this.downFileUrl = downFileUrl;
        this.mDownloadIndex = mDownloadIndex;
        this.sectionStatus = sectionStatus;
    }

    public String getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(String playDuration) {
        this.playDuration = playDuration;
    }

    public String getSectionDuration() {
        return sectionDuration;
    }

    public void setSectionDuration(String sectionDuration) {
        this.sectionDuration = sectionDuration;
    }

    public String getSectionPageNum() {
        return sectionPageNum;
    }

    public void setSectionPageNum(String sectionPageNum) {
        this.sectionPageNum = sectionPageNum;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public String getSectionPPTNodes() {
        return sectionPPTNodes;
    }

    public void setSectionPPTNodes(String sectionPPTNodes) {
        this.sectionPPTNodes = sectionPPTNodes;
    }

    public String getSectionPPTPhoto() {
        return sectionPPTPhoto;
    }

    public void setSectionPPTPhoto(String sectionPPTPhoto) {
        this.sectionPPTPhoto = sectionPPTPhoto;
    }

    public String getSectionVideoCover() {
        return sectionVideoCover;
    }

    public void setSectionVideoCover(String sectionVideoCover) {
        this.sectionVideoCover = sectionVideoCover;
    }

    public String getSectionVideoId() {
        return sectionVideoId;
    }

    public void setSectionVideoId(String sectionVideoId) {
        this.sectionVideoId = sectionVideoId;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public Long getBindId() {
        return bindId;
    }

    public void setBindId(Long bindId) {
        this.bindId = bindId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTestFlag() {
        return testFlag;
    }

    public void setTestFlag(Integer testFlag) {
        this.testFlag = testFlag;
    }


    /**
     * Declared after the accessors but set through the full constructor like the other fields.
     */
    public int mDownloadIndex; //本地下载需要

    /**
     * Accessor names keep the m prefix, so bean tooling sees the property as MDownloadIndex.
     */
    public int getMDownloadIndex() {
        return mDownloadIndex;
    }

    public void setMDownloadIndex(int mDownloadIndex) {
        this.mDownloadIndex = mDownloadIndex;
    }

    public int getSectionStatus() {
        return sectionStatus;
    }

    public void setSectionStatus(int sectionStatus) {
        this.sectionStatus = sectionStatus;
    }


}
