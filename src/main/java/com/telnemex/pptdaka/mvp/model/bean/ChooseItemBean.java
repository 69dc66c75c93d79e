/*
 * Describes one curriculum item, mixing private fields reached through getters and setters with
 * public fields read directly, such as PPT photos, nodes, duration text and video size. Flags such
 * as isFine, isFree and isPlay are stored as ints, while isDownload is a boolean.
 */
package com.telnemex.pptdaka.mvp.model.bean;

public class ChooseItemBean {


    private int curriculumId;
    private int isFine;
    /**
     * A boolean field named isDownload gets the bean-style accessor pair isDownload() and
     * setDownload(), not getIsDownload.
     */
    private boolean isDownload;
    private String curriculumName;
    private int seqNum;
    private long curriculumTime;
    private int isFree;
    private int isPlay;
    /**
     * Public int kept apart from the boolean isDownload; neither accessor reads or writes it.
     */
    public int isDownloadOrSelect; //是否下载或者选中
    public String pptPhotos;
    private int pptNum;
    public String duration; //视频时长
    public String pptNodes;
    /**
     * Stored as a long, unlike duration, which is kept as text.
     */
    public long videoSize; //视频大小
    private String vid;

    public int getIsFine() {
        return isFine;
    }

    public void setIsFine(int isFine) {
        this.isFine = isFine;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public int getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(int curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public int getPptNum() {
        return pptNum;
    }

    public void setPptNum(int pptNum) {
        this.pptNum = pptNum;
    }

    public long getCurriculumTime() {
        return curriculumTime;
    }

    public void setCurriculumTime(long curriculumTime) {
        this.curriculumTime = curriculumTime;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }
}
