/*
 * Holds account settings as int flags plus the bound mobile, email and social account strings.
 */
package com.telnemex.pptdaka.mvp.model.bean;

public class CustomerConfigBean {

    public int flowDownload;
    public String mobile;
    public int hasPassword;
    public int acctProtectFlag;
    public String email;
    public String weixin;
    public String weibo;
    public String qq;
}
