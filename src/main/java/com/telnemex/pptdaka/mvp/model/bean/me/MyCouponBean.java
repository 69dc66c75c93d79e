/*
 * Serializable holder pairing a coupon total with its list of coupon entries.
 */
package com.telnemex.pptdaka.mvp.model.bean.me;

import java.io.Serializable;
import java.util.List;

public class MyCouponBean implements Serializable {

    public int total;
    public List<MyCouponListBean> list;

}
