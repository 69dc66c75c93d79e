/*
 * Serializable banner record with a picture path, a jump link and display settings.
 */
package com.telnemex.pptdaka.mvp.model.bean.net;

import java.io.Serializable;

public class BannerBean implements Serializable{
    public String jumpUrl;
    public int module;
    public int pictureType;
    public int pictureStatus;
    public long startTime;

    public int isCountDown; //0 不需要, 1 需要
    /**
     * phoneType and picturePos are plain ints, and no range is enforced on them here.
     */
    public int phoneType;
    public String picturePath;
    public int picturePos;
}
