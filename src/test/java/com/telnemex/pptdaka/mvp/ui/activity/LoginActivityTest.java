/*
 * Covers the sign-in screen's two modes, account-and-password and phone-and-code, each reached
 * from the Me tab. A successful sign-in sets the TelnemexApp session fields and finishes the
 * screen. A failure keeps the screen open with a message, and empty fields are caught before any
 * request reaches the server.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.awaitMessage;
import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.sentCode;
import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.text;
import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void aRightPasswordSignsInAndTheMeTabShowsTheUser() {
        View me = AccountViews.startOnMeTab(run);
        LoginActivity login = AccountViews.openLoginFromMeTab(me);
        // The screen opens in phone-and-code mode, so the account radio button is clicked before
        // the username and password fields are typed into.
        login.findViewById(R.id.rb_login_account).performClick();
        type(login, R.id.et_username, "13700009999");
        type(login, R.id.et_psw, "abc123");
        login.findViewById(R.id.btn_login).performClick();

        AppRun.await(login::isFinishing);
        assertTrue(TelnemexApp.loggedIn);
        assertEquals("10003", TelnemexApp.customerId);
        assertEquals("tok-10003", TelnemexApp.token);
        // After sign-in the app starts MainActivity again. Once it settles, the Me tab view taken
        // before sign-in shows the logged-in header with the user's nickname and id.
        AppRun.awaitStarted(MainActivity.class);
        run.settle();
        assertEquals(View.VISIBLE, me.findViewById(R.id.fragment_me_logined_toprl).getVisibility());
        assertEquals("王同学", ((TextView) me.findViewById(R.id.fragment_me_logined_nickname)).getText().toString());
        assertEquals("P咖号: 10003", ((TextView) me.findViewById(R.id.fragment_me_logined_id)).getText().toString());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndEmptyFieldsThePrompt() {
        LoginActivity login = AccountViews.openLoginFromMeTab(AccountViews.startOnMeTab(run));
        login.findViewById(R.id.rb_login_account).performClick();

        login.findViewById(R.id.btn_login).performClick();
        awaitMessage(login, "请输入账号");
        type(login, R.id.et_username, "13700009999");
        login.findViewById(R.id.btn_login).performClick();
        awaitMessage(login, "请输入密码");
        // Both empty-field prompts come from the screen itself: no request has reached the login
        // endpoint yet.
        assertEquals(0, run.backend.requestCount("/api/register/login"));

        type(login, R.id.et_psw, "abc124");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password does reach the server, and the error text it sends back is what the
        // screen shows.
        awaitMessage(login, "账号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(TelnemexApp.loggedIn);
    }

    @Test
    public void aSentCodeSignsInWithThePhone() {
        LoginActivity login = AccountViews.openLoginFromMeTab(AccountViews.startOnMeTab(run));
        // Without a tap on the account button, code mode is in use, so the login button reports an
        // empty phone.
        login.findViewById(R.id.btn_login).performClick();
        awaitMessage(login, "请输入手机号");

        type(login, R.id.et_phone, "13800001234");
        login.findViewById(R.id.tv_get_code).performClick();
        awaitMessage(login, "获取验证码成功");
        // Type 2 marks a sign-in code, unlike recovery (3) and the sign-in check (6).
        assertEquals(2, run.backend.get("smsCodes.13800001234.type").getAsInt());
        // The get-code label counts down and can't be tapped meanwhile.
        AppRun.await(() -> text(login, R.id.tv_get_code).endsWith("s后重新获取"));
        assertFalse(login.findViewById(R.id.tv_get_code).isEnabled());

        // A made-up code is rejected by the server and leaves the session signed out. The code
        // actually sent then signs in.
        type(login, R.id.et_code, "000000");
        login.findViewById(R.id.btn_login).performClick();
        awaitMessage(login, "验证码错误");
        assertFalse(TelnemexApp.loggedIn);

        type(login, R.id.et_code, sentCode(run, "13800001234"));
        login.findViewById(R.id.btn_login).performClick();
        AppRun.await(login::isFinishing);
        // The phone used belongs to customer 10001, whose nickname is loaded into
        // TelnemexApp.user.
        assertEquals("10001", TelnemexApp.customerId);
        assertEquals("小P同学", TelnemexApp.user.nickname);
    }
}
