/*
 * Cash-out amounts held as floats, with snake_case names beside actualAmt.
 */
package com.telnemex.pptdaka.mvp.model.bean.net;

public class CashOutBean {
    public float serve_fee;
    public float gains_bal;
    public float recharge_bal;
    public float actualAmt;

}
