package com.telnemex.pptdaka.mvp.model.bean;

/**
 * customerId is a String, while both PPT counts and certifyStatus are ints.
 */
public class PPTDKInfoBean {

    public String customerId;   //作者id
    public String nickname;     //昵称
    public String photo;        //照片
    public String job;          //简介
    public int pptOnlineCnt;    //已上线ppt数
    public int pptReviewCnt;    //审核中ppt数
    public int certifyStatus;   //认证状态

}
