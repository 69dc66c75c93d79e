/*
 * Holds one album entry as listed in TelnemexAlbumBean.unionList.
 */
package com.telnemex.pptdaka.mvp.model.bean.net;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class AlbumBean extends Entry{

    public int playNum;//视频数量

    public long unionId;//专栏ID',
    public String customerId;//'主播id',
    public String nickname;//'昵称',
    public String job;//'工作职位',
    public String unionPhoto;//'专辑图片',
    /**
     * Stored as a String here, unlike the double assessmentValue in AlbumDetailsBean, so it must
     * be parsed before any arithmetic.
     */
    public String assessmentValue;//'课程评分',
    public String unionName;//'专栏名称',
    public float unionAmt;
    public int unionModule;//'编辑状态类型1可编辑2不可编辑',
    public int curriculumNum;
}
