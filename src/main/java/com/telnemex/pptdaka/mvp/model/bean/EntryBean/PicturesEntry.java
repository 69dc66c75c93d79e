/*
 * Public-field request body carrying a customer's new profile and background photo values.
 */
package com.telnemex.pptdaka.mvp.model.bean.EntryBean;

/**
 *  功能：图片修改提交实体
 */
public class PicturesEntry {

    public String backgroundPhoto;
    public int customerId;
    public String photo;

}
