package com.telnemex.pptdaka.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * 登录相关: checks made before actions that need an account (a signed-out user is sent to
 * LoginActivity by checkLogin), and small helpers of the login and share flows.
 */
public class LoginUtils {

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private static long lastClickTime;

    /**
     * Whether a user is signed in. Opens nothing.
     */
    public static boolean isLoggedIn(Context context) {
        return TelnemexApp.loggedIn;
    }

    /**
     * True when signed in. Otherwise opens the sign-in screen and returns false, so the caller stops.
     */
    public static boolean checkLogin(Context context) {
        if (TelnemexApp.loggedIn) {
            return true;
        }
        // Presenters pass AppManager's current activity, which is null when none is in front.
        if (context != null) {
            LoginActivity.start(context);
        }
        return false;
    }

    /**
     * Posting and forwarding need a bound mobile number; otherwise the user is told to bind one.
     */
    public static boolean checkCanPublish(Context context) {
        if (TelnemexApp.user != null && !TextUtils.isEmpty(TelnemexApp.user.mobile)) {
            return true;
        }
        ToastUtils.showToast(context, "请先绑定手机号");
        return false;
    }

    /**
     * Publishing a dynamic needs a profile with a nickname and a photo; otherwise the user is told to
     * complete it.
     */
    public static boolean checkUserInfo(Context context) {
        UserBean user = TelnemexApp.user;
        if (user != null && !TextUtils.isEmpty(user.nickname) && !TextUtils.isEmpty(user.photo)) {
            return true;
        }
        ToastUtils.showToast(context, "请先完善个人资料");
        return false;
    }

    /**
     * True when the previous accepted click was less than interval ms ago. Only accepted clicks
     * restart the interval.
     */
    public static boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    /**
     * The user data a third-party sign-in returns, as a JSON object text.
     */
    public static String mapToJsonString(Map<String, String> data) {
        return new Gson().toJson(data);
    }

    /**
     * Opens the SMS app with the message filled in; the user picks the recipients.
     */
    public static void sendShareMessage(Activity activity, String message) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", message);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, "未找到短信应用");
        }
    }
}
