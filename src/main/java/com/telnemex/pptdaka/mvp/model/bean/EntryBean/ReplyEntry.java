/*
 * Public-field request body for replying to an assessment, keyed by assessment and customer.
 */
package com.telnemex.pptdaka.mvp.model.bean.EntryBean;

/**
 *  功能：回复评论实体
 */
public class ReplyEntry {

    public String assessmentContent;
    public int assessmentId;
    public int customerId;
    public String unionId;

}
