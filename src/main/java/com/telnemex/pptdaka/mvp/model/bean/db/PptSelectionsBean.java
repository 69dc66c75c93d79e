/*
 * Holds one PPT entry of a curriculum as plain mutable state: identifiers, title, cover, size,
 * order number, page data, timing and flags, plus a selection flag and a save path. Values come in
 * through the all-field constructor or through the no-argument constructor followed by setters.
 * Getters return the stored field as is, with no conversion. The selection flag and the save path
 * each have two accessor pairs over one shared field, so a write through either name shows up
 * through the other.
 */
package com.telnemex.pptdaka.mvp.model.bean.db;

public class PptSelectionsBean {
    /**
     * A boxed Long, so it stays null until set; any boxed field must be null-checked before
     * unboxing into a primitive.
     */
    private Long id;
    private Integer pptId;
    private String vid;
    private Long curriculumId;
    private String title;
    private String cover;
    private Long size;
    private Integer seqNum; //章节下各个课程的序号
    private String curriculumName;
    private Integer pptNum;
    /**
     * Kept as a single String; nothing here splits or parses it.
     */
    private String pptPhotos;
    private String pptNodes;
    private Long curriculumTime;
    private Integer isFree;
    private Integer isPlay;
    /**
     * A primitive, so after the no-argument constructor it is false rather than null, unlike every
     * other non-String field.
     */
    private boolean isChecked;
    /**
     * Read and written both by getMSavePath/setMSavePath and by getmSavePath/setmSavePath.
     */
    private String mSavePath;

    /**
     * Assigns each argument to the field of the same name in parameter order, with no checks, so
     * null is kept for any boxed or String argument. Swapping two arguments of the same type, such
     * as pptPhotos and pptNodes, compiles silently.
     */
    public PptSelectionsBean(Long id, Integer pptId, String vid, Long curriculumId, String title,
                             String cover, Long size, Integer seqNum, String curriculumName, Integer pptNum,
                             String pptPhotos, String pptNodes, Long curriculumTime, Integer isFree, Integer
                                     isPlay, boolean isChecked, String mSavePath) {
        this.id = id;
        this.pptId = pptId;
        this.vid = vid;
        this.curriculumId = curriculumId;
        this.title = title;
        this.cover = cover;
        this.size = size;
        this.seqNum = seqNum;
        this.curriculumName = curriculumName;
        this.pptNum = pptNum;
        this.pptPhotos = pptPhotos;
        this.pptNodes = pptNodes;
        this.curriculumTime = curriculumTime;
        this.isFree = isFree;
        this.isPlay = isPlay;
        this.isChecked = isChecked;
        this.mSavePath = mSavePath;
    }

    /**
     * Leaves every reference field null and isChecked false until the setters fill them.
     */
    public PptSelectionsBean() {
    }

    public Integer getIsPlay() {
        return isPlay;
    }

    /**
     * Stores the value as given, null included.
     */
    public void setIsPlay(Integer isPlay) {
        this.isPlay = isPlay;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Long getCurriculumTime() {
        return curriculumTime;
    }

    public void setCurriculumTime(Long curriculumTime) {
        this.curriculumTime = curriculumTime;
    }

    public Integer getPptNum() {
        return pptNum;
    }

    public void setPptNum(Integer pptNum) {
        this.pptNum = pptNum;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public Integer getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(Integer seqNum) {
        this.seqNum = seqNum;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(Long curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public Integer getPptId() {
        return pptId;
    }

    public void setPptId(Integer pptId) {
        this.pptId = pptId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the same field as isChecked(); setIsChecked and setChecked overwrite each other.
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getMSavePath() {
        return mSavePath;
    }

    public void setMSavePath(String mSavePath) {
        this.mSavePath = mSavePath;
    }

    /**
     * Reads the field that getIsChecked() also reads.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns the same field as getMSavePath(), so both names always agree.
     */
    public String getmSavePath() {
        return mSavePath;
    }

    /**
     * Overwrites the value that setMSavePath stored, and the reverse.
     */
    public void setmSavePath(String mSavePath) {
        this.mSavePath = mSavePath;
    }

    public String getPptNodes() {
        return pptNodes;
    }

    public void setPptNodes(String pptNodes) {
        this.pptNodes = pptNodes;
    }

    public String getPptPhotos() {
        return pptPhotos;
    }

    public void setPptPhotos(String pptPhotos) {
        this.pptPhotos = pptPhotos;
    }
}
