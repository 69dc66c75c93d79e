package com.telnemex.pptdaka.mvp.model.bean;

/**
 * A contact of the phone's address book: display name and one phone number.
 */
public class ContactBean {
    public String name;
    public String number;

    public ContactBean(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
