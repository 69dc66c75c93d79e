// Test-side replacement for the app's backend (not part of the app): the Me tab and settings endpoints (profile, edit data, account safety, notification and privacy settings, bindings, devices).
package com.telnemex.pptdaka.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes of the Me tab and the settings screens. Each comment names the Retrofit method and who
 * calls it. Store collections used: customers (a customer's "password" is kept in the form the app
 * sends it, MD5(MD5(text)); the seeded customers with hasPassword 1 have the password "abc123"), smsCodes (sent
 * text-message codes by mobile: {code, type, time}; served by CommonApi.sendCode), emailCodes (sent
 * email codes by address: {code, type, time}), phoneInfos (the customers' devices).
 */
final class SettingsRoutes {

    /** Flags that CustomerConfigApi.editConfigByCustomerId may set on the customer. */
    private static final String[] CONFIG_FLAGS = {"subscriptionFlag", "commentInform", "accountInform", "sysInform",
            "disturbFlag", "commentFlag", "replyFlag"};

    private SettingsRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // UnionCustomerApi.getStudentInfo: MeModel.getUserDetail (Me tab, tap on the signed-in
        // header) -> UserDetailBean of the signed-in customer.
        b.route("GET", "/api/customer/getStudentInfo", c -> Store.pick(c.requireCustomer(),
                "customerId", "nickname", "sex", "birthday", "photo", "city"));

        // UnionCustomerApi.editStudentInfo(photo, nickname, sex, birthday, city):
        // EditionDataModel.editStudentInfo (EditionDataActivity, "保存更改").
        b.route("POST", "/api/customer/editStudentInfo", c -> {
            JsonObject me = c.requireCustomer();
            String nickname = c.requiredParam("nickname");
            if (nickname.trim().length() < 2) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "请输入2到10字的昵称");
            me.addProperty("nickname", nickname);
            String photo = c.param("photo");
            if (photo != null && !photo.isEmpty()) me.addProperty("photo", photo);
            me.addProperty("sex", c.optInt("sex", 0));
            String birthday = c.param("birthday");
            if (birthday != null && !birthday.isEmpty()) me.addProperty("birthday", c.requiredLong("birthday"));
            String city = c.param("city");
            if (city != null) me.addProperty("city", city);
            return null;
        });

        // CustomerConfigApi.editConfig(acctProtectFlag, flowDownload): SettingPresenter
        // (mobile-network download switch), AccountProActivity (account protection switch).
        b.route("POST", "/api/customerConfig/editConfig", c -> {
            JsonObject me = c.requireCustomer();
            me.addProperty("acctProtectFlag", flag(c, "acctProtectFlag", 1));
            me.addProperty("flowDownload", flag(c, "flowDownload", 1));
            return null;
        });

        // CustomerConfigApi.editConfigByCustomerId(JSON body {customerId, <flag>: value, ...}):
        // NewMsgActivity (notification switches), CommonUseActivity (comment and reply range).
        b.route("POST", "/api/customerConfig/editConfigByCustomerId", c -> {
            JsonObject me = c.requireCustomer();
            String customerId = c.param("customerId");
            if (customerId != null && !customerId.equals(str(me, "customerId"))) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "只能修改自己的设置");
            }
            boolean any = false;
            for (String f : CONFIG_FLAGS) {
                if (c.param(f) != null) {
                    me.addProperty(f, flag(c, f, f.equals("commentFlag") ? 3 : 2));
                    any = true;
                }
            }
            if (!any) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "缺少设置项");
            return null;
        });

        // CustomerConfigApi.editPassword(password, newPwd): ModifyPwdActivity. Setting a first
        // password sends it as "password" with an empty newPwd; changing sends the old one and the
        // new one.
        b.route("POST", "/api/customer/editPassword", c -> {
            JsonObject me = c.requireCustomer();
            String password = c.requiredParam("password");
            String newPwd = c.param("newPwd");
            if (newPwd == null || newPwd.isEmpty()) {
                if (num(me, "hasPassword") == 1) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "已设置过密码，请输入旧密码");
                me.addProperty("password", password);
            } else {
                if (!password.equals(str(me, "password"))) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "旧密码错误");
                me.addProperty("password", newPwd);
            }
            me.addProperty("hasPassword", 1);
            return null;
        });

        // CommonApi.sendEmailCode(email, type): WriteEmailCodeActivity (type 1 bind, 2 change).
        // Keeps the code in emailCodes.<email> where a test reads it.
        b.route("POST", "/api/code/sendEmailCode", c -> {
            String email = c.requiredParam("email");
            JsonObject sent = new JsonObject();
            sent.addProperty("code", String.format("%06d", new Random().nextInt(1_000_000)));
            sent.addProperty("type", c.requiredInt("type"));
            sent.addProperty("time", Store.now());
            s.obj("emailCodes").add(email, sent);
            return null;
        });

        // CustomerConfigApi.editEmail(email, code, type): WriteEmailCodeActivity. Only the code
        // last sent to that address, of that type, passes; it is used up.
        b.route("POST", "/api/customer/editEmail", c -> {
            JsonObject me = c.requireCustomer();
            String email = c.requiredParam("email");
            checkCode(s, "emailCodes", email, c.param("code"), c.requiredInt("type"));
            me.addProperty("email", email);
            return null;
        });

        // CustomerConfigApi.editMobile(mobile, code, type): BindTelVerActivity (type "1", code
        // sent with sendCode type 4) and WriteCodeActivity (type "2", the new number's code sent
        // with type 5). The number must not belong to another customer.
        b.route("POST", "/api/customer/editMobile", c -> {
            JsonObject me = c.requireCustomer();
            String mobile = c.requiredParam("mobile");
            int type = c.requiredInt("type");
            checkCode(s, "smsCodes", mobile, c.param("code"), type == 1 ? 4 : 5);
            JsonObject owner = s.find("customers", "mobile", mobile);
            if (owner != null && owner != me) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "该手机号已被绑定");
            me.addProperty("mobile", mobile);
            return null;
        });

        // CustomerConfigApi.editOpenId(type, openType, openId): BindThirdPartyActivity. type 1
        // binds, 2 unbinds; openType 1 QQ, 2 WeChat, 3 Weibo.
        b.route("POST", "/api/customer/editOpenId", c -> {
            JsonObject me = c.requireCustomer();
            String field;
            switch (c.requiredInt("openType")) {
                case 1: field = "qq"; break;
                case 2: field = "weixin"; break;
                case 3: field = "weibo"; break;
                default: throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "未知的第三方平台");
            }
            String openId = c.requiredParam("openId");
            if (c.requiredInt("type") == 1) {
                JsonObject owner = s.find("customers", field, openId);
                if (owner != null && owner != me) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "该账号已绑定其他用户");
                me.addProperty(field, openId);
            } else {
                if (!openId.equals(str(me, field))) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "未绑定该账号");
                me.addProperty(field, "");
            }
            return null;
        });

        // CommonApi.getPhoneInfoList: AccountProActivity -> List<AccountProBean>, the signed-in
        // customer's devices that are not deleted, newest first.
        b.route("GET", "/api/phone/getPhoneInfoList", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonArray out = new JsonArray();
            for (JsonObject p : Store.newestFirst(s.objects("phoneInfos"), "createdDate")) {
                if (me.equals(str(p, "customerId")) && num(p, "isDeleted") == 0) out.add(p);
            }
            return out;
        });
    }

    /** A 0/1 (up to max) flag parameter. */
    private static int flag(ApiCall c, String name, int max) throws FakeBackend.ApiError {
        int value = c.requiredInt(name);
        if (value < 0 || value > max) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "参数 " + name + " 不正确");
        return value;
    }

    /** Passes only the code last sent to this address with this type; a passing code is used up. */
    private static void checkCode(Store s, String codes, String address, String code, int type) throws FakeBackend.ApiError {
        if (code == null || code.isEmpty()) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "请输入验证码");
        JsonObject sent = s.entry(codes, address);
        if (sent == null || !code.equals(str(sent, "code")) || num(sent, "type") != type) {
            throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "验证码错误");
        }
        s.obj(codes).remove(address);
    }
}
