/*
 * Plain holder pairing a qq string with its key; no logic.
 */
package com.telnemex.pptdaka.mvp.model.bean.loginbean;

public class QQBean {

    public String key;
    public String qq;
}
