/*
 * Carries a single sharing link string, with no behavior beyond the field.
 */
package com.telnemex.pptdaka.mvp.model.bean.loginbean;

public class ShareLinkBean {

    public String sharingLink;
}
