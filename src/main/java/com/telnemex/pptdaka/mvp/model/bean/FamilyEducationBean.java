/*
 * Public-field holder for one education listing's text values and an int cover.
 */
package com.telnemex.pptdaka.mvp.model.bean;

public class FamilyEducationBean {

    public String special;
    public String price;
    public String author;
    public int cover;
    public String teachingTime;
    public String university;

}
