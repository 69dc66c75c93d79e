/*
 * Walks the phone-check flow for the two entry points named by key_extra_from: 2 for a forgotten
 * password and 1 for a new account. Each path runs VerifyPhoneActivity (phone number and picture
 * code), then GetVerifyCodeActivity (text-message code, sent when it opens), then SetPswActivity.
 * Each screen is built from the intent the previous one started. Results are read back from the
 * backend's store: the code type recorded for each number, and the saved password or the new
 * customer.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.awaitMessage;
import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.sentCode;
import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.text;
import static com.telnemex.pptdaka.mvp.ui.activity.AccountViews.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.widget.CaptchaManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VerifyPhoneActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** Phone check for a forgotten password (from 2): picture code, text-message code with its countdown, new password. */
    @Test
    public void thePhoneCheckLeadsThroughTheCodeScreenToANewPassword() {
        Intent open = new Intent(AppRun.app(), VerifyPhoneActivity.class)
                .putExtra("key_extra_title", "找回密码").putExtra("key_extra_from", 2);
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, open).setup().get();
        // A seven-digit number is refused, and the picture code is not checked yet.
        type(verify, R.id.et_username, "1370000");
        verify.findViewById(R.id.btn_register_next).performClick();
        awaitMessage(verify, "请输入正确的手机号");
        type(verify, R.id.et_username, "13700009999");
        // A phone number that passes but a wrong picture code gives the second message.
        type(verify, R.id.et_verify_code, "zzzzz");
        verify.findViewById(R.id.btn_register_next).performClick();
        awaitMessage(verify, "请输入正确的验证码");
        // The picture's code, typed in capitals: the screen lower-cases what is typed.
        type(verify, R.id.et_verify_code, CaptchaManager.getInstance().getCaptchaCode().toUpperCase());
        verify.findViewById(R.id.btn_register_next).performClick();
        // On success the phone screen closes itself as it starts the code screen.
        assertTrue(verify.isFinishing());

        // The code screen sends the code itself (type 3 for from 2) and counts down a minute.
        Intent codeIntent = AppRun.awaitStarted(GetVerifyCodeActivity.class);
        assertEquals("13700009999", codeIntent.getStringExtra("key_extra_phonenum"));
        GetVerifyCodeActivity code = Robolectric.buildActivity(GetVerifyCodeActivity.class, codeIntent).setup().get();
        awaitMessage(code, "获取验证码成功");
        assertEquals(3, run.backend.get("smsCodes.13700009999.type").getAsInt());
        assertTrue(text(code, R.id.tv_verify_des).contains("13700009999"));
        // The countdown label appears once the code is sent, and the button stays disabled while
        // it runs.
        AppRun.await(() -> text(code, R.id.tv_get_code).endsWith("s后重新获取"));
        assertFalse(code.findViewById(R.id.tv_get_code).isEnabled());
        // Advancing the main looper by 60 seconds runs the whole countdown without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("点击重新获取", text(code, R.id.tv_get_code));
        assertTrue(code.findViewById(R.id.tv_get_code).isEnabled());
        code.findViewById(R.id.tv_get_code).performClick();
        run.settle();
        // Two sends: the one made when the screen opened and the one from this tap.
        assertEquals(2, run.backend.requestCount("/api/code/sendCode"));

        code.findViewById(R.id.btn_register_verifycode_next).performClick();
        // An empty code is refused with its own message before a wrong one is.
        awaitMessage(code, "请输入验证码");
        type(code, R.id.et_verify_code, "123456");
        code.findViewById(R.id.btn_register_verifycode_next).performClick();
        awaitMessage(code, "验证码错误");
        // sentCode reads the code that the backend recorded for this number.
        type(code, R.id.et_verify_code, sentCode(run, "13700009999"));
        code.findViewById(R.id.btn_register_verifycode_next).performClick();
        // The code check goes to the server, so the test waits for the screen to close.
        AppRun.await(code::isFinishing);

        SetPswActivity setPsw = Robolectric.buildActivity(SetPswActivity.class,
                AppRun.awaitStarted(SetPswActivity.class)).setup().get();
        type(setPsw, R.id.et_psw, "new456");
        type(setPsw, R.id.et_confirm_psw, "new789");
        setPsw.findViewById(R.id.btn_register_confirm).performClick();
        // Mismatched entries are refused, and the screen stays open for a retry.
        awaitMessage(setPsw, "两次的密码不一致");
        type(setPsw, R.id.et_confirm_psw, "new456");
        setPsw.findViewById(R.id.btn_register_confirm).performClick();
        AppRun.await(setPsw::isFinishing);
        // The store holds the password in the form that AccountViews.stored produces; the test
        // expects customer 10003 to be the account behind 13700009999.
        assertEquals(AccountViews.stored("new456"),
                run.backend.store().find("customers", "customerId", "10003").get("password").getAsString());
    }

    /** Phone check for a new account (from 1): the code screen sends a register code, SetPsw makes the account and signs in. */
    @Test
    public void thePhoneCheckForANewNumberMakesTheAccount() {
        Intent open = new Intent(AppRun.app(), VerifyPhoneActivity.class)
                .putExtra("key_extra_title", "注册").putExtra("key_extra_from", 1);
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, open).setup().get();
        type(verify, R.id.et_username, "13600003333");
        type(verify, R.id.et_verify_code, CaptchaManager.getInstance().getCaptchaCode());
        verify.findViewById(R.id.btn_register_next).performClick();

        GetVerifyCodeActivity code = Robolectric.buildActivity(GetVerifyCodeActivity.class,
                AppRun.awaitStarted(GetVerifyCodeActivity.class)).setup().get();
        awaitMessage(code, "获取验证码成功");
        // From 1 the code screen records type 1 for the number, against type 3 for the password
        // path.
        assertEquals(1, run.backend.get("smsCodes.13600003333.type").getAsInt());
        type(code, R.id.et_verify_code, sentCode(run, "13600003333"));
        code.findViewById(R.id.btn_register_verifycode_next).performClick();

        SetPswActivity setPsw = Robolectric.buildActivity(SetPswActivity.class,
                AppRun.awaitStarted(SetPswActivity.class)).setup().get();
        type(setPsw, R.id.et_psw, "abc123");
        type(setPsw, R.id.et_confirm_psw, "abc123");
        setPsw.findViewById(R.id.btn_register_confirm).performClick();
        AppRun.await(setPsw::isFinishing);
        // Making the account leads straight to the main screen.
        AppRun.awaitStarted(MainActivity.class);
        com.google.gson.JsonObject made = run.backend.store().find("customers", "mobile", "13600003333");
        assertEquals(AccountViews.stored("abc123"), made.get("password").getAsString());
        // The app is signed in as the customer id the backend just created.
        assertTrue(TelnemexApp.loggedIn);
        assertEquals(made.get("customerId").getAsString(), TelnemexApp.customerId);
    }
}
