/*
 * Serializable record of one activity: id, creation time, url, introduction, contact details,
 * title and integer state.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import java.io.Serializable;

public class ActivityManageBean implements Serializable {

    public String activityId;
    public long createTime;
    public String url;
    public String introduction;
    public String contactName;
    public String contactInfo;
    public String title;
    public int state;
}
