/*
 * Checks that a password sign-in on a protected account is held until an SMS check passes. The
 * login screen starts GetVerifyCodeActivity instead of finishing, and that screen sends a type-6
 * code by itself. Once the sent code is entered, its result is handed back to the login screen,
 * which then completes the sign-in.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.awaitMessage;
import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.sentCode;
import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetVerifyCodeActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** A protected account's password sign-in asks for the sign-in check code (type 6) on the code screen. */
    @Test
    public void aProtectedAccountSignsInAfterTheSignInCheck() {
        // Setting acctProtectFlag to 1 on the stored customer record is what marks the account as
        // protected for this run.
        run.backend.store().find("customers", "customerId", "10003").addProperty("acctProtectFlag", 1);
        LoginActivity login = AccountViews.openLoginFromMeTab(AccountViews.startOnMeTab(run));
        login.findViewById(R.id.rb_login_account).performClick();
        type(login, R.id.et_username, "13700009999");
        type(login, R.id.et_psw, "abc123");
        login.findViewById(R.id.btn_login).performClick();

        Intent check = AppRun.awaitStarted(GetVerifyCodeActivity.class);
        assertFalse(TelnemexApp.loggedIn);
        GetVerifyCodeActivity code = Robolectric.buildActivity(GetVerifyCodeActivity.class, check).setup().get();
        // No tap comes before this wait: building the code screen is enough for the code to be
        // sent.
        awaitMessage(code, "获取验证码成功");
        assertEquals(6, run.backend.get("smsCodes.13700009999.type").getAsInt());
        type(code, R.id.et_verify_code, sentCode(run, "13700009999"));
        code.findViewById(R.id.btn_register_verifycode_next).performClick();
        // The next button finishes the screen at once, with no server wait, after the right code
        // is typed.
        assertTrue(code.isFinishing());

        // Activities built separately by Robolectric do not pass results to each other, so the
        // code screen's result code and intent are delivered to the login screen by hand.
        shadowOf(login).receiveResult(check, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        AppRun.await(login::isFinishing);
        assertTrue(TelnemexApp.loggedIn);
        assertEquals("10003", TelnemexApp.customerId);
    }
}
