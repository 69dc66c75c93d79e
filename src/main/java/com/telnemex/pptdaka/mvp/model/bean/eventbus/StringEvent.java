/*
 * Wraps a string in an event; from stays zero unless assigned.
 */
package com.telnemex.pptdaka.mvp.model.bean.eventbus;

public class StringEvent {
    public String string;
    public int from;
    public StringEvent(String string) {
        this.string = string;
    }
}
