/*
 * Pairs an int value with its display name String.
 */
package com.telnemex.pptdaka.mvp.model.bean.net;

public class HotSearchBean {
    public int value;
    public String valueName;
}
