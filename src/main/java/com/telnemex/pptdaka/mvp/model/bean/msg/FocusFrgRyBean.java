/*
 * Plain record of one user entry with profile fields and an int relationType.
 */
package com.telnemex.pptdaka.mvp.model.bean.msg;

public class FocusFrgRyBean {
    public String nickname;
    public int customerType;
    public String customerId;
    public String photo;
    public String job;
    public int relationType;

}
