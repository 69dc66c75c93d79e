/*
 * Robolectric tests drive registration as the sign-in screen opens it. The first fills the form
 * with the SMS code the backend recorded and registers. It checks the stored customer and the
 * app's logged-in state, then signs out and back in with the new phone and password. The second
 * walks the form's local checks in order, confirms that none of them reached the register
 * endpoint, and then lets the server reject a wrong code and a number already registered.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.awaitMessage;
import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.sentCode;
import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** The register screen as the sign-in screen opens it ("注册" under the password sign-in). */
    private RegistActivity openRegister() {
        LoginActivity login = AccountViews.openLoginFromMeTab(AccountViews.startOnMeTab(run));
        // The account radio button switches the sign-in screen to password mode, where the 注册 link
        // is tapped.
        login.findViewById(R.id.rb_login_account).performClick();
        login.findViewById(R.id.regist).performClick();
        return Robolectric.buildActivity(RegistActivity.class, AppRun.awaitStarted(RegistActivity.class)).setup().get();
    }

    @Test
    public void aNewAccountIsMadeWithTheSentCodeAndCanThenSignIn() {
        RegistActivity regist = openRegister();
        type(regist, R.id.et_nickname, "新同学");
        type(regist, R.id.et_phone, "13600002222");
        regist.findViewById(R.id.tv_get_code).performClick();
        awaitMessage(regist, "获取验证码成功");
        // The code request reached the backend for this number, and the type it recorded must be
        // 1.
        assertEquals(1, run.backend.get("smsCodes.13600002222.type").getAsInt());
        // Types the code the backend actually recorded, so the register call passes the server's
        // code check.
        type(regist, R.id.et_code, sentCode(run, "13600002222"));
        type(regist, R.id.et_password, "abc123");
        regist.findViewById(R.id.btn_register).performClick();

        AppRun.await(regist::isFinishing);
        AppRun.awaitStarted(MainActivity.class);
        // Looks the new customer up by mobile in the backend's store.
        JsonObject made = run.backend.store().find("customers", "mobile", "13600002222");
        assertEquals("新同学", made.get("nickname").getAsString());
        // The stored password is compared with the value AccountViews.stored derives from abc123,
        // not with abc123 itself.
        assertEquals(AccountViews.stored("abc123"), made.get("password").getAsString());
        assertTrue(TelnemexApp.loggedIn);
        assertEquals(made.get("customerId").getAsString(), TelnemexApp.customerId);
        assertEquals("新同学", TelnemexApp.user.nickname);

        // Signed out, the new account signs in with its phone and password.
        TelnemexApp.logout();
        LoginActivity login = AccountViews.openLoginFromMeTab(AccountViews.startOnMeTab(run));
        login.findViewById(R.id.rb_login_account).performClick();
        type(login, R.id.et_username, "13600002222");
        type(login, R.id.et_psw, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        AppRun.await(login::isFinishing);
        // Password sign-in with the new phone yields the same customerId that registration
        // created.
        assertEquals(made.get("customerId").getAsString(), TelnemexApp.customerId);
    }

    @Test
    public void theFormsChecksAndTheServersAnswersShowTheirMessages() {
        RegistActivity regist = openRegister();
        // A seven-digit number fails the phone check before any code is requested.
        type(regist, R.id.et_phone, "1380000");
        regist.findViewById(R.id.tv_get_code).performClick();
        awaitMessage(regist, "请输入正确的手机号");

        // Register stops at the first failing check: nickname, then code, then the password rule;
        // each step fills only the field the last message named.
        regist.findViewById(R.id.btn_register).performClick();
        awaitMessage(regist, "请输入2-10个字的昵称");
        type(regist, R.id.et_nickname, "新同学");
        type(regist, R.id.et_phone, "13600002222");
        regist.findViewById(R.id.btn_register).performClick();
        awaitMessage(regist, "请输入验证码");
        type(regist, R.id.et_code, "123456");
        type(regist, R.id.et_password, "abcdef");
        regist.findViewById(R.id.btn_register).performClick();
        // abcdef has no digit, so it fails the letters-and-digits rule.
        awaitMessage(regist, "密码必须为字母和数字的组合");
        // All four refusals were local: the register endpoint received zero requests.
        assertEquals(0, run.backend.requestCount("/api/register/logon"));

        // A code that was never sent to the number doesn't pass.
        type(regist, R.id.et_password, "abc123");
        // The form now passes its local checks, so the request reaches the server, which judges
        // the code.
        regist.findViewById(R.id.btn_register).performClick();
        awaitMessage(regist, "验证码错误");
        // 13800001234 belongs to an already registered customer, so the server refuses it even
        // before any code matters.
        type(regist, R.id.et_phone, "13800001234");
        regist.findViewById(R.id.btn_register).performClick();
        awaitMessage(regist, "该手机号已注册");
        assertFalse(TelnemexApp.loggedIn);
        // Neither refusal signed anyone in or created a customer for the new number.
        assertEquals(null, run.backend.store().find("customers", "mobile", "13600002222"));
    }
}
