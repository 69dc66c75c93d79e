/*
 * Holds the url and bizNo returned for the Zhima authorization step.
 */
package com.telnemex.pptdaka.mvp.model.bean;

/**
 * 芝麻信用认证时传去支付宝授权的zhimaCustomerCertification
 */

public class ZhiMaAuthBean {

    public String url;
    public String bizNo;
}
