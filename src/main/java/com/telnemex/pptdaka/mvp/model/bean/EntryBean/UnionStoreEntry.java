/*
 * Public-field request body for storing or unstoring; customerId is a String here, not an int.
 */
package com.telnemex.pptdaka.mvp.model.bean.EntryBean;

/**
 *  功能：浮层收藏提交实体
 */
public class UnionStoreEntry {

    public String customerId;
    public int isStore;
    public String unionId;

}
