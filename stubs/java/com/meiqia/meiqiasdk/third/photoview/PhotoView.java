// Stand-in for the Meiqia SDK's PhotoView (com.meiqia.meiqiasdk.third.photoview): a plain stand-in, only the members this app calls.
package com.meiqia.meiqiasdk.third.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image view that shows the whole picture and reports taps on it. Zooming is left out: the
 * picture is always fitted to the view.
 */
public class PhotoView extends ImageView {
    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    private float downX;
    private float downY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setClickable(true);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (photoTapListener != null) {
            float w = getWidth();
            float h = getHeight();
            if (getDrawable() != null && w > 0 && h > 0) {
                photoTapListener.onPhotoTap(this, downX / w, downY / h);
            } else {
                photoTapListener.onOutsidePhotoTap();
            }
            handled = true;
        }
        return handled;
    }
}
