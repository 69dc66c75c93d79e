package com.telnemex.pptdaka.mvp.model.bean.study;

/**
 * Albums the user has collected. The sample's updateTime, cover, savingTime and unionIntroduction
 * have no field here, so those values are not kept.
 */
public class CollectAlbumBean {
    /**
     * unionName : 第一个专辑
     * unionId : 21
     * updateTime : 1526916877000
     * playNum : 12
     * cover :
     * savingTime : 13
     * unionIntroduction : 测试数据，测试数据，测试数据，测试数据，测试数据，测试数据，测试数据，测试数据
     * curriculumNum : 2
     * unionAmt : 20
     * customerId :
     * unionPhoto : http://
     * nickname :
     * job : CEO
     * assessmentValue : 3.45
     */

    public String unionName;
    public int unionId;
    public int playNum;
    public int curriculumNum;
    public double unionAmt;
    public String customerId;

    public String unionPhoto;
    public String nickname;
    public String job;
    public double assessmentValue;
}
