/*
 * Covers the account-safety screen and the flows it opens: changing the password, moving the phone
 * number through codes sent to the old and new numbers, binding a safety email, binding and
 * unbinding third-party accounts, and enabling Next on the phone-binding screen. Each flow builds
 * the next activity from the one the previous tap started and reads the codes the backend stored
 * for an address. Each ends by checking the backend's customer record and, where relevant, the
 * value the screen shows after a pause and resume.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import static com.telnemex.pptdaka.SettingsViews.open;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static com.telnemex.pptdaka.SettingsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.Md5Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** The account-safety screen as the settings screen's "账号与安全" row opens it (AccountSafeActivity.start). */
    private ActivityController<AccountSafeActivity> openAccountSafe() {
        // The controller is returned rather than the activity, so that comeBack can pause and
        // resume it later.
        ActivityController<AccountSafeActivity> safe = Robolectric.buildActivity(AccountSafeActivity.class,
                new Intent(AppRun.app(), AccountSafeActivity.class)).setup();
        run.settle();
        return safe;
    }

    /** Comes back to the screen (its onResume reloads the account from the server). */
    private void comeBack(ActivityController<AccountSafeActivity> safe) {
        safe.pause().resume();
        run.settle();
    }

    /**
     * setText runs the field's text watchers, which the Next-button test relies on.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each tap is followed by a settle, so the toast or started screen it causes is in place to
     * check.
     */
    private void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        run.settle();
    }

    /** A tap on the positive button of the dialog shown last (a framework or a support AlertDialog). */
    private static void confirmAlert() {
        // Works with either AlertDialog class; any other dialog type fails with a
        // ClassCastException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
    }

    private JsonObject customer(String id) {
        return run.backend.store().find("customers", "customerId", id);
    }

    /**
     * codes names the backend collection (smsCodes or emailCodes); address is the phone number or
     * email the code was sent to.
     */
    private String sentCode(String codes, String address) {
        // Not by a dotted path: an email address has dots.
        return run.backend.store().entry(codes, address).get("code").getAsString();
    }

    @Test
    public void passwordChangesWithTheOldOneAndAWrongOneGetsTheServersMessage() {
        signIn(run, "10003");
        AccountSafeActivity safe = openAccountSafe().get();
        assertEquals("修改登录密码", text(safe, R.id.tex_updata_pwd));
        tap(safe, R.id.rlayout_account_pwd);
        ModifyPwdActivity modify = open(run, ModifyPwdActivity.class);

        // Errors come in order: first the empty old password, then the mismatch between the two
        // new ones, then the server's wrong-old-password answer.
        tap(modify, R.id.btn_confirm);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.act_modify_pwd_oldpwd, "abc123");
        type(modify, R.id.act_modify_pwd_newpwd, "new456");
        type(modify, R.id.act_modify_pwd_newpwd_again, "new457");
        tap(modify, R.id.btn_confirm);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        // abc124 differs from the real password abc123 only in its last digit, and only the server
        // rejects it, so the screen stays open.
        type(modify, R.id.act_modify_pwd_oldpwd, "abc124");
        type(modify, R.id.act_modify_pwd_newpwd_again, "new456");
        tap(modify, R.id.btn_confirm);
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());

        type(modify, R.id.act_modify_pwd_oldpwd, "abc123");
        tap(modify, R.id.btn_confirm);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
        // The stored password is the MD5 of the MD5 of new456.
        assertEquals(Md5Utils.md5(Md5Utils.md5("new456")), customer("10003").get("password").getAsString());
    }

    @Test
    public void phoneChangesThroughCodesToTheOldAndTheNewNumber() {
        signIn(run, "10001");
        ActivityController<AccountSafeActivity> safe = openAccountSafe();
        assertEquals("13800001234", text(safe.get(), R.id.txt_account_tel));
        tap(safe.get(), R.id.rlayout_account_tel);
        BindActivity bind = open(run, BindActivity.class);
        assertEquals("13800001234", text(bind, R.id.tv_phone_numb));
        tap(bind, R.id.btn_change_phone);
        ChangePhoneActivity check = open(run, ChangePhoneActivity.class);
        // The code to the old number is already sent when ChangePhoneActivity opens, before any
        // tap.
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());

        tap(check, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // An x in front makes the code wrong whatever digits the backend generated.
        type(check, R.id.et_verify_code, "x" + sentCode("smsCodes", "13800001234"));
        tap(check, R.id.btn_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(check, R.id.et_verify_code, sentCode("smsCodes", "13800001234"));
        tap(check, R.id.btn_next);
        NewPhoneActivity newPhone = open(run, NewPhoneActivity.class);

        // On this screen the new number goes into the field with the et_verify_code id. 1361111
        // has only seven digits and is turned down on the device.
        type(newPhone, R.id.et_verify_code, "1361111");
        tap(newPhone, R.id.btn_next);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(newPhone, R.id.et_verify_code, "13611112222");
        tap(newPhone, R.id.btn_next);
        // The new number needs a confirmed alert before its code screen opens.
        confirmAlert();
        WriteCodeActivity write = open(run, WriteCodeActivity.class);
        type(write, R.id.et_verify_code, sentCode("smsCodes", "13611112222"));
        tap(write, R.id.btn_next);
        assertTrue(write.isFinishing());

        assertEquals("13611112222", customer("10001").get("mobile").getAsString());
        // The screen shows the new number only after a pause and resume.
        comeBack(safe);
        assertEquals("13611112222", text(safe.get(), R.id.txt_account_tel));
    }

    @Test
    public void aSafeEmailIsSetThroughAnEmailCode() {
        signIn(run, "10003");
        ActivityController<AccountSafeActivity> safe = openAccountSafe();
        // Customer 10003 starts with no email bound.
        assertEquals("未绑定", text(safe.get(), R.id.txt_account_email));
        tap(safe.get(), R.id.rlayout_account_email);
        SetSafeEmailActivity set = open(run, SetSafeEmailActivity.class);

        tap(set, R.id.btn_next);
        assertEquals("请输入安全邮箱", ShadowToast.getTextOfLatestToast());
        type(set, R.id.edit_safe_email, "wang@mail");
        tap(set, R.id.btn_next);
        assertEquals("你输入的邮箱格式有误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(set, R.id.edit_safe_email, "wang@mail.example");
        tap(set, R.id.btn_next);
        WriteEmailCodeActivity write = open(run, WriteEmailCodeActivity.class);
        assertEquals("已发送验证到邮箱", ShadowToast.getTextOfLatestToast());
        // On this screen the code also goes into a field with the edit_safe_email id.
        type(write, R.id.edit_safe_email, sentCode("emailCodes", "wang@mail.example"));
        tap(write, R.id.btn_next);
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());

        assertEquals("wang@mail.example", customer("10003").get("email").getAsString());
        comeBack(safe);
        assertEquals("wang@mail.example", text(safe.get(), R.id.txt_account_email));
    }

    @Test
    public void thirdPartyAccountsBindAsTheSignInServiceAnswersAndUnbind() {
        // Customer 10002 starts with Weixin bound and QQ unbound.
        signIn(run, "10002");
        AccountSafeActivity safe = openAccountSafe().get();
        ViewGroup item = safe.findViewById(R.id.act_setting_bind_thirty);
        item.getChildAt(0).performClick();
        BindThirdPartyActivity bind = open(run, BindThirdPartyActivity.class);
        assertEquals("已绑定", text(bind, R.id.act_bind_third_weixin_btn));
        // trim() lets the QQ label match even if it has spaces around it.
        assertEquals("绑定", text(bind, R.id.act_bind_third_qq_btn).trim());

        // The sign-in service can't be reached: QQ counts as not installed, Weibo's grant fails.
        tap(bind, R.id.act_bind_third_qq_btn);
        assertEquals(bind.getString(R.string.text_not_install_qq), ShadowToast.getTextOfLatestToast());
        tap(bind, R.id.act_bind_third_weibo_btn);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(bind.getString(R.string.toast_sq_fail)));

        tap(bind, R.id.act_bind_third_weixin_btn);
        // Tapping the bound Weixin button asks for an unbind. Confirming empties the backend's
        // weixin field and sets the in-memory user's weixin to null.
        confirmAlert();
        run.settle();
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", customer("10002").get("weixin").getAsString());
        assertNull(TelnemexApp.user.weixin);
    }

    /** Next follows both fields, whichever is typed last (BindTelVerActivity.start, as the phone row opens it). */
    @Test
    public void bindPhoneNextFollowsTheNumberTypedAfterTheCode() {
        signIn(run, "10001");
        BindTelVerActivity bind = Robolectric.buildActivity(BindTelVerActivity.class,
                new Intent(AppRun.app(), BindTelVerActivity.class)).setup().get();
        // The code goes in first and the number last, so the button follows the number: an
        // 11-digit one enables it and a 7-digit one disables it again.
        type(bind, R.id.edit_code, "123456");
        type(bind, R.id.edit_mobile, "13611112222");
        assertTrue(bind.findViewById(R.id.btn_next).isEnabled());
        type(bind, R.id.edit_mobile, "1361111");
        assertFalse(bind.findViewById(R.id.btn_next).isEnabled());
    }
}
