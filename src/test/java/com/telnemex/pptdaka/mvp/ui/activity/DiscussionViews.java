package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;

/** What the PPT discussion tests look at on screen, and signing in a seeded customer. */
final class DiscussionViews {
    private DiscussionViews() {
    }

    /** Signs in a seeded customer (token tok-id) through the app's own login. */
    static void signIn(String customerId) {
        UserBean user = new UserBean();
        user.customerId = customerId;
        user.token = "tok-" + customerId;
        TelnemexApp.login(user);
    }

    /** The message the screen shows (the screens' showMessage puts it in a snackbar), once shown. */
    static String message(Activity activity) {
        TextView[] shown = new TextView[1];
        com.telnemex.pptdaka.AppRun.await(() -> (shown[0] = snackbar(activity.getWindow().getDecorView())) != null);
        return shown[0].getText().toString();
    }

    private static TextView snackbar(View root) {
        if (root instanceof TextView && root.getId() == com.telnemex.pptdaka.R.id.snackbar_text) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                TextView found = snackbar(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** The list row (a RecyclerView's child) that shows the given text. */
    static View row(View root, String text) {
        View v = text(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("no row shows " + text);
        }
        return v;
    }

    /** The texts of a list's rows at one view id, top to bottom. */
    static java.util.List<String> column(RecyclerView list, int id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }
}
