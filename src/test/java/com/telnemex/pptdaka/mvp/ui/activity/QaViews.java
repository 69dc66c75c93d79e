package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;

/** What the Q&A tests look at on screen, and signing in a seeded customer. */
final class QaViews {
    private QaViews() {
    }

    /** Signs in seeded customer 10001 (token tok-10001) through the app's own login. */
    static void signIn(String customerId, double rechargeBal) {
        UserBean user = new UserBean();
        user.customerId = customerId;
        user.token = "tok-" + customerId;
        user.nickname = customerId;
        user.rechargeBal = rechargeBal;
        TelnemexApp.login(user);
    }

    /** The shown TextView whose text contains the given text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(Activity activity, String text) {
        return text(activity, text) != null;
    }

    /** The list row (a RecyclerView's child) that shows the given text. */
    static View row(Activity activity, String text) {
        View v = text(activity, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("no row shows " + text);
        }
        return v;
    }
}
