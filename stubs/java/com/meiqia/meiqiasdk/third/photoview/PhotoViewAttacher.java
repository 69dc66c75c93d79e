// Stand-in for the Meiqia SDK's PhotoView (com.meiqia.meiqiasdk.third.photoview): a plain stand-in, only the members this app calls.
package com.meiqia.meiqiasdk.third.photoview;

import android.view.View;

public class PhotoViewAttacher {
    private PhotoViewAttacher() {
    }

    /** A tap on the photo (x, y as fractions of the photo) or beside it. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
