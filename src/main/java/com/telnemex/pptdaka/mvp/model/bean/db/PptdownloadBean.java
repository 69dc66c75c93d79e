/*
 * Keeps one downloaded-PPT row for the local database as two fields, a row key and the PPT id as
 * text, with a no-argument constructor and plain getters and setters.
 */
package com.telnemex.pptdaka.mvp.model.bean.db;

/**
 * 功能：已下载的PPT记录（greenDAO 实体）；pptId 保存该PPT的视频id
 */
public class PptdownloadBean {
    private Long id;
    private String pptId;

    public PptdownloadBean(Long id, String pptId) {
        this.id = id;
        this.pptId = pptId;
    }

    public PptdownloadBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPptId() {
        return pptId;
    }

    public void setPptId(String pptId) {
        this.pptId = pptId;
    }
}
