/*
 * Holds a list of MyStudyBean rows together with total, the overall count reported beside them, as
 * in the list/total sample below.
 */
package com.telnemex.pptdaka.mvp.model.bean.study;

import java.util.List;

public class PPTStoreListBean {

    /**
     * list : [{"courseTitle":"微信规则以及案例分析","sectionTitle":"微信规则以及案例分析","teacherPhoto":"","teacherId":33,"teacherName":"","sectionId":144,"orderId":15316,"sectionNum":1,"courseStatus":3,"courseLabels":"微信中的用户画像信息如何获取?,微信的工具箱,微信的玩转方法","recordDate":1527912748000,"endDate":1528338292000,"courseId":43}]
     * total : 2
     */

    public int total;

    public List<MyStudyBean> list;

}
