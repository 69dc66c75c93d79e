/*
 * Exercises the settings screen and the screens it opens against the test backend: sign-out, the
 * download, notification and privacy switches, clearing the picture cache, and the about screen's
 * pages and update check. Each test taps through the UI and settles the run. It then checks both
 * the backend's customer record and what a freshly opened screen shows, so a setting counts as
 * saved only if a new screen loads it. openSettings, tapItem, confirm and customer are the shared
 * steps.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import static com.telnemex.pptdaka.SettingsViews.open;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static com.telnemex.pptdaka.SettingsViews.startOnMeTab;
import static com.telnemex.pptdaka.SettingsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.dialog.AppUpgradeDialog;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.mvp.ui.activity.WebActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.setting.AboutActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.setting.ClearCacheActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.setting.CommonUseActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.setting.NewMsgActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.setting.PrivacyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** The settings screen as the Me tab's "设置" entry opens it (SettingActivity.start). */
    private SettingActivity openSettings() {
        // Built straight from an explicit intent rather than through the Me tab. Each call makes a
        // new activity, which is how the tests read saved values back.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(AppRun.app(), SettingActivity.class)).setup().get();
        run.settle();
        return settings;
    }

    /** A tap on a SettingItemView row (its inner row takes the clicks). */
    private static void tapItem(Activity activity, int itemId) {
        // The id must name a ViewGroup. The first child, in order, that has a click listener is
        // tapped; the item view itself is never clicked.
        ViewGroup item = activity.findViewById(itemId);
        for (int i = 0; i < item.getChildCount(); i++) {
            if (item.getChildAt(i).hasOnClickListeners()) {
                item.getChildAt(i).performClick();
                return;
            }
        }
        // Reached only when no child of the item has a click listener.
        throw new AssertionError("no row to tap");
    }

    /** A tap on "确定" of the app's confirm dialog (DialogHelper.showLogoutDialog). */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks that the latest dialog is still up before tapping, so the tap can't land on one
        // that has closed.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_yes).performClick();
    }

    /**
     * The backend's stored record for a customerId; the tests read saved settings and the token
     * from it.
     */
    private JsonObject customer(String id) {
        return run.backend.store().find("customers", "customerId", id);
    }

    @Test
    public void signOutClearsTheUserAndTheMeTabAsksToSignIn() {
        signIn(run, "10001");
        Fragment me = startOnMeTab(run);
        // Settings is reached through the Me tab here, unlike openSettings, so the same fragment
        // can be checked after sign-out.
        me.getView().findViewById(R.id.item_setting).performClick();
        SettingActivity settings = open(run, SettingActivity.class);
        assertEquals("退出登录", text(settings, R.id.activity_setting_exit));

        settings.findViewById(R.id.activity_setting_exit).performClick();
        confirm();
        AppRun.await(settings::isFinishing);
        assertFalse(TelnemexApp.loggedIn);
        assertNull(TelnemexApp.user);
        // Checks that the token field is gone from the customer record itself, rather than looking
        // the record up by token.
        assertFalse(customer("10001").has("token"));
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.fragment_me_unlogin_toprl).getVisibility());
        assertEquals(View.GONE, me.getView().findViewById(R.id.fragment_me_logined_toprl).getVisibility());
    }

    @Test
    public void notificationDownloadAndPrivacySettingsAreSavedAndShownAgain() {
        signIn(run, "10001");
        SettingActivity settings = openSettings();
        CompoundButton download = settings.findViewById(R.id.download_type_sw);
        // Customer 10001 starts with downloads off; one click turns them on, and the backend then
        // stores flowDownload as 1.
        assertFalse(download.isChecked());
        download.performClick();
        run.settle();
        assertEquals(1, customer("10001").get("flowDownload").getAsInt());
        // A second, fresh settings screen shows that the stored value is what the screen loads,
        // not just the old switch's own state.
        assertTrue(openSettings().<CompoundButton>findViewById(R.id.download_type_sw).isChecked());

        // The first settings screen is reused to open the other rows.
        tapItem(settings, R.id.act_setting_newmsg);
        NewMsgActivity messages = open(run, NewMsgActivity.class);
        // Two switches are turned on and the bill switch is left off, so the reopen check can tell
        // a saved value from all switches being on.
        messages.findViewById(R.id.switch_msg_system).performClick();
        messages.findViewById(R.id.switch_msg_evaluate).performClick();
        run.settle();
        assertEquals(1, customer("10001").get("sysInform").getAsInt());
        assertEquals(1, customer("10001").get("commentInform").getAsInt());
        tapItem(settings, R.id.act_setting_newmsg);
        messages = open(run, NewMsgActivity.class);
        assertTrue(messages.<CompoundButton>findViewById(R.id.switch_msg_system).isChecked());
        assertTrue(messages.<CompoundButton>findViewById(R.id.switch_msg_evaluate).isChecked());
        assertFalse(messages.<CompoundButton>findViewById(R.id.switch_msg_bill).isChecked());

        tapItem(settings, R.id.act_setting_bind_thirty);
        PrivacyActivity privacy = open(run, PrivacyActivity.class);
        tapItem(privacy, R.id.privacy_setting);
        CommonUseActivity range = open(run, CommonUseActivity.class);
        // One option is tapped in each of two groups: the backend then stores commentFlag as 2 and
        // replyFlag as 1.
        range.findViewById(R.id.common_use_attention_me).performClick();
        range.findViewById(R.id.a_usea_telnemex).performClick();
        run.settle();
        assertEquals(2, customer("10001").get("commentFlag").getAsInt());
        assertEquals(1, customer("10001").get("replyFlag").getAsInt());
        tapItem(privacy, R.id.privacy_setting);
        range = open(run, CommonUseActivity.class);
        assertTrue(range.<CompoundButton>findViewById(R.id.common_use_attention_me).isChecked());
        // The other option in each group must read unchecked, so each pair acts as a single
        // choice.
        assertFalse(range.<CompoundButton>findViewById(R.id.common_use_all).isChecked());
        assertTrue(range.<CompoundButton>findViewById(R.id.a_usea_telnemex).isChecked());
        assertFalse(range.<CompoundButton>findViewById(R.id.a_me_all).isChecked());
    }

    @Test
    public void clearingTheCacheBringsItsSizeToZero() throws IOException {
        // The user allows what the settings screen asks for before it counts the cache.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // The 4096 bytes written here show as 4.00KB on the cache screen (4096 / 1024 = 4).
        try (FileOutputStream out = new FileOutputStream(new File(FileCache.getPicturesDir(AppRun.app()), "cached.jpg"))) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = openSettings();
        View cacheItem = settings.findViewById(R.id.act_setting_clear_cache);
        // Only the unit is checked on the settings row; the exact figure is checked on the cache
        // screen.
        assertTrue(text(cacheItem, R.id.view_write_data_content).endsWith("KB"));

        tapItem(settings, R.id.act_setting_clear_cache);
        ClearCacheActivity cache = open(run, ClearCacheActivity.class);
        assertEquals("4.00KB", text(cache, R.id.cache_file));
        cache.findViewById(R.id.cache_file_tv).performClick();
        confirm();
        // Clearing ends later, so the test waits for the text to reach 0B before reading the
        // toast.
        AppRun.await(() -> "0B".equals(text(cache, R.id.cache_file)));
        assertEquals(cache.getString(R.string.toast_huanc), ShadowToast.getTextOfLatestToast());
        // The row on the first settings screen shows 0B afterwards without being reopened.
        assertEquals("0B", text(cacheItem, R.id.view_write_data_content));
    }

    @Test
    public void aboutShowsTheVersionOpensTheAgreementPagesAndChecksForAnUpdate() {
        // As a new install: no app data kept from an earlier run (AppRun does not reset it).
        TelnemexApp.appData = null;
        SettingActivity settings = openSettings();
        tapItem(settings, R.id.act_setting_about_ziliao);
        AboutActivity about = open(run, AboutActivity.class);
        // Only the app-name-plus-_V prefix is checked, so the test doesn't depend on the build's
        // version number.
        assertTrue(text(about, R.id.txt_about_version).startsWith(about.getString(R.string.app_name) + "_V"));

        about.findViewById(R.id.rlayout_about_account).performClick();
        Intent page = AppRun.awaitStarted(WebActivity.class);
        // Each page opens WebActivity with key_url set to the backend's url followed by an h5
        // path.
        assertEquals(run.backend.url() + "h5/agreement.html", page.getStringExtra("key_url"));
        about.findViewById(R.id.rlayout_about_notice).performClick();
        page = AppRun.awaitStarted(WebActivity.class);
        assertEquals(run.backend.url() + "h5/about.html", page.getStringExtra("key_url"));

        // Setting the server's version to 1 and then 2 covers both answers: the up-to-date toast,
        // then a showing AppUpgradeDialog.
        run.backend.setAppVersion("1");
        about.findViewById(R.id.rlayout_about_version).performClick();
        run.settle();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        run.backend.setAppVersion("2");
        about.findViewById(R.id.rlayout_about_version).performClick();
        run.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppUpgradeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
