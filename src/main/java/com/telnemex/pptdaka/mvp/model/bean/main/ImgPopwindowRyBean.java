/*
 * Single-string holder with no other state or behavior.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

public class ImgPopwindowRyBean {
    /**
     *   按钮显示的布局
     */
    public String item;
}
