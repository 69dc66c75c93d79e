// Test-side replacement for the app's backend (not part of the app): the endpoints of the Home tab (PPT home, topic lists, search, content sources, teacher page).
package com.telnemex.pptdaka.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes of the Home tab's screens. Each comment names the Retrofit method (interface.method) and
 * who calls it. Store collections used: pptHome, unions, hotSearches, customers, follows,
 * contentSources, teachers, courses, purchases, courseEvaluations.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // HomeApi.getUnionHomeInfo(customerId): HomePresenter.loadHeader -> HomeHeaderBean
        // {banners, topics, searchSuggestionKey}.
        serve(b, "GET", "/api/union/getPKaInfo", c -> s.obj("pptHome"));

        // HomeApi.getUnionList(unionType, pageIndex, pageItemCount, isSale, sortType, unionKind):
        // HomePresenter (recommended, isSale 0; elite, isSale 2) and HomeTabPresenter -> List<PPTBean>.
        // unionType: topic id (0: all); isSale: 0 any, 1 free, 2 paid, 3 limited-time free (offerType 1);
        // sortType: 0 by id, 1 most played, 2 newest; unionKind: 1 ongoing, 2 finished (0: any).
        serve(b, "GET", "/api/union/getUnionList", c -> {
            int topic = c.optInt("unionType", 0);
            int isSale = c.optInt("isSale", 0);
            int sortType = c.optInt("sortType", 0);
            int kind = c.optInt("unionKind", 0);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject u : s.objects("unions")) {
                if (topic != 0 && !String.valueOf(topic).equals(str(u, "topicId"))) continue;
                if (kind != 0 && num(u, "unionKind") != kind) continue;
                boolean free = isFree(u);
                if (isSale == 1 && !free || isSale == 2 && free || isSale == 3 && num(u, "offerType") != 1) continue;
                hits.add(u);
            }
            String order = sortType == 1 ? "playCnt" : sortType == 2 ? "releaseTime" : null;
            if (order == null) {
                hits.sort(Comparator.comparingLong(u -> num(u, "unionId")));
            } else {
                hits = Store.newestFirst(hits, order);
            }
            return Store.page(hits, c.optInt("pageIndex", 1), c.optInt("pageItemCount", 12));
        });

        // HomeApi.getHotSearchList: SearchPresenter.loadHotSearch -> List<HotSearchBean>.
        serve(b, "GET", "/api/search/findSearchList", c -> s.list("hotSearches"));

        // HomeApi.searchAlbumOrCustomers(searchName, type, pageIndex, pageItemCount): SearchPresenter.search
        // -> SearchBean {pptCnt, userCnt, list}. type 1 lists the PPTs whose title, author or topic name
        // holds the name; type 2 the customers whose nickname holds it (isFollow from the caller's follows).
        serve(b, "GET", "/api/search/findAlbumOrCustomerList", c -> {
            String name = c.param("searchName") == null ? "" : c.param("searchName").trim();
            List<JsonObject> ppts = new ArrayList<>();
            for (JsonObject u : s.objects("unions")) {
                if (contains(u, "title", name) || contains(u, "authorName", name) || contains(topicOf(s, u), "topicName", name)) {
                    ppts.add(u);
                }
            }
            JsonObject me = c.customer();
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject customer : s.objects("customers")) {
                if (!contains(customer, "nickname", name)) continue;
                JsonObject row = Store.pick(customer, "customerId", "nickname", "photo", "job");
                row.addProperty("isFollow", me != null && PeopleRoutes.follow(s, str(me, "customerId"), str(customer, "customerId")) != null ? 1 : 0);
                users.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("pptCnt", ppts.size());
            out.addProperty("userCnt", users.size());
            out.add("list", Store.page(c.optInt("type", 1) == 2 ? users : ppts,
                    c.optInt("pageIndex", 1), c.optInt("pageItemCount", 12)));
            return out;
        });

        // HomeApi.getForumInfo / getPPTKaInfo / getTrainInfo: ContentSourceDetailsModel for types 1, 2, 3
        // -> ContentSourceDetailsBean.
        String[] sources = {"/api/source/getForumInfo", "/api/source/getPPTKaInfo", "/api/source/getTrainInfo"};
        for (int i = 0; i < sources.length; i++) {
            String key = String.valueOf(i + 1);
            serve(b, "GET", sources[i], c -> {
                JsonObject source = s.entry("contentSources", key);
                if (source == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "暂无介绍");
                return source;
            });
        }

        // CourseApi.getTeacherInfo(teacherId): TeacherHomePagePresenter.loadTeacherInfo -> TeacherInfoBean.
        serve(b, "GET", "/api/teacher/getTeacherInfo", c -> {
            JsonObject teacher = s.find("teachers", "teacherId", c.requiredParam("teacherId"));
            if (teacher == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "老师不存在");
            return teacher;
        });

        // CourseApi.getCourseByTeacher(teacherId, current, size): TeacherHomePagePresenter.loadCourses
        // -> List<CourseListBean>, the courses whose teacherId is the teacher's; isPay is the caller's.
        serve(b, "GET", "/api/teacher/getCourseByTeacher", c -> {
            String teacherId = c.requiredParam("teacherId");
            JsonObject me = c.customer();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject course : s.objects("courses")) {
                if (!teacherId.equals(str(course, "teacherId"))) continue;
                JsonObject row = course.deepCopy();
                row.addProperty("isPay", CourseRoutes.purchased(s, me, course) ? 1 : 0);
                rows.add(row);
            }
            return Store.page(rows, c.optInt("current", 1), c.optInt("size", 12));
        });

        // CourseApi.getStudentEvaluation(teacherId, current, size): TeacherHomePagePresenter.loadEvaluation
        // -> EvaluationBean {total, list}, newest first: the evaluations of the teacher's courses.
        serve(b, "GET", "/api/teacher/getStudentEvaluation", c -> {
            String teacherId = c.requiredParam("teacherId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : Store.newestFirst(s.objects("courseEvaluations"), "evaluationTime")) {
                JsonObject course = s.find("courses", "courseId", str(e, "courseId"));
                if (course == null || !teacherId.equals(str(course, "teacherId"))) continue;
                JsonObject row = Store.pick(e, "evaluationId", "courseId", "customerId", "evaluationTime");
                row.add("studentName", e.get("customerName"));
                row.add("studentPhoto", e.get("customerPhoto"));
                row.add("evaluationContent", e.get("content"));
                row.add("evaluationCourseTitle", course.get("courseTitle"));
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", rows.size());
            out.add("list", Store.page(rows, c.optInt("current", 1), c.optInt("size", 10)));
            return out;
        });
    }

    /** Adds the route unless another area's routes serve it already (they are registered first). */
    private static void serve(FakeBackend b, String method, String path, FakeBackend.Handler handler) {
        try {
            b.route(method, path, handler);
        } catch (IllegalStateException servedAlready) {
            // keep the other registration
        }
    }

    private static boolean isFree(JsonObject union) {
        String amt = str(union, "saleAmt");
        return amt == null || amt.isEmpty() || Double.parseDouble(amt) == 0;
    }

    private static boolean contains(JsonObject o, String field, String part) {
        String value = str(o, field);
        return value != null && !part.isEmpty() && value.contains(part);
    }

    private static JsonObject topicOf(Store s, JsonObject union) {
        JsonArray topics = s.obj("pptHome").getAsJsonArray("topics");
        if (topics == null) return null;
        for (int i = 0; i < topics.size(); i++) {
            JsonObject t = topics.get(i).getAsJsonObject();
            if (String.valueOf(str(t, "topicId")).equals(str(union, "topicId"))) return t;
        }
        return null;
    }

}
