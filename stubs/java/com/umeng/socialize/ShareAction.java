// Stand-in for the Umeng share SDK (com.umeng.socialize): a plain stand-in, only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * One share to one platform. No platform app (WeChat, QQ, Weibo) can be reached here, so share()
 * reports the share as failed, as the SDK does when the platform app is not installed.
 */
public class ShareAction {
    /** What a share reports. */
    public static final String NOT_INSTALLED = "share platform is not installed";

    private final Activity activity;
    private String text;
    private UMWeb web;
    private UMImage image;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public String getText() {
        return text;
    }

    public UMWeb getWeb() {
        return web;
    }

    public UMImage getImage() {
        return image;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** Starts the share, which fails at once: the platform app is not installed. */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onError(platform, new IllegalStateException(NOT_INSTALLED));
        }
    }
}
