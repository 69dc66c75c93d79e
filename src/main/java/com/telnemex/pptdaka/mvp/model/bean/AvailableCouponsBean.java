/*
 * Describes one coupon: amount, threshold, count, start and end dates, resource type and a
 * selection flag.
 */
package com.telnemex.pptdaka.mvp.model.bean;

public class AvailableCouponsBean {


    public double amount;
    public String couponId;
    public double threshold;
    public int number;
    public long startDate;
    public int resourceType;
    public long endDate;
    public boolean isSelected; //是否选中
}
