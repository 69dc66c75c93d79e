package com.telnemex.pptdaka.mvp.model.bean.trade;

/**
 * A recharge bill from /api/cashIn/generateBill; cashInId names it for the Alipay or WeChat payment.
 */
public class CashInBean {
    public long cashInId;
}
