// Stand-in for the Umeng share SDK (com.umeng.socialize): a plain stand-in, only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share: a bitmap, a picture URL or a drawable resource. */
public class UMImage {
    private Bitmap bitmap;
    private String url;
    private int resId;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getResId() {
        return resId;
    }

    /** The picture URL, or null when the image is not a URL image. */
    public String asUrlImage() {
        return url;
    }
}
