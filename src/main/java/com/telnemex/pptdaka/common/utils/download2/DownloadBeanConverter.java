package com.telnemex.pptdaka.common.utils.download2;

import com.telnemex.pptdaka.mvp.model.bean.AliyunDownloadMediaBean;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemBean;
import com.telnemex.pptdaka.mvp.model.bean.db.PptSelectionsBean;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;

/**
 * 描    述：下载相关Bean转换
 */
public class DownloadBeanConverter {
    /**
     * Only vid, quality and duration are set; every other field of the new bean keeps its default.
     */
    public static AliyunDownloadMediaBean toDownloadMedia(PptMessgeDatileBean pptMessgeDatileBean, String quality) {
        AliyunDownloadMediaBean mediaBean = new AliyunDownloadMediaBean();
        mediaBean.setVid(pptMessgeDatileBean.videoId);
        mediaBean.setQuality(quality);
        mediaBean.setDuration(pptMessgeDatileBean.duration);
        return mediaBean;
    }

    public static AliyunDownloadMediaBean toDownloadMedia(PPTBean curriculumBean, String quality) {
        AliyunDownloadMediaBean mediaBean = new AliyunDownloadMediaBean();
        mediaBean.setVid(curriculumBean.videoId);
        mediaBean.setQuality(quality);
        mediaBean.setDuration(curriculumBean.duration);
        return mediaBean;
    }

    /**
     * getCurriculumId must be non-null, because intValue is called on it without a check. A null
     * PPT count or sequence number becomes 0, and the record's title is stored as the curriculum
     * name.
     */
    public static ChooseItemBean toChooseItem(PptSelectionsBean pptSelectionsBean) {
        ChooseItemBean bean = new ChooseItemBean();
        bean.setCurriculumId(pptSelectionsBean.getCurriculumId().intValue());
        bean.pptPhotos = pptSelectionsBean.getPptPhotos();
        bean.pptNodes = pptSelectionsBean.getPptNodes();
        bean.setPptNum(pptSelectionsBean.getPptNum() == null ? 0 : pptSelectionsBean.getPptNum().intValue());
        bean.setSeqNum(pptSelectionsBean.getSeqNum() == null ? 0 : pptSelectionsBean.getSeqNum().intValue());
        bean.setVid(pptSelectionsBean.getVid());
        bean.setCurriculumName(pptSelectionsBean.getTitle());
        return bean;
    }

}
