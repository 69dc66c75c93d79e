package com.telnemex.pptdaka.mvp.model.bean.main;

/**
 * All counters are primitive ints, so unset values read as 0.
 */
public class SpecHomePageBean {
    /**
     * customerType : 2
     * isAudit : 0 是否是专家
     * curriculumNum : 3
     * aFansNum : 3
     * yFansNum : 3
     * aPlayNum : 3
     * yPlayNum : 3
     * aStoreNum : 6
     * yStoreNum : 5
     */
    public int customerType;
    public int isAudit;
    public int curriculumNum;
    public int aFansNum;
    public int yFansNum;
    public int aPlayNum;
    public int yPlayNum;
    public int aStoreNum;
    public int yStoreNum;
}
