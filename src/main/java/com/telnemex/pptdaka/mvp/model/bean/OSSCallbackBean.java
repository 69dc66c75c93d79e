/*
 * Carries an uploaded image's remote url, local path and eTag between upload code and its callers.
 */
package com.telnemex.pptdaka.mvp.model.bean;

public class OSSCallbackBean {

    public String imageUrl;
    public String eTag;
    public String imageLocalPath;

    /**
     * Leaves eTag null until someone sets it after construction.
     */
    public OSSCallbackBean(String imageUrl, String imageLocalPath) {
        this.imageUrl = imageUrl;
        this.imageLocalPath = imageLocalPath;
    }

    public OSSCallbackBean() {
    }

    /**
     * Prints all three fields, showing null for any that were never set.
     */
    @Override
    public String toString() {
        return "OSSCallbackBean{" +
                "imageUrl='" + imageUrl + '\'' +
                ", imageLocalPath='" + imageLocalPath + '\'' +
                ", eTag='" + eTag + '\'' +
                '}';
    }
}
