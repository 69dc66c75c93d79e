package com.telnemex.pptdaka.mvp.model.bean.login;

/**
 * User data a WeChat sign-in returns through the share SDK (its map turned into JSON).
 */
public class WxLoginBean {
    public String openid;
    public String access_token;
    public String name;
    public String profile_image_url;
}
