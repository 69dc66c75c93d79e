/*
 * Starts the app through its splash screen and checks the main screen. The tests cover the three
 * tabs and the pages they show, and the launch protocol dialog, which is asked once and ends the
 * app when declined. They also cover the upgrade offer, shown only when the server reports a newer
 * version, whose download opens an install, and the press-back-twice exit. Each start builds a
 * fresh splash and main screen, while the shared preferences carry the protocol answer into the
 * next start.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.dialog.AppUpgradeDialog;
import com.telnemex.pptdaka.mvp.ui.fragment.HomeSwitchFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.MeFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.study.MyStudyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** The app's start: the splash, then the main screen it opens. */
    private MainActivity start() {
        // The splash screen is what launches MainActivity. Its started intent is then built into
        // the activity under test, so both run as in a real launch.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.awaitStarted(MainActivity.class))
                .setup().get();
        run.settle();
        return main;
    }

    private static DialogFragment protocolDialog(MainActivity main) {
        // The protocol dialog is looked up by its fragment tag, and null means no such fragment is
        // attached.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LaunchProtocolDialog");
    }

    private static View findText(View root, String text) {
        // Depth-first search of the view tree. A TextView whose text equals the string exactly is
        // returned; otherwise the children are searched in order and the first match wins. The
        // search returns null when nothing matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startShowsTheTabsAndAsksForTheProtocolOnce() {
        MainActivity main = start();
        View tabs = main.findViewById(R.id.activity_main_tab_layout);
        for (String title : new String[]{"首页", "我的学习", "账户"}) {
            assertTrue(title, findText(tabs, title).isShown());
        }
        DialogFragment dialog = protocolDialog(main);
        assertTrue(dialog.getDialog().isShowing());

        dialog.getDialog().findViewById(R.id.tv_agree).performClick();
        AppRun.await(() -> protocolDialog(main) == null);
        // Agreeing stores launchProtocol=true in the "config" preferences, which is why the second
        // start shows no dialog.
        assertTrue(AppRun.app().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("launchProtocol", false));

        assertNull(protocolDialog(start()));
    }

    @Test
    public void decliningTheProtocolEndsTheApp() {
        MainActivity main = start();
        protocolDialog(main).getDialog().findViewById(R.id.tv_out).performClick();
        AppRun.await(main::isFinishing);
    }

    @Test
    public void tappingATabShowsItsPage() {
        MainActivity main = start();
        ViewPager pager = main.findViewById(R.id.activity_main_viewpager);
        View tabs = main.findViewById(R.id.activity_main_tab_layout);
        String[] titles = {"首页", "我的学习", "账户"};
        Class<?>[] pages = {HomeSwitchFragment.class, MyStudyFragment.class, MeFragment.class};
        // Going from the last tab back to the first means each tap selects a different page from
        // the one before it.
        for (int i = titles.length - 1; i >= 0; i--) {
            ((View) findText(tabs, titles[i]).getParent()).performClick();
            // The condition is true at once, so this call only gives await's own work a turn
            // before the pager is read.
            AppRun.await(() -> true);
            assertEquals(titles[i], i, pager.getCurrentItem());
            // The page class is checked through the adapter's getItem for the same index the pager
            // reports.
            Fragment shown = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.getUserVisibleHint());
        }
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpgrade() {
        run.backend.setAppVersion("1");
        start();
        // With the server at version "1" no upgrade dialog is shown. Changing it to "2" and
        // starting again must show one.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AppUpgradeDialog));

        run.backend.setAppVersion("2");
        start();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AppUpgradeDialog && d.isShowing()));
    }

    /** 立即下载 on the upgrade offer: the (small) package downloads and its install opens. */
    @Test
    public void theOfferedUpgradeDownloadsAndOpensItsInstall() {
        run.backend.setAppVersion("2");
        start();
        AppUpgradeDialog offer = (AppUpgradeDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AppUpgradeDialog).findFirst().get();
        AppRun.tap(offer.findViewById(R.id.tv_download));
        // A one-element array holds the found intent, because the lambda can only capture
        // effectively final locals.
        Intent[] install = new Intent[1];
        AppRun.await(() -> {
            // Started activities are taken one per check, skipping any that are not ACTION_VIEW,
            // until the install intent turns up.
            Intent next = shadowOf(AppRun.app()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsTheApp() {
        MainActivity main = start();
        main.onBackPressed();
        // The first back press only shows the exit hint toast and leaves the screen running.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // A second press right after, inside the two-second window, finishes the main screen.
        AppRun.await(main::isFinishing);
    }
}
