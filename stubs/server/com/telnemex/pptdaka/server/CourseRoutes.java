// Test-side replacement for the app's backend (not part of the app): course detail, schedule (sections) and evaluations.
package com.telnemex.pptdaka.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes of the course pages. Store collections used: courses (shared with StartupRoutes),
 * courseDetails (the detail page's extra fields per course), coursePacks (joint courses), courseSections, sectionMaterials, purchases (isPay, dueTime; added by balance payments), coupons (used), customers (rechargeBal), courseGifts, courseOrders, trades (WalletRoutes.trade: balance payments paid, third-party ones unpaid),
 * courseEvaluations.
 */
final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // CourseApi.getCourseDetail(courseId): SingleCourseModel.loadCourseDetail -> CourseDetailBean.
        // isPay answers from the signed-in customer's purchases only.
        b.route("GET", "/api/course/getCourseDetail", c -> {
            JsonObject course = course(s, c.requiredParam("courseId"));
            JsonObject extra = s.find("courseDetails", "courseId", str(course, "courseId"));
            JsonObject d = new JsonObject();
            d.addProperty("courseId", str(course, "courseId"));
            d.addProperty("courseTitle", str(course, "courseTitle"));
            d.addProperty("courseType", str(course, "courseType"));
            d.addProperty("courseSectionNum", sections(s, course).size());
            d.addProperty("entryNum", num(course, "enrollNum"));
            d.addProperty("courseAmt", course.has("saleAmt") ? num(course, "saleAmt") : num(course, "courseAmt"));
            d.addProperty("teacherId", str(course, "teacherId"));
            d.addProperty("teacherName", str(course, "teacherName"));
            d.addProperty("teacherPhoto", str(course, "teacherPhoto"));
            d.addProperty("isPay", purchased(s, c.customer(), course) ? "1" : "0");
            for (JsonObject pack : s.objects("coursePacks")) {
                for (JsonElement id : pack.getAsJsonArray("courseIds")) {
                    if (!id.getAsString().equals(str(course, "courseId"))) continue;
                    JsonObject info = Store.pick(pack, "coursePackId", "coursePackTitle", "coursePackLabel", "coursePackAmt", "coursePackSaleAmt");
                    info.addProperty("courseNum", String.valueOf(pack.getAsJsonArray("courseIds").size()));
                    d.add("coursePackInfo", info);
                }
            }
            if (extra != null) {
                for (String f : new String[]{"coursePhoto", "courseIntro", "courseNotice", "tutorName", "tutorWeChat", "tutorPhoto", "updateStatus"}) {
                    if (extra.has(f)) d.add(f, extra.get(f));
                }
            }
            return d;
        });

        // CourseApi.getCourseList(courseId): SingleCourseModel.loadCourseSchedule, CourseScheduleModel
        // -> CourseScheduleBean with the course's sections in their order.
        b.route("GET", "/api/course/getCourseList", c -> {
            JsonObject course = course(s, c.requiredParam("courseId"));
            JsonObject me = c.customer();
            JsonObject d = new JsonObject();
            d.addProperty("courseId", num(course, "courseId"));
            d.addProperty("courseTitle", str(course, "courseTitle"));
            d.addProperty("courseLabels", str(course, "courseLabels"));
            d.addProperty("teacherName", str(course, "teacherName"));
            d.addProperty("teacherPhoto", str(course, "teacherPhoto"));
            JsonObject extra = s.find("courseDetails", "courseId", str(course, "courseId"));
            if (extra != null) {
                d.addProperty("courseCover", str(extra, "coursePhoto"));
                d.addProperty("tutorWeChat", str(extra, "tutorWeChat"));
            }
            List<JsonObject> sections = sections(s, course);
            d.addProperty("sectionNum", String.valueOf(sections.size()));
            d.addProperty("isDown", String.valueOf(num(course, "isDown")));
            boolean evaluated = false;
            if (me != null) {
                for (JsonObject e : s.objects("courseEvaluations")) {
                    if (str(e, "courseId").equals(str(course, "courseId")) && str(e, "customerId").equals(str(me, "customerId"))) evaluated = true;
                }
            }
            d.addProperty("isEvaluation", evaluated ? "1" : "0");
            JsonObject purchase = purchase(s, me, course);
            if (purchase != null && purchase.has("endDate")) d.addProperty("dueTime", str(purchase, "endDate"));
            JsonArray list = new JsonArray();
            for (JsonObject section : sections) list.add(section);
            d.add("sectionList", list);
            return d;
        });

        // CourseApi.getEvaluationByCourseId(courseId, current, size): SingleCourseModel,
        // AllCourseEvaluateModel -> EvaluationBean {total, list}, newest first.
        b.route("GET", "/api/courseEvaluation/getEvaluationByCourseId", c -> {
            String courseId = c.requiredParam("courseId");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject e : s.objects("courseEvaluations")) {
                if (str(e, "courseId").equals(courseId)) mine.add(e);
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", mine.size());
            d.add("list", Store.page(Store.newestFirst(mine, "evaluationTime"), c.optInt("current", 1), c.optInt("size", 0)));
            return d;
        });

        // CourseApi.getSectionMaterialsList(sectionId): SectionDetailsModel -> the section's
        // materials (fileName, size, time, url).
        b.route("GET", "/api/sectionMaterials/getSectionMaterialsList", c -> {
            String sectionId = c.requiredParam("sectionId");
            JsonArray out = new JsonArray();
            for (JsonObject m : s.objects("sectionMaterials")) {
                if (sectionId.equals(str(m, "sectionId"))) out.add(Store.pick(m, "fileName", "size", "time", "url"));
            }
            return out;
        });

        // CourseApi.getOrderCourseList(courseIds): CourseShoppingCartModel -> the cart's courses
        // (comma-joined ids; unknown ids are left out).
        b.route("GET", "/api/order/getCourseList", c -> {
            JsonArray out = new JsonArray();
            for (String id : c.requiredParam("courseIds").split(",")) {
                JsonObject course = s.find("courses", "courseId", id.trim());
                if (course != null) out.add(cartRow(s, course));
            }
            return out;
        });

        // CourseApi.getAvailableCoupons(type, resourceId, resourceIds): ConfirmPaymentModel -> the
        // signed-in customer's unused, unexpired coupons whose threshold the price reaches.
        b.route("GET", "/api/coupon/getAvailableCoupons", c -> {
            JsonObject me = c.requireCustomer();
            String ids = "3".equals(c.param("type")) ? c.param("resourceIds") : c.param("resourceId");
            double price = price(s, courses(s, ids));
            JsonArray out = new JsonArray();
            for (JsonObject coupon : s.objects("coupons")) {
                if (usable(coupon, me, price)) out.add(Store.pick(coupon, "couponId", "amount", "threshold", "number", "resourceType", "startDate", "endDate"));
            }
            return out;
        });

        // CourseApi.payCourseV2(courseId, couponId, type): ConfirmPaymentModel.payRecharge and
        // SingleCourseModel.buyCourse (free sign-up). Pays from the account balance; type "2" buys
        // it as a gift (kept in courseGifts), otherwise the course becomes purchased.
        b.route("POST", "/api/course/payCourse/v2", c -> {
            List<JsonObject> courses = courses(s, c.requiredParam("courseId"));
            pay(s, c.requireCustomer(), courses, price(s, courses), c.param("couponId"), "2".equals(c.param("type")));
            return null;
        });

        // CourseApi.payCourse(courseIds, couponId): ConfirmPaymentModel.payVoucher (the cart).
        b.route("POST", "/api/order/payCourses", c -> {
            List<JsonObject> courses = courses(s, c.requiredParam("courseIds"));
            pay(s, c.requireCustomer(), courses, price(s, courses), c.param("couponId"), false);
            return null;
        });

        // CourseApi.thirdPayCourse / thirdPayCourses: an unpaid trade (TradeBean) for WeChat pay or
        // Alipay. Nothing is purchased: the payment services are stand-ins that answer unpaid.
        b.route("POST", "/api/course/thirdPayCourse", c -> trade(s, c.requireCustomer(), courses(s, c.requiredParam("courseId")), c.param("couponId")));
        b.route("POST", "/api/order/thirdPayCourses", c -> trade(s, c.requireCustomer(), courses(s, c.requiredParam("courseIds")), c.param("couponId")));

        // CourseApi.payCoursePack(coursePackId, couponId, type) / thirdPayCoursePack: ConfirmPaymentModel
        // for a joint course: its courses (those not bought yet, unless a gift) at the pack's price.
        b.route("POST", "/api/coursePack/payCoursePack/v2", c -> {
            JsonObject me = c.requireCustomer();
            JsonObject pack = pack(s, c.requiredParam("coursePackId"));
            boolean gift = "2".equals(c.param("type"));
            List<JsonObject> courses = new ArrayList<>();
            for (JsonElement id : pack.getAsJsonArray("courseIds")) {
                JsonObject course = course(s, id.getAsString());
                if (gift || !purchased(s, me, course)) courses.add(course);
            }
            if (courses.isEmpty()) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "已购买该课程");
            // A gift of a pack is one gift of the pack (its row in courses, resourceType 2), given as a whole.
            if (gift) courses = java.util.Collections.singletonList(course(s, str(pack, "coursePackId")));
            pay(s, me, courses, pack.get("coursePackSaleAmt").getAsDouble(), c.param("couponId"), gift);
            return null;
        });
        b.route("POST", "/api/coursePack/thirdPayCoursePack", c -> {
            JsonObject pack = pack(s, c.requiredParam("coursePackId"));
            return trade(s, c.requireCustomer(), pack.get("coursePackSaleAmt").getAsDouble(), c.param("couponId"), str(pack, "coursePackTitle"));
        });

        // PaymentApi.alipayTrade(tradeId) / weChatPayTrade(tradeId, ipv4): the order string /
        // WxPayBean handed to the payment SDK for a trade of the caller.
        b.route("POST", "/api/trade/alipay", c -> {
            JsonObject t = myTrade(s, c);
            t.addProperty("payFrom", "支付宝");
            // This order string holds only the trade number and the amount, unlike the string the
            // Alipay SDK takes from a real server, which also carries the app id, the method, the
            // biz_content and a signature, so the SDK cannot start a real payment with it.
            return "trade_no=" + str(t, "tradeId") + "&total_amount=" + str(t, "tradeAmt");
        });
        b.route("POST", "/api/trade/weChatPay", c -> {
            JsonObject t = myTrade(s, c);
            t.addProperty("payFrom", "微信");
            JsonObject w = new JsonObject();
            // The app id is a fixed value here, whereas WeChat Pay expects the app's registered
            // WeChat app id.
            w.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
            w.addProperty("partnerid", "pptdaka");
            // The prepay id is built from the trade id in this stub, while with WeChat Pay it
            // comes from WeChat's unified-order call.
            w.addProperty("prepayid", "prepay-" + str(t, "tradeId"));
            w.addProperty("noncestr", str(t, "tradeId"));
            w.addProperty("timestamp", String.valueOf(Store.now() / 1000));
            w.addProperty("package", "Sign=WXPay");
            // The sign is a fixed word here, unlike WeChat Pay, which needs a signature computed
            // over the other fields with the merchant key, so a payment request built from this
            // bean carries no valid signature.
            w.addProperty("sign", "unsigned");
            return w;
        });

        // CourseApi.getCurrentCourseGiftId(resourceId, resourceType): GiveCoursePresenter.giveCourse ->
        // the id (as a string) of the caller's first bought gift of that course not yet given.
        b.route("GET", "/api/courseGift/getCurrentCourseGiftId", c -> {
            String me = str(c.requireCustomer(), "customerId");
            String courseId = c.requiredParam("resourceId");
            for (JsonObject g : s.objects("courseGifts")) {
                if (me.equals(str(g, "customerId")) && courseId.equals(str(g, "courseId")) && num(g, "status") == 0) return str(g, "id");
            }
            throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "没有可赠送的课程");
        });

        // CourseApi.giveCourse(id, mobile, code): GiveCoursePresenter.completeGive. The code is the one
        // sent to the receiver's number (CommonApi.sendCode type 7, kept at smsCodes.<mobile>); the
        // receiver, a registered customer, gets the course as a purchase and the gift is marked given.
        b.route("POST", "/api/courseGift/giveCourse", c -> {
            JsonObject me = c.requireCustomer();
            JsonObject gift = s.find("courseGifts", "id", c.requiredParam("id"));
            if (gift == null || !str(me, "customerId").equals(str(gift, "customerId")) || num(gift, "status") != 0) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "没有可赠送的课程");
            }
            String mobile = c.requiredParam("mobile");
            String code = c.param("code");
            JsonObject sent = s.entry("smsCodes", mobile);
            if (code == null || sent == null || !code.equals(str(sent, "code")) || num(sent, "type") != 7) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "验证码错误");
            }
            JsonObject receiver = s.find("customers", "mobile", mobile);
            if (receiver == null) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "该手机号未注册");
            JsonObject pack = s.find("coursePacks", "coursePackId", str(gift, "courseId"));
            JsonArray ids = new JsonArray();
            ids.add(num(gift, "courseId"));
            List<JsonObject> courses = new ArrayList<>();
            for (JsonElement id : pack != null ? pack.getAsJsonArray("courseIds") : ids) {
                JsonObject course = course(s, id.getAsString());
                if (!purchased(s, receiver, course)) courses.add(course);
            }
            if (courses.isEmpty()) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "对方已拥有该课程");
            s.obj("smsCodes").remove(mobile);
            gift.addProperty("status", 1);
            gift.addProperty("mobile", mobile);
            gift.addProperty("receiverId", str(receiver, "customerId"));
            for (JsonObject course : courses) grant(s, receiver, course, 0, num(gift, "endDate"));
            return null;
        });

        // CourseApi.getCoursePackDetail(coursePackId): JointCourseModel, SingleCourseModel ->
        // CoursePackDetailBean with its courses; isPay when the caller bought every course of it.
        b.route("GET", "/api/coursePack/getCoursePackDetail", c -> {
            JsonObject pack = pack(s, c.requiredParam("coursePackId"));
            JsonObject d = Store.pick(pack, "coursePackId", "coursePackTitle", "coursePackCover", "coursePackIntro",
                    "coursePackNotice", "coursePackAmt", "coursePackSaleAmt");
            JsonArray list = new JsonArray();
            boolean all = true;
            for (JsonElement id : pack.getAsJsonArray("courseIds")) {
                JsonObject course = course(s, id.getAsString());
                list.add(cartRow(s, course));
                all &= purchased(s, c.customer(), course);
            }
            d.addProperty("courseNum", String.valueOf(list.size()));
            d.addProperty("isPay", all ? "1" : "0");
            d.add("courseList", list);
            return d;
        });

        // CourseApi.evaluateCourse(courseId, courseGrade, content): CourseEvaluateModel. Keeps the
        // signed-in customer's evaluation of the course.
        b.route("POST", "/api/course/evaluationCourse", c -> {
            JsonObject me = c.requireCustomer();
            JsonObject course = course(s, c.requiredParam("courseId"));
            int grade = c.requiredInt("courseGrade");
            if (grade < 1 || grade > 5) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "评分须在1到5之间");
            String content = c.requiredParam("content");
            JsonObject e = new JsonObject();
            e.addProperty("evaluationId", s.nextId("courseEvaluations", "evaluationId"));
            e.addProperty("courseId", num(course, "courseId"));
            e.addProperty("customerId", str(me, "customerId"));
            e.addProperty("customerName", str(me, "nickname"));
            e.addProperty("customerPhoto", str(me, "photo"));
            e.addProperty("courseGrade", grade);
            e.addProperty("content", content);
            e.addProperty("evaluationTime", Store.now());
            s.list("courseEvaluations").add(e);
            return null;
        });
    }

    private static List<JsonObject> courses(Store s, String ids) throws FakeBackend.ApiError {
        if (ids == null || ids.isEmpty()) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "缺少课程");
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) out.add(course(s, id.trim()));
        return out;
    }

    private static double price(Store s, List<JsonObject> courses) {
        double sum = 0;
        for (JsonObject course : courses) sum += course.has("saleAmt") ? course.get("saleAmt").getAsDouble() : course.get("courseAmt").getAsDouble();
        return sum;
    }

    private static JsonObject cartRow(Store s, JsonObject course) {
        JsonObject row = new JsonObject();
        row.addProperty("courseId", str(course, "courseId"));
        row.addProperty("courseTitle", str(course, "courseTitle"));
        row.addProperty("teacherName", str(course, "teacherName"));
        row.addProperty("teacherPhoto", str(course, "teacherPhoto"));
        row.addProperty("courseNum", sections(s, course).isEmpty() ? num(course, "sectionNum") : sections(s, course).size());
        row.addProperty("entryNum", num(course, "enrollNum"));
        row.addProperty("courseAmt", course.has("saleAmt") ? course.get("saleAmt").getAsDouble() : course.get("courseAmt").getAsDouble());
        return row;
    }

    private static boolean usable(JsonObject coupon, JsonObject me, double price) {
        long now = Store.now();
        return str(me, "customerId").equals(str(coupon, "customerId")) && num(coupon, "used") == 0
                && num(coupon, "endDate") >= now && num(coupon, "startDate") <= now
                && coupon.get("threshold").getAsDouble() <= price;
    }

    /** The price less the coupon (which must be the customer's and usable for that price). */
    private static double due(Store s, JsonObject me, double price, String couponId) throws FakeBackend.ApiError {
        if (couponId == null || couponId.isEmpty()) return price;
        JsonObject coupon = s.find("coupons", "couponId", couponId);
        if (coupon == null || !usable(coupon, me, price)) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "优惠券不可用");
        return Math.max(0, price - coupon.get("amount").getAsDouble());
    }

    private static void pay(Store s, JsonObject me, List<JsonObject> courses, double price, String couponId, boolean gift) throws FakeBackend.ApiError {
        if (!gift) {
            for (JsonObject course : courses) {
                if (purchased(s, me, course)) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "已购买该课程");
            }
        }
        double due = due(s, me, price, couponId);
        double balance = me.has("rechargeBal") ? me.get("rechargeBal").getAsDouble() : 0;
        if (balance < due) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "账户余额不足");
        me.addProperty("rechargeBal", balance - due);
        if (me.has("amt")) me.addProperty("amt", me.get("amt").getAsDouble() - due);
        if (couponId != null && !couponId.isEmpty()) s.find("coupons", "couponId", couponId).addProperty("used", 1);
        long orderId = s.nextId("courseOrders", "orderId");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("customerId", str(me, "customerId"));
        order.addProperty("payAmt", due);
        order.addProperty("couponId", couponId);
        order.addProperty("gift", gift);
        order.addProperty("time", Store.now());
        JsonArray ids = new JsonArray();
        for (JsonObject course : courses) {
            ids.add(num(course, "courseId"));
            if (gift) {
                JsonObject g = new JsonObject();
                g.addProperty("id", s.nextId("courseGifts", "id"));
                g.addProperty("customerId", str(me, "customerId"));
                g.addProperty("courseId", num(course, "courseId"));
                g.addProperty("mobile", "");
                g.addProperty("status", 0);
                g.addProperty("resourceType", num(course, "courseType") == 1 ? 2 : 1);
                g.addProperty("endDate", Store.now() + 365L * 24 * 3600 * 1000);
                g.addProperty("buyTime", Store.now());
                s.list("courseGifts").add(g);
            } else {
                grant(s, me, course, orderId, Store.now() + 365L * 24 * 3600 * 1000);
            }
        }
        order.add("courseIds", ids);
        s.list("courseOrders").add(order);
        if (price == 0) return; // a free sign-up is no payment: no bill
        JsonObject t = WalletRoutes.trade(s, me, 2, due, 1, "学币", (gift ? "购买赠送课程：" : "购买课程：") + titles(courses));
        t.addProperty("orderId", orderId);
        t.addProperty("orderType", 1);
    }

    /** The customer owns the course until endDate (a purchase of the order, or of a received gift: order 0); one more 人已报名. */
    private static void grant(Store s, JsonObject customer, JsonObject course, long orderId, long endDate) {
        JsonObject p = new JsonObject();
        p.addProperty("customerId", str(customer, "customerId"));
        p.addProperty("courseId", num(course, "courseId"));
        p.addProperty("orderId", orderId);
        p.addProperty("courseStatus", 1);
        p.addProperty("sectionId", 0);
        p.addProperty("sectionTitle", "");
        p.addProperty("recordDate", Store.now());
        p.addProperty("endDate", endDate);
        s.list("purchases").add(p);
        course.addProperty("enrollNum", num(course, "enrollNum") + 1);
    }

    private static JsonObject trade(Store s, JsonObject me, List<JsonObject> courses, String couponId) throws FakeBackend.ApiError {
        return trade(s, me, price(s, courses), couponId, titles(courses));
    }

    /** An unpaid trade (tradeStatus 0) of the price less the coupon, for WeChat pay or Alipay. */
    private static JsonObject trade(Store s, JsonObject me, double price, String couponId, String what) throws FakeBackend.ApiError {
        JsonObject t = WalletRoutes.trade(s, me, 2, due(s, me, price, couponId), 0, null, "购买课程：" + what);
        return Store.pick(t, "tradeId", "tradeAmt", "tradeStatus", "createTime");
    }

    private static String titles(List<JsonObject> courses) {
        StringBuilder b = new StringBuilder();
        for (JsonObject course : courses) b.append(b.length() == 0 ? "" : "、").append(str(course, "courseTitle"));
        return b.toString();
    }

    private static JsonObject myTrade(Store s, ApiCall c) throws FakeBackend.ApiError {
        JsonObject t = s.find("trades", "tradeId", c.requiredParam("tradeId"));
        if (t == null || !str(c.requireCustomer(), "customerId").equals(str(t, "customerId"))) {
            throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "订单不存在");
        }
        return t;
    }

    private static JsonObject purchase(Store s, JsonObject customer, JsonObject course) {
        if (customer == null) return null;
        for (JsonObject p : s.objects("purchases")) {
            if (str(p, "customerId").equals(str(customer, "customerId")) && str(p, "courseId").equals(str(course, "courseId"))
                    && (!p.has("endDate") || num(p, "endDate") >= Store.now())) return p;
        }
        return null;
    }

    private static JsonObject pack(Store s, String coursePackId) throws FakeBackend.ApiError {
        JsonObject pack = s.find("coursePacks", "coursePackId", coursePackId);
        if (pack == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "联报课程不存在");
        return pack;
    }

    private static JsonObject course(Store s, String courseId) throws FakeBackend.ApiError {
        JsonObject course = s.find("courses", "courseId", courseId);
        if (course == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "课程不存在");
        return course;
    }

    private static List<JsonObject> sections(Store s, JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject section : s.objects("courseSections")) {
            if (str(section, "courseId").equals(str(course, "courseId"))) out.add(section);
        }
        out.sort((x, y) -> Long.compare(num(x, "sortNum"), num(y, "sortNum")));
        return out;
    }

    static boolean purchased(Store s, JsonObject customer, JsonObject course) {
        return purchase(s, customer, course) != null;
    }

    /** A paid course's non-trial section plays (or downloads) only for a viewer whose purchase of the course is unexpired. */
    static void checkMedia(Store s, JsonObject customer, String videoId) throws FakeBackend.ApiError {
        JsonObject section = s.find("courseSections", "sectionVideoId", videoId);
        JsonObject course = section == null ? null : s.find("courses", "courseId", str(section, "courseId"));
        if (course == null || num(section, "testFlag") == 1 || num(course, "isFree") == 1 || purchased(s, customer, course)) return;
        throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "购买课程后才能观看");
    }
}
