/*
 * Pairs a barrage count with a list of DanmuBean entries.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import java.util.List;

/**
 * 显示全部弹幕
 */
public class AllDiscussBean {
    public int barrageCount;
    public List<DanmuBean> list;

}
