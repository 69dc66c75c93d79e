/*
 * Works listing made of a curriculum count plus a list of nested per-work entries.
 */
package com.telnemex.pptdaka.mvp.model.bean.net;

import java.util.List;

public class MyWorksItemBean {

    public int countCurriculum;

    public List<UnionListBean> unionList;

    /**
     * Static nested entry holding one work's stats, price, module and update time.
     */
    public static class UnionListBean {
        public long updateTime;
        public int unionId;
        public int playNum;
        public double assessmentValue;
        public int unionModule;
        public int learnNum;
        public String unionName;
        public double unionAmt;
        public int curriculumNum;
        public String unionPhoto;
    }
}
