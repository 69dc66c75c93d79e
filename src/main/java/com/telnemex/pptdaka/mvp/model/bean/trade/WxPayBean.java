package com.telnemex.pptdaka.mvp.model.bean.trade;

/**
 * WeChat prepay order, copied field by field into the SDK's PayReq.
 */
public class WxPayBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
