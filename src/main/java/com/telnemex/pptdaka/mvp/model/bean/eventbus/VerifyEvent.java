/*
 * Pairs a code string with a message string; both start null.
 */
package com.telnemex.pptdaka.mvp.model.bean.eventbus;

public class VerifyEvent {
    public String code;
    public String msg;
}
