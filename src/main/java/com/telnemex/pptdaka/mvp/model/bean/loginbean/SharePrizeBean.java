/*
 * Serializable bag of share and invite strings: URLs for courses, course packs, teachers, PPTs and
 * users, plus poster, SMS, Weixin title and description texts; no logic.
 */
package com.telnemex.pptdaka.mvp.model.bean.loginbean;

import java.io.Serializable;

public class SharePrizeBean implements Serializable {

    public String inviteUrl;
    public String shareUrlCoursePack;
    public String shareUrl;
    public String shareTextPoster;
    public String shareSMSContent;
    public String shareUrlCourse;
    public String shareTextTitle;
    public String shareTextDetail;
    public String shareWeixinTitle;
    public String shareUrlTeacher;
    public String sharePPTUrl;
    public String shareUserUrl;
    public String inviteWeixinTitle;
    public String inviteWeixinDescription;
}
