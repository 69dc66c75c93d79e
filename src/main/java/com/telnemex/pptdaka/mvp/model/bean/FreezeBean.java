/*
 * Response holder whose whole payload is a single int data value.
 */
package com.telnemex.pptdaka.mvp.model.bean;

public class FreezeBean {

    public int data;
}
