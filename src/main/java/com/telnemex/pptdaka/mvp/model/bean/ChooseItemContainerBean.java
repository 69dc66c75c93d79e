/*
 * Groups a list of ChooseItemBean entries with its count, title, author details, pricing and
 * payment flags; only the count and the list go through accessors.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import java.util.List;

public class ChooseItemContainerBean  {


    private int curriculumNum;
    private List<ChooseItemBean> curriculumList;
    public String unionTitle; //标题
    public String photo; //头像url
    public String nickname; //昵称
     /**
      * Declared as Integer, so it can be null, while the int fields default to 0.
      */
     public Integer type;
     public String cover;
     public String historyCurriculumId;
     public int customerId;
     public int isDelete;
     public double unionAmt;
     public double saleAmt;
     public int saleType;
     public String saleEndTime;
    public int isPay; //是否需要支付
    public int isCharge;


    public int getCurriculumNum() {
        return curriculumNum;
    }

    public void setCurriculumNum(int curriculumNum) {
        this.curriculumNum = curriculumNum;
    }

    /**
     * Returns the stored list itself, which is null until set.
     */
    public List<ChooseItemBean> getCurriculumList() {
        return curriculumList;
    }

    public void setCurriculumList(List<ChooseItemBean> curriculumList) {
        this.curriculumList = curriculumList;
    }

}
