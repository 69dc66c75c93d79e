package com.telnemex.pptdaka.mvp.model.bean;

/**
 * 功能：一条视频下载记录，序列化保存在 mediainfos 目录下（文件名为 vid）
 * <p>
 * The course and section it belongs to (courseBean, sectionBean) come from
 * AliyunDownloadMediaBeanExt and are null for a single PPT video.
 */
public class AliyunDownloadMediaBean extends AliyunDownloadMediaBeanExt {

    private static final long serialVersionUID = 3378051217464035946L;

    public enum Status {
        Wait,  //等待下载
        Start, //下载中
        Stop,  //已暂停
        Error  //下载出错
    }

    private String vid;
    /** Definition, e.g. "LD" or "SD". */
    private String quality;
    private String format;
    /** Video length in seconds. */
    private long duration;
    /** Video size in bytes. */
    private long size;
    /** Percentage, 0 to 100. */
    private int progress;
    /** Index of the downloaded track, used to name and delete its file. */
    private int downloadIndex;
    /** Null until a caller sets it. */
    private Status status;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getDownloadIndex() {
        return downloadIndex;
    }

    public void setDownloadIndex(int downloadIndex) {
        this.downloadIndex = downloadIndex;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
