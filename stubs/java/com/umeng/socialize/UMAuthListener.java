// Stand-in for the Umeng share SDK (com.umeng.socialize): a plain stand-in, only the members this app calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Result of a third-party authorisation or user-info request. */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable error);

    void onCancel(SHARE_MEDIA platform, int action);
}
