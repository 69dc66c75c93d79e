/*
 * Serializable gift entry with title, price and detail text; price is held as display text, not a
 * number.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

import java.io.Serializable;

public class ActivitiesGiftsBean implements Serializable {

    /**
     * title : 加入服务联盟专属红包
     * price : ¥200
     * detail : 加入服务联盟
     */

    public String title;
    public String price;
    public String detail;
}
