// Stand-in for DragPhotoView (com.wc.dragphoto): a plain stand-in, only the members this app calls.
package com.wc.dragphoto.photoview;

import android.widget.ImageView;

/** A tap on the photo; x and y are fractions of the photo. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
