// Test-side replacement for the app's backend (not part of the app): the endpoints the app calls at start (splash, main screen, its three tabs).
package com.telnemex.pptdaka.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes for the app's start. Each comment names the Retrofit method (interface.method) and who
 * calls it. Store collections used: configure, appVersion, appDispose, shareUrl, headTailVideo,
 * customers, banners, subjects, scholarShows, courses, purchases, studyRecords, bulletComments,
 * coupons, systemMessages.
 */
final class StartupRoutes {

    private StartupRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // UnionCustomerApi.getConfigure(type): SplashActivity, HomeSwitchModel -> ConfigureBean.
        b.route("GET", "/api/system/getConfigure", c -> {
            JsonObject configure = s.entry("configure", c.requiredParam("type"));
            if (configure == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "没有该配置");
            return configure;
        });

        // CommonApi.getNewAppVersion(phoneType): MainModel.getAppVersion -> AppVersionBean, null when
        // no open (isOpen 1) version is published for that phone type.
        b.route("GET", "/api/version/getNewAppVersion", c -> {
            JsonObject version = s.entry("appVersion", c.requiredParam("phoneType"));
            return version != null && num(version, "isOpen") == 1 ? version : null;
        });

        // CustomerConfigApi.getAppDispose: MainModel.getAppData -> AppDataBean.
        b.route("GET", "/api/share/getAppDispose", c -> s.obj("appDispose"));

        // CommonApi.getShareUrl: MainModel.getSharePrize -> SharePrizeBean.
        b.route("GET", "/api/share/getShareUrl", c -> s.obj("shareUrl"));

        // CourseApi.getHeadTailVideo: MainPresenter.syncVideoHeadAndEnd -> "headUrl,endUrl".
        b.route("GET", "/api/share/getHeadTailVideo", c -> {
            JsonObject v = s.obj("headTailVideo");
            return str(v, "headUrl") + "," + str(v, "endUrl");
        });

        // CustomerConfigApi.getConfig: MainModel.getCustomerConfig (signed in) -> CustomerConfigBean.
        b.route("GET", "/api/customerConfig/getConfig", c -> Store.pick(c.requireCustomer(),
                "flowDownload", "mobile", "hasPassword", "acctProtectFlag", "email", "weixin", "weibo", "qq"));

        // CourseApi.saveStudyRecord(courseId, sectionId, playDuration, realDuration):
        // MainModel.reportStudyProgress. Adds a study record of the signed-in customer.
        b.route("POST", "/api/coursePlayRecord/saveStudyRecord", c -> {
            JsonObject me = c.requireCustomer();
            JsonObject record = new JsonObject();
            record.addProperty("studyId", s.nextId("studyRecords", "studyId"));
            record.addProperty("customerId", str(me, "customerId"));
            record.addProperty("courseId", c.requiredLong("courseId"));
            record.addProperty("sectionId", c.requiredLong("sectionId"));
            record.addProperty("playDuration", c.optInt("playDuration", 0));
            record.addProperty("realDuration", c.optInt("realDuration", 0));
            record.addProperty("time", Store.now());
            s.list("studyRecords").add(record);
            return null;
        });

        // UnionCustomerApi.getIndexInfo: Home2Model (auditStatus 0) -> Home2Bean.
        b.route("GET", "/api/homePage/getIndexInfo", c -> {
            JsonObject home = new JsonObject();
            home.add("bannerList", s.list("banners"));
            home.add("subjectList", s.list("subjects"));
            return home;
        });

        // HomeApi.getScholarClassroomIcon: HomeChampionModel.getClassrooms -> List<ClassroomBean>.
        b.route("GET", "/api/homePage/getScholarClassroomIcon", c -> s.list("subjects"));

        // HomeApi.getScholarShowList: HomeChampionModel.getChampions -> List<ChampionBean>.
        b.route("GET", "/api/homePage/getScholarShowList", c -> s.list("scholarShows"));

        // HomeApi.playShow(showId): HomeChampionModel.followClassroom, on a show's click. Counts a play.
        b.route("POST", "/api/homePage/playShow", c -> {
            JsonObject show = s.find("scholarShows", "showId", c.requiredParam("showId"));
            if (show == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "学霸秀不存在");
            show.addProperty("playCount", num(show, "playCount") + 1);
            return null;
        });

        // HomeApi.getCourseListBySubject(subject, module, type, pageIndex, pageItemCount):
        // CourseListFragment pages of Home2Fragment -> List<CourseListBean>. subject is a subject's
        // iconSeat; a non-empty module matches a course's module. isPay is
        // the caller's (0 when signed out).
        b.route("GET", "/api/subject/getCourseListBySubject", c -> {
            String subject = c.param("subject");
            String module = c.param("module");
            JsonObject me = c.customer();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject course : s.objects("courses")) {
                if (subject != null && !subject.isEmpty() && !subject.equals(str(course, "subject"))) continue;
                if (module != null && !module.isEmpty() && !module.equals(str(course, "module"))) continue;
                JsonObject row = course.deepCopy();
                row.addProperty("isPay", CourseRoutes.purchased(s, me, course) ? 1 : 0);
                hits.add(row);
            }
            return Store.page(hits, c.optInt("pageIndex", 1), c.optInt("pageItemCount", 12));
        });

        // StudyApi.getTodayStudyCard: MyStudyModel (signed in) -> TodayStudyRecordBean, from today's
        // study records (sections, seconds of realDuration) and bullet comments of the customer on courses.
        b.route("GET", "/api/study/getTodayStudyCard", c -> {
            String me = str(c.requireCustomer(), "customerId");
            Set<String> sections = new HashSet<>();
            long seconds = 0;
            for (JsonObject r : s.objects("studyRecords")) {
                if (me.equals(str(r, "customerId")) && Store.isToday(num(r, "time"))) {
                    sections.add(str(r, "sectionId"));
                    seconds += num(r, "realDuration");
                }
            }
            int comments = 0;
            for (JsonObject comment : s.objects("bulletComments")) {
                if (me.equals(str(comment, "customerId")) && Store.isToday(num(comment, "time"))
                        && s.find("courseSections", "sectionId", str(comment, "sectionId")) != null) comments++; // on a course
            }
            JsonObject card = new JsonObject();
            card.addProperty("sectionNum", sections.size());
            card.addProperty("duration", seconds);
            card.addProperty("commentNum", comments);
            return card;
        });

        // StudyApi.getCoursePurchases(current, size): PurchasedModel, first page of MyStudyFragment
        // (signed in) -> PPTStoreListBean {total, list: MyStudyBean}, newest purchase first.
        b.route("GET", "/api/coursePurchase/getCourses", c -> {
            String me = str(c.requireCustomer(), "customerId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : Store.newestFirst(s.objects("purchases"), "recordDate")) {
                if (!me.equals(str(p, "customerId"))) continue;
                JsonObject course = s.find("courses", "courseId", str(p, "courseId"));
                JsonObject row = Store.pick(course, "courseTitle", "courseLabels", "teacherId", "teacherName",
                        "teacherPhoto", "sectionNum");
                for (String f : new String[]{"courseId", "orderId", "sectionId", "sectionTitle", "courseStatus",
                        "recordDate", "endDate"}) {
                    if (p.has(f)) row.add(f, p.get(f));
                }
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", rows.size());
            out.add("list", Store.page(rows, c.optInt("current", 1), c.optInt("size", 12)));
            return out;
        });

        // CustomerConfigApi.findMyInfoBean: MeModel.getFindMyInfo (signed in) -> FindMyInfoBean.
        b.route("GET", "/api/customer/getInfo", c -> Store.pick(c.requireCustomer(),
                "customerId", "nickname", "mobile", "photo", "rechargeBal", "gainsBal", "amt"));

        // UnionCustomerApi.getCoupons(type, current, size): MeModel.getMyCoupons (signed in) ->
        // MyCouponBean. type 1: unused and not expired; 2: unused and expired. Newest sent first.
        b.route("GET", "/api/coupon/getCoupons", c -> {
            String me = str(c.requireCustomer(), "customerId");
            int type = c.requiredInt("type");
            long now = Store.now();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject coupon : Store.newestFirst(s.objects("coupons"), "sendTime")) {
                boolean expired = num(coupon, "endDate") < now;
                if (me.equals(str(coupon, "customerId")) && num(coupon, "used") == 0 && expired == (type == 2)) {
                    rows.add(Store.pick(coupon, "couponId", "amount", "threshold", "number", "resourceType",
                            "sendTime", "startDate", "endDate"));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", rows.size());
            out.add("list", Store.page(rows, c.optInt("current", 1), c.optInt("size", 10)));
            return out;
        });

        // MessageApi.getMessageList(current, size): MeModel.getSystemNotifications ->
        // List<SystemNotificationRyBean>, newest first.
        b.route("GET", "/api/messageSystem/getMessageList", c -> Store.page(
                Store.newestFirst(s.objects("systemMessages"), "releaseTime"),
                c.optInt("current", 1), c.optInt("size", 10)));
    }
}
