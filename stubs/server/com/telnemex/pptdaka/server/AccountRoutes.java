// Test-side replacement for the app's backend (not part of the app): the account endpoints (text-message codes, register, sign in by password or code, password reset, sign out).
package com.telnemex.pptdaka.server;

import com.google.gson.JsonObject;

import java.util.Random;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes of the account screens. Each comment names the Retrofit method and who calls it. Store
 * collections used: customers (a customer's "password" is kept in the form the app sends it,
 * MD5(MD5(text)); "token" is the session the app sends back in its token header), smsCodes (sent
 * text-message codes by mobile: {code, type, time}; a test reads smsCodes.&lt;mobile&gt;.code).
 * Code types: 1 register, 2 sign in with code, 3 forgotten password, 6 sign-in check of a
 * protected account (4 and 5 are the settings area's).
 */
final class AccountRoutes {

    /** BaseJson code of a password sign-in to a protected account that needs the sign-in check code. */
    static final int CODE_ACCOUNT_PROTECTED = -20003;

    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // CommonApi.sendCode(mobile, type): RegistPresenter (type 1), LoginPresenter.getVerifyCode
        // (type 2), ForgetPasswordPresenter (type 3), GetVerifyCodePresenter (1, 3 or 6), and other
        // areas' screens. Keeps the code in smsCodes.<mobile>; a new code replaces the last one.
        b.route("POST", "/api/code/sendCode", c -> {
            String mobile = c.requiredParam("mobile");
            int type = c.requiredInt("type");
            JsonObject owner = s.find("customers", "mobile", mobile);
            if (type == 1 && owner != null) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "该手机号已注册");
            if ((type == 3 || type == 6) && owner == null) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "该手机号未注册");
            JsonObject sent = new JsonObject();
            // Six digits without a leading zero: LoginActivity reads the sign-in check code as an int.
            sent.addProperty("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
            sent.addProperty("type", type);
            sent.addProperty("time", Store.now());
            s.obj("smsCodes").add(mobile, sent);
            return null;
        });

        // CommonApi.validateCode(mobile, code, type): GetVerifyCodePresenter.verifyCode, before
        // SetPswActivity; and other areas. Checks without using the code up (SetPsw sends it again).
        b.route("POST", "/api/code/validateCode", c -> {
            checkCode(s, c.requiredParam("mobile"), c.param("code"), c.requiredInt("type"), false);
            return null;
        });

        // CustomerConfigApi.logon(mobile, nickname, password, code, invitationCode): RegistModel
        // (RegistActivity) and SetPswModel.completeProfile (SetPswActivity, from 1) -> UserBean of the
        // new, signed-in customer.
        b.route("POST", "/api/register/logon", c -> {
            String mobile = c.requiredParam("mobile");
            String password = c.requiredParam("password");
            if (s.find("customers", "mobile", mobile) != null) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "该手机号已注册");
            checkCode(s, mobile, c.param("code"), 1, true);
            JsonObject me = newCustomer(s, mobile, c.param("nickname"));
            me.addProperty("password", password);
            me.addProperty("hasPassword", 1);
            String invitationCode = c.param("invitationCode");
            if (invitationCode != null && !invitationCode.isEmpty()) me.addProperty("invitationCode", invitationCode);
            return userBean(me, true);
        });

        // LoginApi.login(mobile, password, code): LoginModel (LoginActivity, account sign-in) ->
        // UserBean. A protected account (acctProtectFlag 1) also needs the sign-in check code
        // (type 6); without it the reply is CODE_ACCOUNT_PROTECTED.
        b.route("POST", "/api/register/login", c -> {
            JsonObject me = s.find("customers", "mobile", c.requiredParam("mobile"));
            if (me == null) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "该账号未注册");
            String password = c.requiredParam("password");
            if (!password.equals(str(me, "password"))) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "账号或密码错误");
            if (num(me, "acctProtectFlag") == 1) {
                String code = c.param("code");
                if (code == null || code.isEmpty()) {
                    throw new FakeBackend.ApiError(CODE_ACCOUNT_PROTECTED, "账号已开启保护，请验证手机号");
                }
                checkCode(s, str(me, "mobile"), code, 6, true);
            }
            return signIn(me, false);
        });

        // LoginApi.loginByPhone(mobile, code, invitationCode): LoginModel.bindAccount (LoginActivity,
        // code sign-in) -> UserBean. A number without an account gets a new one (isNewAccount 1).
        b.route("POST", "/api/register/loginByPhone", c -> {
            String mobile = c.requiredParam("mobile");
            checkCode(s, mobile, c.param("code"), 2, true);
            JsonObject me = s.find("customers", "mobile", mobile);
            boolean created = me == null;
            if (created) me = newCustomer(s, mobile, null);
            return signIn(me, created);
        });

        // CustomerConfigApi.findPassword(mobile, password, code): ForgetPasswordModel.resetPassword
        // (ForgetPasswordActivity) and SetPswModel.registerAccount (SetPswActivity, other from).
        // Sets the new password of the number's customer.
        b.route("POST", "/api/register/findPassword", c -> {
            String mobile = c.requiredParam("mobile");
            JsonObject me = s.find("customers", "mobile", mobile);
            if (me == null) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "该手机号未注册");
            String password = c.requiredParam("password");
            checkCode(s, mobile, c.param("code"), 3, true);
            me.addProperty("password", password);
            me.addProperty("hasPassword", 1);
            return null;
        });

        // LoginApi.logout: SettingModel.logout (SettingActivity, "退出登录"). Ends the session:
        // the token the app held no longer signs in.
        b.route("GET", "/api/register/logout", c -> {
            JsonObject me = c.requireCustomer();
            me.remove("token");
            return null;
        });
    }

    /** Passes only the code last sent to this number with this type; used up when `use` is set. */
    private static void checkCode(Store s, String mobile, String code, int type, boolean use) throws FakeBackend.ApiError {
        if (code == null || code.isEmpty()) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "请输入验证码");
        JsonObject sent = s.entry("smsCodes", mobile);
        if (sent == null || !code.equals(str(sent, "code")) || num(sent, "type") != type) {
            throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "验证码错误");
        }
        if (use) s.obj("smsCodes").remove(mobile);
    }

    /** Adds a customer with this number; the nickname defaults to "P咖" and the number's last four digits. */
    private static JsonObject newCustomer(Store s, String mobile, String nickname) {
        String id = String.valueOf(Math.max(s.nextId("customers", "customerId"), 10001));
        JsonObject me = new JsonObject();
        me.addProperty("customerId", id);
        me.addProperty("nickname", nickname == null || nickname.trim().isEmpty()
                ? "P咖" + mobile.substring(Math.max(0, mobile.length() - 4)) : nickname.trim());
        me.addProperty("mobile", mobile);
        me.addProperty("photo", "");
        me.addProperty("sex", "0");
        me.addProperty("rechargeBal", 0);
        me.addProperty("gainsBal", 0);
        me.addProperty("amt", 0);
        me.addProperty("hasPassword", 0);
        me.addProperty("flowDownload", 0);
        me.addProperty("acctProtectFlag", 0);
        me.addProperty("email", "");
        me.addProperty("weixin", "");
        me.addProperty("weibo", "");
        me.addProperty("qq", "");
        me.addProperty("createdDate", Store.now());
        s.list("customers").add(me);
        return me;
    }

    /** Gives the customer a session token (keeping one it has) and answers its UserBean. */
    private static JsonObject signIn(JsonObject me, boolean created) {
        if (str(me, "token") == null) {
            me.addProperty("token", "tok-" + str(me, "customerId") + "-" + Long.toHexString(RANDOM.nextLong() & 0xffffffffL));
        }
        return userBean(me, created);
    }

    /** UserBean: the customer's public fields; "password" is 1 when a password is set, else 0. */
    private static JsonObject userBean(JsonObject me, boolean created) {
        if (str(me, "token") == null) me.addProperty("token", "tok-" + str(me, "customerId"));
        JsonObject bean = Store.pick(me, "customerId", "nickname", "mobile", "photo", "sex", "email", "qq", "weibo",
                "weixin", "token", "rechargeBal", "gainsBal", "hasPassword", "flowDownload", "acctProtectFlag",
                "sysInform", "accountInform", "commentInform", "replyFlag", "commentFlag", "subscriptionFlag", "disturbFlag");
        bean.addProperty("password", num(me, "hasPassword") == 1 ? 1 : 0);
        bean.addProperty("isNewAccount", created ? 1 : 0);
        return bean;
    }
}
