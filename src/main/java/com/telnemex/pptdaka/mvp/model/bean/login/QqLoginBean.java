package com.telnemex.pptdaka.mvp.model.bean.login;

/**
 * User data a QQ sign-in returns through the share SDK (its map turned into JSON).
 */
public class QqLoginBean {
    public String openid;
    public String access_token;
    public String screen_name;
    public String profile_image_url;
}
