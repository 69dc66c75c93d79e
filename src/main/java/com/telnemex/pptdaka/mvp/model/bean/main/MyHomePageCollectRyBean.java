package com.telnemex.pptdaka.mvp.model.bean.main;

public class MyHomePageCollectRyBean{
    /**
     * customerId : 10
     * unionName : 领域名称n
     * curriculumNum : 1
     * playNum : 1
     * nickname : null(
     * assessmentValue":null,评估价值
     * job":null,专家职位名称
     * unionAmt":null,评论总额
     * unionId":2,领域id
     * unionPhoto":null专家头像
     * }
     */

    public String customerId;
    public String unionName;
    public int curriculumNum;
    public int playNum;
    public String nickname;
    public String assessmentValue;
    public String job;
    /**
     * A primitive double cannot hold the null shown in the sample. When unset it is 0.0, which
     * looks the same as a zero amount.
     */
    public double unionAmt;
    public long unionId;
    public String unionPhoto;
}
