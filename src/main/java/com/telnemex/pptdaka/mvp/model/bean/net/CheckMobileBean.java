/*
 * Wraps a single mobile number String, which is null until assigned.
 */
package com.telnemex.pptdaka.mvp.model.bean.net;

public class CheckMobileBean {
    public String mobile;
}
