// Test-side replacement for the app's backend (not part of the app): the wallet and workbench endpoints (recharge bills, trades, cash out, given courses, certification, the user's PPTs).
package com.telnemex.pptdaka.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes of the wallet and the workbench. Each comment names the Retrofit method and who calls it.
 * Store collections used: customers, cashIns (recharge bills), trades (every payment, recharge and cash out: trade()), cashOuts, courseGifts, courses, topics, unions (the
 * published PPTs), unionHandles (PPTs handed in and not published: reviewState 0 waiting for
 * review, 2 rejected), certifications.
 *
 * Payments: a recharge bill is made unpaid (status 0); the payment services (Alipay, WeChat pay)
 * are stand-ins that answer unpaid, so nothing here marks a bill paid or adds to a balance.
 */
final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // PaymentApi.generateBill(amt, sourceType): RechargePresenter.submitRecharge -> CashInBean.
        // Makes an unpaid recharge bill of the signed-in customer; sourceType 1 Alipay, 2 WeChat.
        b.route("POST", "/api/cashIn/generateBill", c -> {
            JsonObject me = c.requireCustomer();
            BigDecimal amt = amount(c.requiredParam("amt"));
            if (amt.signum() <= 0) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "请选择充值金额");
            JsonObject bill = new JsonObject();
            bill.addProperty("cashInId", s.nextId("cashIns", "cashInId"));
            bill.addProperty("customerId", str(me, "customerId"));
            bill.addProperty("amt", amt);
            bill.addProperty("sourceType", c.requiredInt("sourceType"));
            bill.addProperty("status", 0);
            bill.addProperty("createTime", Store.now());
            s.list("cashIns").add(bill);
            trade(s, me, 1, amt, 0, num(bill, "sourceType") == 1 ? "支付宝" : "微信", "学币充值").add("cashInId", bill.get("cashInId"));
            JsonObject out = new JsonObject();
            out.add("cashInId", bill.get("cashInId"));
            return out;
        });

        // PaymentApi.aliPayCashIn(cashInId): RechargePresenter.startPay (type 1) -> the Alipay order
        // string the app hands to the Alipay SDK.
        b.route("POST", "/api/cashIn/aliPay", c -> {
            JsonObject bill = myBill(s, c);
            return "app_id=pptdaka&method=alipay.trade.app.pay&out_trade_no=" + str(bill, "cashInId")
                    + "&total_amount=" + str(bill, "amt") + "&subject=学币充值";
        });

        // PaymentApi.weChatPayCashIn(cashInId, ipv4): RechargePresenter.requestWxPay (type 2) ->
        // WxPayBean, the prepay order of the bill.
        b.route("POST", "/api/cashIn/weChatPay", c -> {
            JsonObject bill = myBill(s, c);
            JsonObject order = new JsonObject();
            order.addProperty("appid", "WECHAT_APP_ID");
            order.addProperty("partnerid", "pptdaka");
            order.addProperty("prepayid", "wx-prepay-" + str(bill, "cashInId"));
            order.addProperty("noncestr", Long.toHexString(new Random().nextLong()));
            order.addProperty("timestamp", String.valueOf(Store.now() / 1000));
            order.addProperty("sign", "standin");
            bill.add("prepayid", order.get("prepayid"));
            return order;
        });

        // PaymentApi.findMyCapital(customerId): CashOutPresenter.loadCapital -> CapitalBean; the
        // account last cashed out to fills targetName/targetAcct.
        b.route("GET", "/api/cashOut/findMyCapital", c -> {
            JsonObject me = c.requireCustomer();
            JsonObject capital = Store.pick(me, "nickname", "photo", "mobile", "gainsBal", "rechargeBal");
            capital.addProperty("customerCode", str(me, "customerId"));
            JsonObject last = null;
            for (JsonObject o : s.objects("cashOuts")) {
                if (str(me, "customerId").equals(str(o, "customerId"))) last = o;
            }
            if (last != null) {
                capital.add("targetName", last.get("targetName"));
                capital.add("targetAcct", last.get("targetAccount"));
            }
            return capital;
        });

        // PaymentApi.addWithZhiFuBao(body {customerId, targetName, targetAccount, code, amt}):
        // CashOutPresenter.cashOut -> CashOutBean. Records the cash out to the Alipay account and
        // takes the amount from the gains balance. Fee: 0.5%, at least 2, at most 25. The text-message
        // code (CommonApi.sendCode/validateCode, type 6) is checked before, by AccountRoutes.
        b.route("POST", "/api/cashOut/addWithZhiFuBao", c -> {
            JsonObject me = c.requireCustomer();
            String name = c.requiredParam("targetName");
            String account = c.requiredParam("targetAccount");
            BigDecimal amt = amount(c.requiredParam("amt"));
            BigDecimal gains = me.get("gainsBal").getAsBigDecimal();
            if (amt.signum() <= 0) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "请输入提现金额");
            if (amt.compareTo(gains) > 0) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "可兑现学币不足");
            BigDecimal fee = amt.multiply(new BigDecimal("0.005")).max(new BigDecimal(2)).min(new BigDecimal(25));
            BigDecimal left = gains.subtract(amt);
            me.addProperty("gainsBal", left);
            if (me.has("amt")) me.addProperty("amt", me.get("amt").getAsBigDecimal().subtract(amt)); // the total (recharge + gains)
            JsonObject out = new JsonObject();
            out.addProperty("cashOutId", s.nextId("cashOuts", "cashOutId"));
            out.addProperty("customerId", str(me, "customerId"));
            out.addProperty("targetName", name);
            out.addProperty("targetAccount", account);
            out.addProperty("amt", amt);
            out.addProperty("serveFee", fee);
            out.addProperty("actualAmt", amt.subtract(fee).max(BigDecimal.ZERO));
            out.addProperty("status", 0);
            out.addProperty("createTime", Store.now());
            s.list("cashOuts").add(out);
            trade(s, me, 3, amt, 0, "可兑现学币", "提现到支付宝：" + account).addProperty("cashTo", name);
            JsonObject reply = new JsonObject();
            reply.add("serve_fee", out.get("serveFee"));
            reply.add("actualAmt", out.get("actualAmt"));
            reply.addProperty("gains_bal", left);
            reply.add("recharge_bal", me.get("rechargeBal"));
            return reply;
        });

        // PaymentApi.getTradeList(current, size): BillDateilListPresenter.loadBills ->
        // List<BillNotificationRyBean>, the signed-in customer's trades, newest first.
        b.route("GET", "/api/trade/getTradeList", c -> {
            String me = str(c.requireCustomer(), "customerId");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : Store.newestFirst(s.objects("trades"), "tradeTime")) {
                if (me.equals(str(t, "customerId"))) mine.add(t);
            }
            return Store.page(mine, c.optInt("current", 1), c.optInt("size", 12));
        });

        // MessageApi.getTradeDetails(tradeId): BillDateilPresenter.loadBillDetail -> BillNotificationRyBean.
        b.route("GET", "/api/trade/getTradeDetails", c -> {
            JsonObject me = c.requireCustomer();
            JsonObject trade = s.find("trades", "tradeId", c.requiredParam("tradeId"));
            if (trade == null || !str(me, "customerId").equals(str(trade, "customerId"))) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "账单不存在");
            }
            return trade;
        });

        // UnionCustomerApi.getGiveCourses(current, size): MyGiveCoursePresenter.loadCourses ->
        // List<MyGiveCourseBean>, the courses the signed-in customer bought to give, with the course.
        b.route("GET", "/api/courseGift/getCourses", c -> {
            String me = str(c.requireCustomer(), "customerId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : Store.newestFirst(s.objects("courseGifts"), "buyTime")) {
                if (!me.equals(str(g, "customerId"))) continue;
                JsonObject course = s.find("courses", "courseId", str(g, "courseId"));
                JsonObject row = Store.pick(course, "courseTitle", "sectionNum", "courseLabels", "teacherList");
                row.add("resourceId", g.get("courseId"));
                for (String f : new String[]{"id", "mobile", "endDate", "status", "resourceType"}) {
                    if (g.has(f)) row.add(f, g.get(f));
                }
                rows.add(row);
            }
            return Store.page(rows, c.optInt("current", 1), c.optInt("size", 12));
        });

        // UnionCustomerApi.getPPTDKInfo(customerId): WorkbenchPresenter.loadInfo -> PPTDKInfoBean.
        b.route("GET", "/api/customer/getPPTDKInfo", c -> {
            JsonObject who = s.find("customers", "customerId", c.requiredParam("customerId"));
            if (who == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "用户不存在");
            JsonObject info = Store.pick(who, "customerId", "nickname", "photo", "job");
            info.addProperty("pptOnlineCnt", mine(s, "unions", str(who, "customerId")).size());
            info.addProperty("pptReviewCnt", mine(s, "unionHandles", str(who, "customerId")).size());
            JsonObject cert = s.find("certifications", "customerId", str(who, "customerId"));
            info.addProperty("certifyStatus", cert == null ? 0 : 1);
            return info;
        });

        // UnionCustomerApi.getUnionHandleStatus(customerId, type, pageIndex, pageItemCount):
        // MyPPTPresenter.loadPPTs -> List<PPTBean>. type 1: published (newest release first);
        // 0: waiting or rejected (newest handed in first).
        b.route("GET", "/api/unionHandle/getUnionHandleStatus", c -> {
            boolean published = c.requiredInt("type") == 1;
            List<JsonObject> rows = Store.newestFirst(mine(s, published ? "unions" : "unionHandles",
                    c.requiredParam("customerId")), published ? "releaseTime" : "handleTime");
            return Store.page(rows, c.optInt("pageIndex", 1), c.optInt("pageItemCount", 12));
        });

        // UnionCustomerApi.getTopics: MyPPTPresenter.loadTopics -> List<TopicBean>.
        b.route("GET", "/api/union/getTopics", c -> s.list("topics"));

        // UnionCustomerApi.editUnionByUnionId(body): EditPPTPresenter.updatePPT. Saves the edits of
        // the signed-in customer's PPT; a rejected one goes back to review.
        b.route("POST", "/api/union/editUnionByUnionId", c -> {
            JsonObject me = c.requireCustomer();
            JsonObject u = s.find("unionHandles", "unionId", c.requiredParam("unionId"));
            if (u == null) u = s.find("unions", "unionId", c.requiredParam("unionId"));
            if (u == null || !str(me, "customerId").equals(str(u, "customerId"))) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "PPT不存在");
            }
            String[][] fields = {{"unionPhoto", "cover"}, {"unionIntroduction", "unionIntroduction"},
                    {"unionTitle", "title"}, {"unionName", "subtitle"}, {"relatedTopics", "relatedTopics"},
                    {"relatedMeeting", "relatedMeeting"}, {"relatedProducts", "relatedProducts"},
                    {"authorJob", "authorJob"}, {"authorName", "authorName"}};
            for (String[] f : fields) {
                String v = c.param(f[0]);
                if (v != null) u.addProperty(f[1], v);
            }
            u.addProperty("unionAmt", amount(c.requiredParam("unionAmt")));
            u.addProperty("handleTime", Store.now());
            if (num(u, "reviewState") == 2) u.addProperty("reviewState", 0);
            return null;
        });

        // UnionCustomerApi.delUnion(unionId, customerId): MyPPTPresenter.deletePPT.
        b.route("GET", "/api/unionHandle/delUnion", c -> {
            JsonObject me = c.requireCustomer();
            for (String list : new String[]{"unionHandles", "unions"}) {
                JsonArray unions = s.list(list);
                for (int i = 0; i < unions.size(); i++) {
                    JsonObject u = unions.get(i).getAsJsonObject();
                    if (c.requiredParam("unionId").equals(str(u, "unionId")) && str(me, "customerId").equals(str(u, "customerId"))) {
                        unions.remove(i);
                        return null;
                    }
                }
            }
            throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "PPT不存在");
        });

        // UnionCustomerApi.addHandleByCustomerId(body {customerId, company, realName, job,
        // contactPhone, proveAlbum}): CertificationPresenter.submitCertification (daka, kind 0).
        b.route("POST", "/api/customerHandle/addHandleByCustomerId", c -> certification(s, c, 0));

        // UnionCustomerApi.addCustomerToForum(body, the same plus websiteUrl):
        // CertificationPresenter.submitCertificationDetailed (forum, kind 1).
        b.route("POST", "/api/customerHandle/addCustomerToForum", c -> certification(s, c, 1));
    }

    /** Records a trade of the customer as the bills list and bill detail read it (BillNotificationRyBean):
     * tradeType 1 recharge (shown +), 2 purchase, 3 cash out; tradeStatus 1 done, 0 unpaid or pending. */
    static JsonObject trade(Store s, JsonObject me, int type, Number amt, int status, String payFrom, String remark) {
        JsonObject t = new JsonObject();
        long seq = s.nextId("trades", "seq"), now = Store.now();
        t.addProperty("tradeId", "TR" + seq);
        t.addProperty("seq", seq);
        t.addProperty("customerId", str(me, "customerId"));
        t.addProperty("tradeType", type);
        t.addProperty("tradeAmt", amt);
        t.addProperty("amt", amt);
        t.addProperty("tradeTime", now);
        t.addProperty("createTime", now);
        t.addProperty("tradeStatus", status);
        t.addProperty("payFrom", payFrom);
        t.addProperty("remark", remark);
        s.list("trades").add(t);
        return t;
    }

    private static Object certification(Store s, ApiCall c, int kind) throws FakeBackend.ApiError {
        JsonObject me = c.requireCustomer();
        JsonObject cert = new JsonObject();
        cert.addProperty("certificationId", s.nextId("certifications", "certificationId"));
        cert.addProperty("customerId", str(me, "customerId"));
        cert.addProperty("kind", kind);
        for (String f : new String[]{"company", "realName", "job", "contactPhone", "proveAlbum", "websiteUrl"}) {
            String v = kind == 0 && f.equals("websiteUrl") ? null : c.requiredParam(f);
            if (v != null) cert.addProperty(f, v);
        }
        cert.addProperty("status", 0);
        cert.addProperty("createTime", Store.now());
        s.list("certifications").add(cert);
        return null;
    }

    private static List<JsonObject> mine(Store s, String list, String customerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : s.objects(list)) {
            if (customerId.equals(str(u, "customerId"))) out.add(u);
        }
        return out;
    }

    private static JsonObject myBill(Store s, ApiCall c) throws FakeBackend.ApiError {
        JsonObject me = c.requireCustomer();
        JsonObject bill = s.find("cashIns", "cashInId", c.requiredParam("cashInId"));
        if (bill == null || !str(me, "customerId").equals(str(bill, "customerId"))) {
            throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "账单不存在");
        }
        if (num(bill, "status") == 1) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "账单已支付");
        return bill;
    }

    private static BigDecimal amount(String text) throws FakeBackend.ApiError {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "金额不是数字: " + text);
        }
    }
}
