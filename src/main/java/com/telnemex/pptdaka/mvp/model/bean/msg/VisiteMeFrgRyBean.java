/*
 * Visitor record with profile fields and an isSeleted flag that starts false.
 */
package com.telnemex.pptdaka.mvp.model.bean.msg;

public class VisiteMeFrgRyBean {
    public int seeId;
    public int isCertified;
    public String nickname;
    public int customerId;
    public String photo;
    public long createTime;
    public String job;
    public boolean isSeleted;
}
