// Stand-in for the Umeng share SDK (com.umeng.socialize): a plain stand-in, only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party sign-in through WeChat, QQ and Weibo. No such service can be reached here: no
 * platform app counts as installed, and every request reports an error.
 */
public class UMShareAPI {
    /** What a sign-in request reports. */
    public static final String UNAVAILABLE = "third-party sign-in is not available";
    /** Action codes passed to the listener. */
    public static final int ACTION_AUTH = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** No platform app is installed here. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /** Reports the request as failed: no platform can be signed in to. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(UNAVAILABLE));
        }
    }

    /** Reports the authorisation as failed: no platform can be signed in to. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, ACTION_AUTH, new IllegalStateException(UNAVAILABLE));
        }
    }

    /** Nothing was authorised, so there is nothing to revoke; the listener is not called. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    /** No platform screen returns results here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
