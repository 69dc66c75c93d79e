// Test-side replacement for the app's backend (not part of the app): the study tab's study records and their batch delete, liked PPTs, achievement, and the video play info that downloads read.
package com.telnemex.pptdaka.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes of the study tab. Store collections used: studyRecords (added by saveStudyRecord),
 * courses, unions, unionStores (liked PPTs: customerId, unionId, time), bulletComments, and
 * videoPlayInfos (vid -> playInfo list whose PlayURL points at the server's uploads).
 */
final class StudyRoutes {

    private StudyRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // StudyApi.getStudyRecordList(current, size): BrowsingHistoryModel, DelBrowsingHistoryModel
        // -> List<MyStudyBean>, the signed-in customer's records, newest first, with the course's texts.
        b.route("GET", "/api/coursePlayRecord/getStudyRecordList", c -> {
            String me = str(c.requireCustomer(), "customerId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : Store.newestFirst(s.objects("studyRecords"), "time")) {
                if (!me.equals(str(r, "customerId"))) continue;
                JsonObject course = s.find("courses", "courseId", str(r, "courseId"));
                JsonObject row = course == null ? new JsonObject() : Store.pick(course, "courseTitle", "courseLabels",
                        "teacherId", "teacherName", "teacherPhoto", "sectionNum");
                row.addProperty("studyId", num(r, "studyId"));
                row.addProperty("courseId", num(r, "courseId"));
                row.addProperty("sectionId", num(r, "sectionId"));
                JsonObject section = s.find("courseSections", "sectionId", str(r, "sectionId"));
                if (section != null) { // the row's "第N节 title" and where 继续学习 starts (orderId: the section's number)
                    row.addProperty("orderId", num(section, "sortNum"));
                    row.addProperty("sectionTitle", str(section, "sectionTitle"));
                }
                row.addProperty("recordDate", num(r, "time"));
                rows.add(row);
            }
            return Store.page(rows, c.optInt("current", 1), c.optInt("size", 12));
        });

        // StudyApi.batchDeleteStudyRecords(studyIds "3,7"): DelBrowsingHistoryPresenter.deleteHistory.
        // Removes those records of the signed-in customer.
        b.route("POST", "/api/coursePlayRecord/batchDelStudyRecord", c -> {
            String me = str(c.requireCustomer(), "customerId");
            Set<String> ids = new HashSet<>(Arrays.asList(c.requiredParam("studyIds").split(",")));
            Iterator<JsonElement> it = s.list("studyRecords").iterator();
            while (it.hasNext()) {
                JsonObject r = it.next().getAsJsonObject();
                if (me.equals(str(r, "customerId")) && ids.contains(str(r, "studyId"))) it.remove();
            }
            return null;
        });

        // StudyApi.getPptStoreList(current, size): MyLikeModel -> MyLikePPTBean {totalCnt, list: PPTBean},
        // the PPTs the signed-in customer liked, newest like first.
        b.route("GET", "/api/unionStore/getStoreList", c -> {
            String me = str(c.requireCustomer(), "customerId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject like : Store.newestFirst(s.objects("unionStores"), "time")) {
                if (!me.equals(str(like, "customerId"))) continue;
                JsonObject union = s.find("unions", "unionId", str(like, "unionId"));
                if (union == null) continue;
                JsonObject row = union.deepCopy();
                row.add("likeCnt", DiscussionRoutes.detail(s, union).get("likeCnt")); // 人喜欢, as the PPT's detail
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("totalCnt", rows.size());
            out.add("list", Store.page(rows, c.optInt("current", 1), c.optInt("size", 12)));
            return out;
        });

        // StudyApi.getStudyAchievement: StudyAchievementModel -> StudyAchievementBean, totals of the
        // signed-in customer's study records (seconds of realDuration) and bullet comments on courses.
        b.route("GET", "/api/study/getStudyAchievement", c -> {
            String me = str(c.requireCustomer(), "customerId");
            Set<String> sections = new HashSet<>();
            long seconds = 0;
            for (JsonObject r : s.objects("studyRecords")) {
                if (!me.equals(str(r, "customerId"))) continue;
                sections.add(str(r, "sectionId"));
                seconds += num(r, "realDuration");
            }
            int comments = 0;
            for (JsonObject comment : s.objects("bulletComments")) {
                if (me.equals(str(comment, "customerId"))
                        && s.find("courseSections", "sectionId", str(comment, "sectionId")) != null) comments++; // on a course
            }
            // The last 7 days (today last) with their seconds, and the days in a row up to today with study.
            ZoneId zone = ZoneId.of("GMT+08:00"); // the app shows days in GMT+8 (DateUtils)
            LocalDate today = LocalDate.now(zone);
            Map<LocalDate, Long> perDay = new HashMap<>();
            for (JsonObject r : s.objects("studyRecords")) {
                if (!me.equals(str(r, "customerId"))) continue;
                perDay.merge(Instant.ofEpochMilli(num(r, "time")).atZone(zone).toLocalDate(), num(r, "realDuration"), Long::sum);
            }
            JsonArray recent = new JsonArray();
            for (int i = 6; i >= 0; i--) {
                JsonObject day = new JsonObject();
                day.addProperty("dayTime", today.minusDays(i).atStartOfDay(zone).toInstant().toEpochMilli());
                day.addProperty("duration", perDay.getOrDefault(today.minusDays(i), 0L));
                recent.add(day);
            }
            int streak = 0;
            while (perDay.containsKey(today.minusDays(streak))) streak++;
            JsonObject out = new JsonObject();
            out.addProperty("totalSectionNum", sections.size());
            out.addProperty("totalDuration", seconds);
            out.addProperty("totalCommentNum", comments);
            out.addProperty("continueDay", streak);
            out.add("recentDaysDurations", recent);
            return out;
        });

        // VideoApi.getVideoAdderss(vid): play screens and the media downloader stand-in (a paid
        // course's non-trial section for its buyers only: CourseRoutes.checkMedia) ->
        // VideoPlayAdressBean {PlayInfoList: {PlayInfo: [{Definition, Size, Format, PlayURL}]}}.
        b.route("GET", "/api/video/getVideoAdderss", c -> {
            JsonObject video = s.find("videoPlayInfos", "vid", c.requiredParam("vid"));
            if (video == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "视频不存在");
            CourseRoutes.checkMedia(s, c.customer(), str(video, "vid"));
            JsonObject list = new JsonObject();
            list.add("PlayInfo", video.get("playInfo"));
            JsonObject out = new JsonObject();
            out.add("PlayInfoList", list);
            return out;
        });
    }
}
