// Test-side replacement for the app's backend (not part of the app): the endpoints of lesson playback (video evidence, bullet comments, course Q&A panel).
package com.telnemex.pptdaka.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes of the player screens. Each comment names the Retrofit method (interface.method) and who
 * calls it. Store collections used: videos {videoId, title, coverUrl, duration (s)}, bulletComments
 * {commentId, customerId, sectionId (a course section or a PPT lecture), videoTime, content, time,
 * pptNum}, also AllDiscussActivity's discussions (DiscussionRoutes), questions (see QaRoutes; questions
 * asked from the player also keep sectionId and pageNum), answers, courses, customers.
 */
final class PlaybackRoutes {

    private PlaybackRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // VideoApi.getVideoEvidence(videoId): PlayCoursePresenter.loadVideoEvidence ->
        // GetVideoEvidenceBean. The play auth carries the video's meta, as the real one does; a paid
        // course's non-trial section goes to its buyers only (CourseRoutes.checkMedia).
        b.route("GET", "/api/video/getVideoEvidence", c -> {
            JsonObject video = s.find("videos", "videoId", c.requiredParam("videoId"));
            if (video == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "视频不存在");
            CourseRoutes.checkMedia(s, c.customer(), str(video, "videoId"));
            JsonObject meta = new JsonObject();
            meta.addProperty("VideoId", str(video, "videoId"));
            meta.addProperty("Title", str(video, "title"));
            meta.addProperty("CoverURL", str(video, "coverUrl"));
            meta.addProperty("Duration", num(video, "duration"));
            JsonObject auth = new JsonObject();
            auth.add("VideoMeta", meta);
            JsonObject out = new JsonObject();
            out.addProperty("PlayAuth", Base64.getEncoder().encodeToString(auth.toString().getBytes(StandardCharsets.UTF_8)));
            out.add("VideoMeta", meta);
            return out;
        });

        // HomeApi.getBulletComment(sectionId): the play pages' bullet comments -> AllDiscussBean
        // {barrageCount, list of DanmuBean of the section, in video time order}.
        b.route("GET", "/api/bullet/getBulletComment", c -> {
            String sectionId = c.requiredParam("sectionId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject bc : s.objects("bulletComments")) {
                if (sectionId.equals(str(bc, "sectionId"))) rows.add(danmu(s, bc));
            }
            rows.sort((x, y) -> Long.compare(num(x, "videoTime"), num(y, "videoTime")));
            JsonObject all = new JsonObject();
            all.addProperty("barrageCount", rows.size());
            all.add("list", Store.page(rows, 1, Integer.MAX_VALUE));
            return all;
        });

        // HomeApi.putBulletComment(sectionId, videoTime, content): PlayCoursePresenter.sendDanmu
        // (signed in) -> PublishBarragBean {id}.
        b.route("POST", "/api/bullet/putBulletComment", c -> {
            JsonObject me = c.requireCustomer();
            String content = c.param("content");
            if (content == null || content.trim().isEmpty()) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "请输入弹幕内容");
            JsonObject bc = new JsonObject();
            long id = s.nextId("bulletComments", "commentId");
            bc.addProperty("commentId", id);
            bc.addProperty("customerId", str(me, "customerId"));
            bc.addProperty("sectionId", c.requiredLong("sectionId"));
            int videoTime = c.optInt("videoTime", 0);
            bc.addProperty("videoTime", videoTime);
            JsonObject lecture = s.find("pptCurricula", "curriculumId", str(bc, "sectionId"));
            if (lecture != null && str(lecture, "pptNodes") != null) {                  // the PPT page shown at videoTime
                int page = 0;
                for (String node : str(lecture, "pptNodes").split(",")) if (Integer.parseInt(node.trim()) <= videoTime) page++;
                bc.addProperty("pptNum", Math.max(page, 1));
            }
            bc.addProperty("content", content);
            bc.addProperty("time", Store.now());
            s.list("bulletComments").add(bc);
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            return out;
        });

        // CourseApi.getCourseQuestionList(current, size, courseId, sectionId, pageNum, type):
        // PlayCourseQAFragment in PlayCourseQADialog -> List<PlayCourseQABean>, newest first.
        // type 1 "本页问答": questions of the course's section asked on that page; type 2 "我的提问":
        // the signed-in customer's questions on the course.
        b.route("GET", "/api/question/getCourseQuestionList", c -> {
            long courseId = c.requiredLong("courseId");
            int type = c.optInt("type", 1);
            String me = type == 2 ? str(c.requireCustomer(), "customerId") : null;
            String sectionId = c.param("sectionId");
            String pageNum = c.param("pageNum");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : Store.newestFirst(s.objects("questions"), "askTime")) {
                if (num(q, "courseId") != courseId) continue;
                if (type == 2 && !me.equals(str(q, "customerId"))) continue;
                if (type != 2 && (!String.valueOf(sectionId).equals(str(q, "sectionId"))
                        || (pageNum != null && !pageNum.isEmpty() && !pageNum.equals(str(q, "pageNum"))))) continue;
                int answers = 0;
                for (JsonObject a : s.objects("answers")) {
                    if (num(a, "questionId") == num(q, "questionId")) answers++;
                }
                JsonObject row = new JsonObject();
                row.addProperty("questionId", num(q, "questionId"));
                row.addProperty("questionContent", str(q, "content"));
                row.addProperty("questionImg", str(q, "img"));
                row.addProperty("askTime", num(q, "askTime"));
                row.addProperty("answerCount", answers);
                rows.add(row);
            }
            return Store.page(rows, c.optInt("current", 1), c.optInt("size", 12));
        });

        // CourseApi.addQuestion(courseId, sectionId, pageNum, textContent, imgContent):
        // CourseAskQuestionFragment (signed in). Adds to questions (the Q&A area's list, so it also
        // shows in My questions and the question list), under the course's subject.
        b.route("POST", "/api/question/addQuestion", c -> {
            JsonObject me = c.requireCustomer();
            String content = c.param("textContent");
            if (content == null || content.trim().isEmpty()) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "请输入问题内容");
            JsonObject course = s.find("courses", "courseId", c.requiredParam("courseId"));
            if (course == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "课程不存在");
            JsonObject q = new JsonObject();
            q.addProperty("questionId", s.nextId("questions", "questionId"));
            q.addProperty("customerId", str(me, "customerId"));
            q.addProperty("content", content);
            String img = c.param("imgContent");
            q.addProperty("img", img == null ? "" : img);
            q.addProperty("subject", num(course, "subject"));
            q.addProperty("courseId", num(course, "courseId"));
            q.addProperty("sectionId", c.requiredLong("sectionId"));
            q.addProperty("pageNum", c.optInt("pageNum", 0));
            q.addProperty("askTime", Store.now());
            q.addProperty("browseCount", 0);
            s.list("questions").add(q);
            return null;
        });
    }

    /** A bulletComments row as a DanmuBean: the play pages' bullets and AllDiscussActivity's discussions. */
    static JsonObject danmu(Store s, JsonObject bc) {
        JsonObject by = s.find("customers", "customerId", str(bc, "customerId"));
        JsonObject row = new JsonObject();
        row.addProperty("barrageId", num(bc, "commentId"));
        row.addProperty("customerId", str(bc, "customerId"));
        row.addProperty("nickname", str(by, "nickname"));
        row.addProperty("photo", str(by, "photo"));
        row.addProperty("content", str(bc, "content"));
        row.addProperty("videoTime", num(bc, "videoTime"));
        row.addProperty("pptNum", num(bc, "pptNum"));
        row.addProperty("barrageTime", num(bc, "time"));
        return row;
    }
}
