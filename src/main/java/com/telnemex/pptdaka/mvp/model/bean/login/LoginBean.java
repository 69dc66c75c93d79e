/*
 * Holds the fields returned by a login: customer code and id, nickname, photo and token.
 */
package com.telnemex.pptdaka.mvp.model.bean.login;

public class LoginBean {
    public String customerCode;
    public String customerId;
    public String nickname;
    public String photo;
    public String token;
}
