// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Assorted helpers used all over the app. */
public final class ArmsUtils {

    private ArmsUtils() {
    }

    /** dp to px, rounded: 15dp at density 3 is 45px. */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    /** The AppComponent of the app's Application, which must implement {@link App}. */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Object application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException("Application does not implement com.jess.arms.base.App");
        }
        return ((App) application).getAppComponent();
    }

    /** Sets the layout manager and the usual fixed-size / default-animator setup. */
    public static void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** Shows the text in a short Snackbar on the activity in front (nothing if there is none). */
    public static void snackbarText(final String text) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                AppManager manager = AppManager.getAppManager();
                Activity activity = manager == null ? null : manager.getCurrentActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                View content = activity.findViewById(android.R.id.content);
                if (content != null) {
                    Snackbar.make(content, text, Snackbar.LENGTH_SHORT).show();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** Starts the intent from the activity in front (or from the Application in a new task). */
    public static void startActivity(Intent intent) {
        AppManager manager = AppManager.getAppManager();
        if (manager == null) {
            throw new IllegalStateException("AppManager has not been created yet");
        }
        manager.startActivity(intent);
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of the string. */
    public static String encodeToMD5(String string) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Cache key for a request URL: the MD5 of the full URL, so one URL always maps to one key. */
    public static String getUrlKey(String url) {
        return encodeToMD5(url);
    }
}
