/*
 * Checks what the splash screen does at start: it opens the main screen on tab 0 and sets
 * TelnemexApp.status from the server's audit status. The status is left unchanged when the
 * configure request fails.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.app.global.TelnemexApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /**
     * Every test goes through this helper, which returns the intent the splash started for
     * MainActivity.
     */
    private Intent startSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return AppRun.awaitStarted(MainActivity.class);
    }

    @Test
    public void opensMainScreenOnItsFirstTab() {
        assertEquals(0, startSplash().getIntExtra("key_extra_selected_tab", -1));
    }

    @Test
    public void auditStatusSetsTheHomeStatus() {
        startSplash();
        assertEquals(1, TelnemexApp.status);

        // After setAuditStatus(1), a second splash run must move status from 1 to 2.
        run.backend.setAuditStatus(1);
        startSplash();
        assertEquals(2, TelnemexApp.status);
    }

    @Test
    public void failedConfigureKeepsTheStatus() {
        // Setting 2 first means that a reset to the default 1 after the failed request would fail
        // this test.
        TelnemexApp.status = 2;
        run.backend.failHttp("/api/system/getConfigure", 500);
        startSplash();
        assertEquals(2, TelnemexApp.status);
    }
}
