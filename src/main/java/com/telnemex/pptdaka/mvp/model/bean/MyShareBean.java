/*
 * Public-field holder of share link, photo, amount and count values, all as strings.
 */
package com.telnemex.pptdaka.mvp.model.bean;

public class MyShareBean {

    public String extensionURl;
    public String photo;
    public String shareAmt;
    public String shareCustomerCnt;

}
