/*
 * Home-page profile data for a customer. It holds identity and profile strings, industry, company
 * and proof date, relation and store settings, collection, attention and fans counters, a photo
 * list and a store list.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

import java.util.List;

public class MyHomePageBean extends Entry{

    public String customerId;
    public String customerCode;
    public String nickname;
    public String photo;
    public String sex;
    public String birthday;
    public String city;
    public String selfIntroduction;
    public String job;
    public String industryExperience;//个人经历
    public String industry;//当前项目
    public int customerType;
    public String operatorName;//运营管理员姓名
    public String enterpriseName;
    public String company;
    public long proveDate;
    public String companyCity;
    public String report;//我的报告
    public int relationType;
    public int storeOpen;//收藏开关标识，0：关闭，1：开启
    public int unionCollectCnt;
    public int attentionCnt;
    public int fansCnt;
    /**
     * photos holds typed PhotoBean entries, while unionStoreList is untyped, so the shape of its
     * elements is set only by the code that fills it.
     */
    public List<PhotoBean> photos;
    public List<Object> unionStoreList;
}
