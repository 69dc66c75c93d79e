/*
 * Holds one image URL string and nothing else.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

public class EditionDataBean {


    public String imgUrl;
}
