package com.telnemex.pptdaka.common.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Hands a picture chosen in the system picker back to the web page that asked for it (the file
 * input of a WebView). The page's callback always gets an answer: the picked picture, or null when
 * the user backed out, so the page can ask again.
 */
public class ImagePickHelper {
    private final int requestCode;
    private ValueCallback<Uri[]> filePathCallback;

    /** requestCode is the one the picker was started with; callback is the page's. */
    public ImagePickHelper(int requestCode, ValueCallback<Uri[]> filePathCallback) {
        this.requestCode = requestCode;
        this.filePathCallback = filePathCallback;
    }

    /** To be called from the activity's onActivityResult; other request codes are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || filePathCallback == null) {
            return;
        }
        Uri picked = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        filePathCallback.onReceiveValue(picked != null ? new Uri[]{picked} : null);
        filePathCallback = null;
    }
}
