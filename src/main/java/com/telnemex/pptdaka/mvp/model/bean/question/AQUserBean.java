/*
 * Minimal user profile made of photo, nickname and intro Strings.
 */
package com.telnemex.pptdaka.mvp.model.bean.question;

public class AQUserBean {
    public String photo;
    public String nickname;
    public String intro;
}
