package com.telnemex.pptdaka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;
import com.telnemex.pptdaka.mvp.ui.activity.MainActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** What a user of the Me tab and the settings screens does: sign in, reach the Me tab, open the screens the app starts. */
public final class SettingsViews {
    private SettingsViews() {
    }

    /** Signs in as the app does after a sign-in: with the user the server knows, through TelnemexApp.login. */
    public static UserBean signIn(AppRun run, String customerId) {
        JsonObject customer = run.backend.store().find("customers", "customerId", customerId).deepCopy();
        // As the sign-in answers: "password" tells whether one is set.
        customer.addProperty("password", customer.has("hasPassword") ? customer.get("hasPassword").getAsInt() : 0);
        String json = customer.toString().replace("@base/", run.backend.url());
        UserBean user = new Gson().fromJson(json, UserBean.class);
        TelnemexApp.login(user);
        return user;
    }

    /** The app's start through the splash, then a tap on the "账户" tab; returns the Me tab. */
    public static Fragment startOnMeTab(AppRun run) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.awaitStarted(MainActivity.class))
                .setup().get();
        run.settle();
        ((View) findText(main.findViewById(R.id.activity_main_tab_layout), "账户").getParent()).performClick();
        ViewPager pager = main.findViewById(R.id.activity_main_viewpager);
        Fragment me = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
        run.settle();
        return me;
    }

    /** Starts the activity the app asked to start, as the system would, and lets its requests come back. */
    public static <T extends Activity> T open(AppRun run, Class<T> activity) {
        T started = Robolectric.buildActivity(activity, AppRun.awaitStarted(activity)).setup().get();
        run.settle();
        return started;
    }

    /** On the payment screen: 余额, then 确认支付, and yes in its dialog. */
    public static void payFromBalance(Activity pay) {
        AppRun.tap(pay.findViewById(R.id.ll_balance_pay));
        AppRun.tap(pay.findViewById(R.id.tv_go_pay));
        AppRun.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes));
    }

    /** Hands a finished activity's result back to the activity that started it for a result, as the system does. */
    public static void returnResult(AppRun run, Activity finished, Activity to) {
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(to).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        run.settle();
    }

    /** Whether the activity shows this text now (a Snackbar of the app's showMessage included). */
    public static boolean shows(Activity activity, String text) {
        AppRun.await(() -> true);
        View found = findText(activity.getWindow().getDecorView(), text);
        return found != null && found.isShown();
    }

    public static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
