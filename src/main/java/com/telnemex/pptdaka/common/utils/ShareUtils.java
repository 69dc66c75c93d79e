/*
 * Builds the share links and passes web pages or images to the social-sharing SDK. The URL
 * builders add the current customer id, and for some types an extra id, as query parameters.
 * toShareMedia turns a platform label into the SHARE_MEDIA value that shareWebPage and shareImage
 * need.
 */
package com.telnemex.pptdaka.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    /**
     * These public static strings can be changed from anywhere, so their values are shared by
     * every caller in the process.
     */
    public static String shareTitle = "";
    public static String shareCover = "";
    public static String shareLink = "";
    public static String shareExtraM = "";
    public static String shareExtraN = "";
    public static String shareExtraO = "";
    public static String shareExtraP = "";
    public static String shareExtraQ = "";
    public static String shareExtraR = "";
    public static String shareExtraS = "";
    public static String shareExtraT = "";
    public static String shareExtraU = "";
    public static String shareExtraV = "";
    public static String shareExtraW = "";
    public static String shareExtraX = "";

    /**
     * The labels are looked up once, when the class is first loaded, and keep those values after
     * that.
     */
    public static String wxSpaceLabel = AppUtils.getString2(R.string.wx_space);
    public static String wxFriendsLabel = AppUtils.getString2(R.string.wx_friends);
    public static String qqSpaceLabel = AppUtils.getString2(R.string.qq_space);
    public static String qqFriendsLabel = AppUtils.getString2(R.string.qq_friends);
    public static String sinaSpaceLabel = AppUtils.getString2(R.string.sina_space);
    public static String facebookSpaceLabel = AppUtils.getString2(R.string.facebook_space);
    public static String twitterSpaceLabel =AppUtils.getString2( R.string.twitter_space);
    public static String twitterSpaceAltLabel = AppUtils.getString2(R.string.twitter_space);
    public static String twitterSpaceAltLabel2 = AppUtils.getString2(R.string.twitter_space);

    public static String buildShareUrl(String shareUrl) {
        String url = "https://www.sharepage.example";
        if (!TextUtils.isEmpty(shareUrl) && (shareUrl.startsWith("http") || shareUrl.startsWith("https"))) {
            url = shareUrl;
        }

        return url + "?code=" + TelnemexApp.customerId;
    }

    public static String buildExpertShareUrl(String shareType, String shareUrl, String expertId, String customerId) {
        // With no logged-in user the result is an empty link rather than a URL.
        if (TelnemexApp.user == null)
            return "";

        String url = String.valueOf(shareUrl);
        // "share_ppt" adds the customerId argument as unionId, "share_expert" adds expertId as
        // customerId, and any other type returns shareUrl with no query.
        if (TextUtils.equals(shareType, "share_ppt")) {
            url += "?unionId=" + customerId;
        } else if (TextUtils.equals(shareType, "share_expert")) {
            url += "?customerId=" + expertId;
        }
        return url;
    }

    public static String buildCourseShareUrl(String shareType, String shareUrl, int shareId) {
        String url = "https://www.sharepage.example";
        if (!TextUtils.isEmpty(shareUrl) && (shareUrl.startsWith("http") || shareUrl.startsWith("https"))) {
            url = shareUrl;
        }

        // Every result starts with the code parameter, so the type-specific id is added after it
        // with "&".
        String resultUrl = url + "?code=" + TelnemexApp.customerId;

        // Example: type "share_course" with shareId 12 ends in "?code=<customerId>&courseId=12";
        // an unknown type keeps only the code parameter.
        if (TextUtils.equals(shareType, "share_course")) {
            resultUrl = resultUrl + "&courseId=" + shareId;
        } else if (TextUtils.equals(shareType, "share_course_pack")) {
            resultUrl = resultUrl + "&coursePackId=" + shareId;
        } else if (TextUtils.equals(shareType, "share_teacher")) {
            resultUrl = resultUrl + "&teacherId=" + shareId;
        }
        return resultUrl;
    }


    public static void shareWebPage(Activity activity, String shareTitle, String desc, String shareHtmlUrl,
                                    UMImage umImage, SHARE_MEDIA platform, UMShareListener listener) {
        // The log line calls umImage.asUrlImage(), so umImage must not be null when this method is
        // called.
        Logger.logInfo("shareHtmlUrl:   "+shareHtmlUrl+"\n"+
                "  title  " + shareTitle + "\n" +
                "  textContent  " + desc + "\n" +
                "  share_media  " + platform + "\n" +
                "  umImage  " + umImage.asUrlImage());

        UMWeb web = new UMWeb(shareHtmlUrl);
        web.setTitle(shareTitle);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(desc);//描述

        // desc is sent both as the share text and as the web card's description, and the listener
        // receives the SDK's result callbacks.
        new ShareAction(activity)
                .withText(desc)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(listener)
                .share();
    }

    public static void shareImage(Activity activity, UMImage umImage, SHARE_MEDIA platform, UMShareListener listener) {
        new ShareAction(activity)
                .withMedia(umImage)
                .setPlatform(platform)
                .setCallback(listener)
                .share();
    }

    /**
     * Five labels are recognized; any other string, including null, falls back to WEIXIN, the same
     * value as the friends label.
     */
    public static SHARE_MEDIA toShareMedia(String platformStr) {
        if (TextUtils.equals("朋友圈", platformStr)) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (TextUtils.equals("微信好友", platformStr)) {
            return SHARE_MEDIA.WEIXIN;
        } else if (TextUtils.equals("新浪微博", platformStr)) {
            return SHARE_MEDIA.SINA;
        } else if (TextUtils.equals("QQ空间", platformStr)) {
            return SHARE_MEDIA.QZONE;
        } else if (TextUtils.equals("QQ好友", platformStr)) {
            return SHARE_MEDIA.QQ;
        } else {
            return SHARE_MEDIA.WEIXIN;
        }
    }
}
