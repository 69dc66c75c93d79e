/*
 * Bill detail record that inherits Entry's members and adds order, amount and income fields.
 */
package com.telnemex.pptdaka.mvp.model.bean.msg;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class BillDateilBean extends Entry  {

    public String payFrom;
    public long orderId;
    public int orderType;
    public long createTime;
    public double orderAmt;
    public String buyName;
    public String pptTitle;
    public double actualIncome;
    /**
     * Unlike actualIncome, which is a double, amountOfIncome is held as a String.
     */
    public String amountOfIncome;
    public String cashTo;
    public String remark;
    public double serveFee;

}
