/*
 * Bill notification record extending Entry, with trade, withdrawal and order fields.
 */
package com.telnemex.pptdaka.mvp.model.bean.msg;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class BillNotificationRyBean extends Entry {
    public long tradeTime;
    /**
     * amt is a double while tradeAmt is a float, so the two carry different precision.
     */
    public double amt;
    public float tradeAmt;
    public String message;
    public int tradeType;
    public int tradeStatus;//提现状态
    public String cashTo;//提现账户名字
    public int isUnread;
    public String remark;
    public long orderId;
    public String tradeId;
    public long createTime;
    public int orderType;

    public String payFrom;
}
