/*
 * Drives a signed-in user from the splash screen through the main screen's account tab into the
 * settings screen. It then taps the sign-out entry and confirms the dialog. Finally it checks that
 * the app-wide login fields, the backend's logout call and stored token, and the account tab's two
 * header views all show a signed-out user. Each screen is built from the intent the previous step
 * started, so the order of taps matters.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.SettingsViews;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.ui.activity.MainActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sign out from the setting screen (the account area's job). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivitySignOutTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void signingOutClearsTheUserAndEndsTheSession() {
        SettingsViews.signIn(run, "10001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // MainActivity is built from the intent AppRun.awaitStarted returns for it, so it can only
        // come after the splash screen is set up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.awaitStarted(MainActivity.class))
                .setup().get();
        run.settle();
        ((View) findText(main.findViewById(R.id.activity_main_tab_layout), "账户").getParent()).performClick();
        ViewPager pager = main.findViewById(R.id.activity_main_viewpager);
        // Index 2 is the page this test takes as the account tab; its view is read only after the
        // next settle.
        Fragment meTab = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
        run.settle();
        View me = meTab.getView();
        me.findViewById(R.id.item_setting).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                AppRun.awaitStarted(SettingActivity.class)).setup().get();

        TextView exit = setting.findViewById(R.id.activity_setting_exit);
        assertEquals("退出登录", exit.getText().toString());
        exit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_yes).performClick();
        // The assertions wait until the settings screen is finishing, which the test takes as the
        // end of the sign-out.
        AppRun.await(setting::isFinishing);

        assertFalse(TelnemexApp.loggedIn);
        assertNull(TelnemexApp.user);
        assertNull(TelnemexApp.token);
        assertEquals(1, run.backend.requestCount("/api/register/logout"));
        // After sign-out, the stored customer row can no longer be found by the token tok-10001.
        assertNull(run.backend.store().find("customers", "token", "tok-10001"));
        assertEquals(View.VISIBLE, me.findViewById(R.id.fragment_me_unlogin_toprl).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.fragment_me_logined_toprl).getVisibility());
    }

    /**
     * Depth-first search in child order: it returns the first TextView whose text equals text, or
     * null when nothing under root matches. A null result makes the tab click above fail with a
     * NullPointerException.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
