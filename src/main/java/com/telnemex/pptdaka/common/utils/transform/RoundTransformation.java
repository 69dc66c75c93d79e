/*
 * Glide transformation that first center-crops the bitmap to the requested size and then rounds
 * its corners, with the radius given in dp and kept in pixels. The equals, hashCode and
 * updateDiskCacheKey methods all depend on the pixel radius, so Glide's caches treat two instances
 * with the same radius as the same transformation.
 */
package com.telnemex.pptdaka.common.utils.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * des:Glide圆角变换，先居中裁剪到目标大小，再把四个角切成圆角
 */
public class RoundTransformation extends BitmapTransformation {
    private static final String ID = "com.telnemex.pptdaka.common.utils.transform.RoundTransformation";
    /**
     * Written into every disk cache key so these results stay apart from those of other
     * transformations.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /**
     * Corner radius in pixels.
     */
    private final int radiusPx;

    /**
     * @param radius corner radius in dp
     */
    public RoundTransformation(Context context, int radius) {
        // Example: radius 8 on a screen with density 2.0 gives 16 pixels.
        this.radiusPx = Math.round(radius * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropped first: the transform replaces the ImageView's own centerCrop, and rounding an
        // uncropped image would let the view cut the rounded corners off.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransformation && ((RoundTransformation) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes in as four big-endian bytes, so each radius gets its own disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
