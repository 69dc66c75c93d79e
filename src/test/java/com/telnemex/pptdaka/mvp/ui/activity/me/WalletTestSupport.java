package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;

import java.util.ArrayList;
import java.util.List;

/** Sign-in and view lookups shared by the wallet and workbench tests. */
public final class WalletTestSupport {
    private WalletTestSupport() {
    }

    /** Signs in as the seeded customer 10001 (token tok-10001), as the login screen does. */
    public static UserBean signIn() {
        UserBean user = new UserBean();
        user.customerId = "10001";
        user.token = "tok-10001";
        user.nickname = "小P同学";
        user.mobile = "13800001234";
        TelnemexApp.login(user);
        return user;
    }

    /** The first shown TextView under root whose text equals text, or null. */
    public static TextView findText(View root, String text) {
        for (TextView v : textViews(root)) {
            if (text.equals(v.getText().toString()) && v.isShown()) return v;
        }
        return null;
    }

    /** Whether the activity's window holds a view with this text, e.g. a snackbar's message. */
    public static boolean hasText(Activity activity, String text) {
        for (TextView v : textViews(activity.getWindow().getDecorView())) {
            if (text.equals(v.getText().toString())) return true;
        }
        return false;
    }

    /** Texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView v : textViews(root)) {
            if (v.isShown()) out.add(v.getText().toString());
        }
        return out;
    }

    private static List<TextView> textViews(View root) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView) out.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(textViews(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
