/*
 * Account funds record pairing profile details with gains and recharge balances and a target
 * account.
 */
package com.telnemex.pptdaka.mvp.model.bean.net;

public class CapitalBean {
    public String nickname;
    public String targetAcct;
    public String targetName;
    public double gainsBal;
    public double rechargeBal;
    public String photo;
    public String mobile;
    public String customerCode;
    public String enterpriseName;

}
