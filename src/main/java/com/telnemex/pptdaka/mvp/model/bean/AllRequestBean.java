/*
 * Wraps an OkHttp Request with a selection flag that starts false.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import okhttp3.Request;

public class AllRequestBean {
    public Request request;
    public boolean isSelecte;

    public AllRequestBean(Request request) {
        this.request = request;
    }
}
