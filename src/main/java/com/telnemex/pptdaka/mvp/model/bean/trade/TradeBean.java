package com.telnemex.pptdaka.mvp.model.bean.trade;

/**
 * A trade made for a purchase; its tradeId is what the Alipay and WeChat pay calls take.
 */
public class TradeBean {
    public String tradeId;
}
