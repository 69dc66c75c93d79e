/*
 * Serializable record of one coupon's amount, threshold, count and time window.
 */
package com.telnemex.pptdaka.mvp.model.bean.me;

import java.io.Serializable;

public class MyCouponListBean implements Serializable {

    public double amount;
    public String couponId;
    /**
     * Boxed Long, so it is null when unset, and unboxing a null value throws NullPointerException.
     */
    public Long endDate;
    public int number;
    public int resourceType;
    public long sendTime;
    public Long startDate;
    public double threshold;

}
