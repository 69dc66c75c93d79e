/*
 * Pairs a list of liked PPTBean items with totalCnt, the overall count given alongside it.
 */
package com.telnemex.pptdaka.mvp.model.bean.study;

import java.util.List;

public class MyLikePPTBean {

    /**
     * list : [{"pptId":114,"title":"PPT测试标题","cover":"","nickname":"","job":"","name":"大咖","playCnt":107,"likeCnt":22,"assessmentCnt":8,"pageCnt":12,"duration":4}]
     * totalCnt : 1
     */

    public int totalCnt;
    public List<PPTBean> list;

}
