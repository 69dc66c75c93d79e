/*
 * Plain record of one system notice with its text, image, link and type.
 */
package com.telnemex.pptdaka.mvp.model.bean.msg;

public class SystemNotificationRyBean {
    public long releaseTime;
    public String image;
    public String url;
    public int isUnread;
    public int sysMesType;
    public String notice;

}
