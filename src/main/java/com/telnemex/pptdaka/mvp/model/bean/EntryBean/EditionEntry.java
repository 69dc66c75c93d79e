/*
 * Public-field request body holding a customer's edited profile values for submission.
 */
package com.telnemex.pptdaka.mvp.model.bean.EntryBean;

public class EditionEntry {

    public String city;
    public int customerId;
    public String nickname;
    public String photo;
    public String selfIntroduction;
    public int sex;

}
