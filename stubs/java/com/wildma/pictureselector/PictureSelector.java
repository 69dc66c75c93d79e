// Stand-in for PictureSelector (com.wildma.pictureselector): only the members this app calls.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

/**
 * Lets the user take or choose a picture and hands its path back to the calling activity: in
 * onActivityResult, under the request code given to create, with RESULT_OK and the path in the
 * extra {@link #IMAGE_PATH}. Here there is no camera or gallery: the picture is the file named by
 * the system property {@link #PROVIDED_FILE_PROPERTY}, which the run sets; without it the pick ends
 * as cancelled.
 */
public class PictureSelector {
    /** Extra of the result intent that holds the picture's path. */
    public static final String IMAGE_PATH = "image_Path";
    /** System property naming the file that stands for the picture the user picks. */
    public static final String PROVIDED_FILE_PROPERTY = "pictureselector.file";

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /** Lets the user choose camera or gallery, then optionally crop to cropWidth x cropHeight. */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
        selectPicture(0, cropEnabled, cropWidth, cropHeight, ratioWidth, ratioHeight);
    }

    /** Like the other form, with the source chosen by the app: 1 camera, 2 gallery. */
    public void selectPicture(int selectMode, boolean cropEnabled, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
        activity.startActivityForResult(new Intent(activity, PictureSelectActivity.class), requestCode);
    }
}
