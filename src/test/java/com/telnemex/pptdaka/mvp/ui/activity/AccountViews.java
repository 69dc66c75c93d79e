package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.Md5Utils;

import org.robolectric.Robolectric;

/** What the account tests do on screen: the start up to the Me tab, messages, sent codes. */
final class AccountViews {
    private AccountViews() {
    }

    /** The app's start through the splash, then a tap on the "账户" tab; returns the Me tab's view. */
    static View startOnMeTab(AppRun run) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.awaitStarted(MainActivity.class))
                .setup().get();
        run.settle();
        ((View) findText(main.findViewById(R.id.activity_main_tab_layout), "账户").getParent()).performClick();
        ViewPager pager = main.findViewById(R.id.activity_main_viewpager);
        Fragment me = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
        run.settle();
        return me.getView();
    }

    /** The sign-in screen as the Me tab opens it, for a signed-out user tapping its top. */
    static LoginActivity openLoginFromMeTab(View me) {
        me.findViewById(R.id.fragment_me_unlogin_toprl).performClick();
        return Robolectric.buildActivity(LoginActivity.class, AppRun.awaitStarted(LoginActivity.class)).setup().get();
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the activity shows the message (the screens show messages in a snackbar). */
    static void awaitMessage(Activity activity, String message) {
        try {
            AppRun.await(() -> {
                View found = findText(activity.getWindow().getDecorView(), message);
                return found != null && found.getId() == R.id.snackbar_text;
            });
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), shown);
            throw new AssertionError("no message \"" + message + "\"; shown: " + shown, e);
        }
    }

    private static void collectTexts(View root, StringBuilder out) {
        if (root instanceof TextView && root.getId() == R.id.snackbar_text) out.append(((TextView) root).getText()).append(" | ");
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collectTexts(((ViewGroup) root).getChildAt(i), out);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The code the server sent to this number (what the user reads in the text message). */
    static String sentCode(AppRun run, String mobile) {
        return run.backend.get("smsCodes." + mobile + ".code").getAsString();
    }

    /** A password in the form the app sends and the server keeps it. */
    static String stored(String password) {
        return Md5Utils.md5(Md5Utils.md5(password));
    }
}
