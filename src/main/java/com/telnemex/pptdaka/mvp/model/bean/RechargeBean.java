/*
 * One recharge option with money and giveaway texts plus two UI flags.
 */
package com.telnemex.pptdaka.mvp.model.bean;

public class RechargeBean {
    /**
     * All three values are Strings, so any arithmetic needs parsing by the caller.
     */
    public String money, giveawayMoney, giveawayPer;
    public boolean isChecked, isShowGiveaway; //是否选中， 是否显示赠送

    public RechargeBean(String money, String giveawayMoney, String giveawayPer) {
        this.money = money;
        this.giveawayMoney = giveawayMoney;
        this.giveawayPer = giveawayPer;
    }

    /**
     * Leaves both giveaway fields null; the booleans start false in both constructors.
     */
    public RechargeBean(String money) {
        this.money = money;
    }
}
