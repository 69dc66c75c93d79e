/*
 * Serializable list entry for a specialist: name, photo, city, job and status strings, video and
 * audio flags with two prices each, counters, star values and four album fields.
 */
package com.telnemex.pptdaka.mvp.model.bean.loginbean;

import java.io.Serializable;

public class SpecialistListBean implements Serializable {

    public String customerId;
    public String speName;
    public String spePhoto;
    public String usualCity;
    public String job;
    public String speStatus;
    public String antistop;
    public String antistopDt;
    public int vedioFlag;
    public int audioFlag;
    public double vedioPrice;
    public double vedioPriceX;
    public double audioPrice;
    public double audioPriceX;
    public int online;
    public int isCertified;
    public int fansCnt;
    public int attentionCnt;
    public int serveCnt;
    /**
     * The four album fields are declared as Object, so their content type is fixed only by the
     * code that fills them.
     */
    public Object album;
    public Object album2;
    public Object albumX;
    public Object album2X;
    public int nowSt;
    public double st;
}
