/*
 * Response holder carrying only the int id returned after publishing.
 */
package com.telnemex.pptdaka.mvp.model.bean;

/**
 * 发布弹幕返回的实体
 */
public class PublishBarragBean {

    public int id;
}
