package com.telnemex.pptdaka.mvp.model.bean.study;

/**
 * One row of bought albums. unionAmt and assessmentValue hold decimals (0.12 and 13.6 in the
 * sample), hence double rather than int.
 */
public class AreadyBoughtAlbumBean {
    /**
     * unionPhoto : http://unionPhoto
     * unionName : 测试数据
     * customerId :
     * nickname :
     * job : 运营经理/人事经理
     * curriculumNum : 4
     * assessmentValue : 13.6
     * unionId : 12
     * learnNum : 1
     * unionAmt : 0.12
     */

    public String unionPhoto;
    public String unionName;
    public String customerId;
    public String nickname;
    public String job;
    public int curriculumNum;
    public double assessmentValue;
    public int unionId;
    public int learnNum;
    public double unionAmt;
}
