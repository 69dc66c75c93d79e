/*
 * Summary of notice categories. Order, system, ppt and action each pair a latest time, a content
 * String and a count, while fans has only fansCnt.
 */
package com.telnemex.pptdaka.mvp.model.bean.msg;

public class NoticeFragmentRyBean {
    public long orderTime; //订单时间
    public long sysTime; //系统消息时间
    public long pptTime; //ppt通知时间
    public String sysContent;
    public String orderContent;
    public String pptContent;
    public int orderCnt;
    public int sysCnt;
    public int pptCnt;
    public int fansCnt;
    public String actionContent;
    public long actionTime;
    public int actionCnt;
}
