/*
 * Serializable snapshot of a user's profile and three balances, with customerId kept as a String.
 */
package com.telnemex.pptdaka.mvp.model.bean.msg;

import java.io.Serializable;

/**
 * 通知获取个人资料
 */
public class FindMyInfoBean implements Serializable {

    public String photo;
    public String mobile;
    public double gainsBal;
    public double amt;
    public double rechargeBal;
    public String nickname;
    public String customerId;
}
