/*
 * Holds one published course entry in an album as public fields: ids, names, media fields, audit
 * state, and play and comment counts. Ids and times are stored as long.
 */
package com.telnemex.pptdaka.mvp.model.bean.net;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class ReleasedAlbumBean extends Entry  {
    public long unionId;//'专栏ID',
    public String unionName;//'专栏名称',
    public long curriculumId;//'课程ID',
    public long curriculumTime;//'课程的时长（秒）',
    public int auditState;//'审核中0，审核通过1，审核不通过2',
    public long createTime;//'发布时间',
    public String vid;//vid
    public String curriculumName;
    public String curriculumUrl;//播放地址
    public String unionPhoto;
    public String curriculumPhoto;
    public int playNum;//播放数量
    public int commentNum;//评论数量
}
