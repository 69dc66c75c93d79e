/*
 * Holds a content source page: title, QQ and WeChat handles, subtitle blocks, and experts reusing
 * HomeHeaderBean's nested ListBean.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import java.util.List;

public class ContentSourceDetailsBean {

    public String title;
    public String qq;
    public String subtitle1;
    public String subText1;
    public String subPhoto2;
    public String subtitle2;
    public String wechat;
    public String subtitle3;
    public String subText3;
    public List<HomeHeaderBean.ContentSourceBean.ListBean> experts;

}
