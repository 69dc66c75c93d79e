/*
 * Today's counts of sections, duration and comments as ints.
 */
package com.telnemex.pptdaka.mvp.model.bean;

//今日学习次数
public class TodayStudyRecordBean {

    public int sectionNum;
    public int duration;
    public int commentNum;

}
