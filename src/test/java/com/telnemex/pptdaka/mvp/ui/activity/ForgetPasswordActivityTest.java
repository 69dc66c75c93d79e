/*
 * Drives password recovery against the test backend. The first test reaches the recovery screen
 * from sign-in, requests a code, resets the password and proves the change by signing in again.
 * The second test walks the screen's input checks in order. The rule's backend records each sent
 * code and holds the customer store that the assertions read.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.awaitMessage;
import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.sentCode;
import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void aNewPasswordSetWithTheSentCodeReplacesTheOldOne() {
        // The recovery screen is reached as a user would reach it: Me tab, then sign-in, then
        // account-and-password mode, whose forget-password link starts ForgetPasswordActivity. The
        // started intent is then built into a real activity.
        LoginActivity login = AccountViews.openLoginFromMeTab(AccountViews.startOnMeTab(run));
        login.findViewById(R.id.rb_login_account).performClick();
        login.findViewById(R.id.forget_password).performClick();
        ActivityController<ForgetPasswordActivity> screen = Robolectric.buildActivity(ForgetPasswordActivity.class,
                AppRun.awaitStarted(ForgetPasswordActivity.class)).setup();
        ForgetPasswordActivity forget = screen.get();

        type(forget, R.id.et_phone, "13700009999");
        forget.findViewById(R.id.tv_get_code).performClick();
        awaitMessage(forget, "获取验证码成功");
        // Recovery codes are recorded with type 3, unlike sign-in codes (2) and the sign-in check
        // (6) asserted in the other tests.
        assertEquals(3, run.backend.get("smsCodes.13700009999.type").getAsInt());
        type(forget, R.id.et_code, sentCode(run, "13700009999"));
        type(forget, R.id.et_password_first, "new456");
        // Two different passwords go first, so the mismatch message is seen before the matching
        // pair resets the password.
        type(forget, R.id.et_password_second, "new457");
        forget.findViewById(R.id.btn_reset_password).performClick();
        awaitMessage(forget, "两次的密码不一致");
        type(forget, R.id.et_password_second, "new456");
        forget.findViewById(R.id.btn_reset_password).performClick();
        AppRun.await(forget::isFinishing);
        // The finished screen is taken through the rest of its lifecycle before the stored record
        // is read and the sign-in screen underneath is driven again.
        screen.pause().stop().destroy();
        // Customer 10003 must now hold the stored form of the new password, as AccountViews.stored
        // makes it.
        assertEquals(AccountViews.stored("new456"),
                run.backend.store().find("customers", "customerId", "10003").get("password").getAsString());

        // Back on the sign-in screen: the old password fails, the new one signs in.
        type(login, R.id.et_username, "13700009999");
        type(login, R.id.et_psw, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        awaitMessage(login, "账号或密码错误");
        assertFalse(TelnemexApp.loggedIn);
        type(login, R.id.et_psw, "new456");
        login.findViewById(R.id.btn_login).performClick();
        AppRun.await(login::isFinishing);
        assertTrue(TelnemexApp.loggedIn);
        assertEquals("10003", TelnemexApp.customerId);
    }

    @Test
    public void aWrongNumberOrCodeShowsItsMessage() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // A seven-digit number fails the phone check before the code or passwords are looked at.
        type(forget, R.id.et_phone, "1370000");
        forget.findViewById(R.id.btn_reset_password).performClick();
        awaitMessage(forget, "请输入正确的手机号");
        type(forget, R.id.et_phone, "13700009999");
        forget.findViewById(R.id.btn_reset_password).performClick();
        awaitMessage(forget, "请输入验证码");
        // With a valid phone and no code, the code prompt comes next. A made-up code with matching
        // passwords then reaches the server's code check.
        type(forget, R.id.et_code, "123456");
        type(forget, R.id.et_password_first, "new456");
        type(forget, R.id.et_password_second, "new456");
        forget.findViewById(R.id.btn_reset_password).performClick();
        awaitMessage(forget, "验证码错误");
        // Switching to a number with no account gives the unregistered message. After all four
        // failures the screen stays open and the old password is still stored.
        type(forget, R.id.et_phone, "13511112222");
        forget.findViewById(R.id.btn_reset_password).performClick();
        awaitMessage(forget, "该手机号未注册");
        assertFalse(forget.isFinishing());
        assertEquals(AccountViews.stored("abc123"),
                run.backend.store().find("customers", "customerId", "10003").get("password").getAsString());
    }
}
