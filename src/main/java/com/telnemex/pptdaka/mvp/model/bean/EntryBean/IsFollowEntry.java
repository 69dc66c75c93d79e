/*
 * Public-field request body naming a target customer and an integer type code.
 */
package com.telnemex.pptdaka.mvp.model.bean.EntryBean;

/**
 *  功能：是否关注提交实体
 */
public class IsFollowEntry {

    public int targetCustomerId;
    public int type;

}
