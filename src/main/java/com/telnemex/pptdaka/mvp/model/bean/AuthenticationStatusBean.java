/*
 * Holds the real-name certification status as one integer field.
 */
package com.telnemex.pptdaka.mvp.model.bean;

public class AuthenticationStatusBean {

    /**
     * 实名认证状态
     */

    public int isCertifying;
}
