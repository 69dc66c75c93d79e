// Test-side replacement for the app's backend (not part of the app): the endpoints of questions and answers (ask, answer, comment, like, notices, user Q&A page).
package com.telnemex.pptdaka.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes of the Q&A screens. Each comment names the Retrofit method (interface.method) and who calls
 * it. Store collections used:
 * <ul>
 * <li>questions: {questionId, customerId, content, img, subject, courseId, askTime, browseCount}</li>
 * <li>questionAsks: {questionId, customerId} ("想问": askQuestion type 1 adds, type 2 removes)</li>
 * <li>answers: {answerId, questionId, customerId, content, img, answerTime}</li>
 * <li>answerLikes: {answerId, customerId}</li>
 * <li>answerComments: {id, answerId, customerId, content, parentId, commentTime}</li>
 * <li>qaRead: {customerId: {"1": time answer notices were read, "2": time comment notices were read}}</li>
 * <li>qaProfiles: {customerId: {intro, isTeacher}}; customers give nickname and photo.</li>
 * </ul>
 */
final class QaRoutes {

    private QaRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // UnionCustomerApi.getQuestionList(current, size, subject, type): AnswerQuestionFragment (one
        // subject's page of AnswerQuestionActivity) -> List<OnlineAnswerBean>, newest question first,
        // each with its latest answer (answerId 0 when none).
        b.route("GET", "/api/question/getQuestionList", c -> {
            int subject = c.optInt("subject", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : Store.newestFirst(s.objects("questions"), "askTime")) {
                if (subject != 0 && subject != num(q, "subject")) continue;
                JsonObject row = new JsonObject();
                row.addProperty("questionId", num(q, "questionId"));
                row.addProperty("questionContent", str(q, "content"));
                row.addProperty("questionImg", str(q, "img"));
                row.addProperty("browseCount", num(q, "browseCount"));
                List<JsonObject> answers = answersOf(s, num(q, "questionId"));
                row.addProperty("answerCount", answers.size());
                if (!answers.isEmpty()) {
                    JsonObject a = answers.get(0);
                    JsonObject by = customer(s, str(a, "customerId"));
                    row.addProperty("answerId", num(a, "answerId"));
                    row.addProperty("answerContent", str(a, "content"));
                    row.addProperty("answerImg", str(a, "img"));
                    row.addProperty("answerCustomerId", num(a, "customerId"));
                    row.addProperty("answerCustomerNickname", str(by, "nickname"));
                    row.addProperty("answerCustomerPhoto", str(by, "photo"));
                    row.addProperty("isTeacher", isTeacher(s, str(a, "customerId")));
                }
                rows.add(row);
            }
            return Store.page(rows, c.optInt("current", 1), c.optInt("size", 12));
        });

        // HomeApi.getMyAnswer: AnswerQuestionActivity (unread badge), MyAnsweringQuestionActivity
        // (signed in) -> MyAnswerQuestionBean, counted from the store.
        b.route("GET", "/api/customerExtend/getMyAnswer", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonObject out = new JsonObject();
            out.addProperty("questionCount", myQuestions(s, me).size());
            out.addProperty("answerCount", byCustomer(s.objects("answers"), me).size());
            out.addProperty("answerLikeCount", likedAnswers(s, me).size());
            out.addProperty("messageAnswerCount", countAfter(answerNotices(s, me), "answerTime", readAt(s, me, 1)));
            out.addProperty("messageCommentCount", countAfter(commentNotices(s, me), "commentTime", readAt(s, me, 2)));
            return out;
        });

        // HomeApi.readMessage(type): MyAnsweringQuestionActivity, before opening the answer (1) or
        // comment (2) notices. Marks that kind of notice read now.
        b.route("POST", "/api/customerExtend/readMessage", c -> {
            String me = str(c.requireCustomer(), "customerId");
            int type = c.requiredInt("type");
            if (type != 1 && type != 2) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "消息类型错误");
            s.set("qaRead." + me + "." + type, Store.now());
            return null;
        });

        // HomeApi.getMyQuestionList(current, size, subject): MyQuestionActivity (signed in) ->
        // List<MyQuestionBean>: type 1 the customer's own questions, type 2 those they "想问".
        // subject "" or absent: all subjects.
        b.route("GET", "/api/question/getMyQuestionList", c -> {
            String me = str(c.requireCustomer(), "customerId");
            String subject = c.param("subject");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : myQuestions(s, me)) {
                if (subject != null && !subject.isEmpty() && !subject.equals(str(q, "subject"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("questionId", num(q, "questionId"));
                row.addProperty("questionContent", str(q, "content"));
                row.addProperty("questionImg", str(q, "img"));
                row.addProperty("browseCount", num(q, "browseCount"));
                row.addProperty("answerCount", answersOf(s, num(q, "questionId")).size());
                row.addProperty("focusCount", asksOf(s, num(q, "questionId")).size());
                row.addProperty("type", me.equals(str(q, "customerId")) ? 1 : 2);
                rows.add(row);
            }
            return Store.page(rows, c.optInt("current", 1), c.optInt("size", 12));
        });

        // HomeApi.askQuestion(questionId, type): QuestionDetailActivity "想问" (1) / cancel (2),
        // MyQuestionActivity "取消想问" (2). One's own question can't be asked.
        b.route("POST", "/api/question/askQuestion", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonObject q = question(s, c.requiredLong("questionId"));
            int type = c.requiredInt("type");
            if (me.equals(str(q, "customerId"))) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "不能想问自己的问题");
            removeWhere(s.list("questionAsks"), o -> num(o, "questionId") == num(q, "questionId") && me.equals(str(o, "customerId")));
            if (type == 1) {
                JsonObject ask = new JsonObject();
                ask.addProperty("questionId", num(q, "questionId"));
                ask.addProperty("customerId", me);
                ask.addProperty("time", Store.now());
                s.list("questionAsks").add(ask);
            } else if (type != 2) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "类型错误");
            }
            return null;
        });

        // HomeApi.delQuestion(questionId): MyQuestionActivity "删除", QuestionDetailActivity more ->
        // "删除". Only the asker may delete; the question's asks go with it (its answers stay, read
        // as questionType 1, "问题不存在").
        b.route("POST", "/api/question/delQuestion", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonObject q = question(s, c.requiredLong("questionId"));
            if (!me.equals(str(q, "customerId"))) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "只能删除自己的问题");
            s.list("questions").remove(q);
            removeWhere(s.list("questionAsks"), o -> num(o, "questionId") == num(q, "questionId"));
            return null;
        });

        // CourseApi.getQuestionDetails(questionId): QuestionDetailActivity -> QuestionDetailBean.
        // Counts a view.
        b.route("GET", "/api/question/getQuestionDetails", c -> {
            JsonObject q = question(s, c.requiredLong("questionId"));
            JsonObject me = c.customer();
            String myId = me == null ? null : str(me, "customerId");
            q.addProperty("browseCount", num(q, "browseCount") + 1);
            JsonObject asker = customer(s, str(q, "customerId"));
            JsonObject out = new JsonObject();
            out.addProperty("askTime", num(q, "askTime"));
            out.addProperty("content", str(q, "content"));
            out.addProperty("img", str(q, "img"));
            out.addProperty("questionCustomerId", num(q, "customerId"));
            out.addProperty("questionCustomerNickname", str(asker, "nickname"));
            out.addProperty("questionCustomerPhoto", str(asker, "photo"));
            out.addProperty("isEditor", myId != null && myId.equals(str(q, "customerId")) ? 1 : 0);
            boolean asked = false;
            for (JsonObject ask : asksOf(s, num(q, "questionId"))) asked |= myId != null && myId.equals(str(ask, "customerId"));
            out.addProperty("isAsk", asked ? 1 : 0);
            out.addProperty("focusCount", asksOf(s, num(q, "questionId")).size());
            JsonObject course = s.find("courses", "courseId", str(q, "courseId"));
            if (course != null) {
                out.addProperty("courseId", num(course, "courseId"));
                out.addProperty("courseTitle", str(course, "courseTitle"));
                out.addProperty("courseLabels", str(course, "courseLabels"));
                out.addProperty("teacherName", str(course, "teacherName"));
                out.addProperty("teacherPhoto", str(course, "teacherPhoto"));
                out.addProperty("sectionNum", str(course, "sectionNum"));
                out.addProperty("entryNum", str(course, "enrollNum"));
                out.addProperty("price", course.get(course.has("saleAmt") ? "saleAmt" : "courseAmt").getAsDouble()); // yuan, as the course pages
            }
            return out;
        });

        // CourseApi.getQuestionAnswerList(questionId, current, size): QuestionDetailActivity ->
        // QuestionAnswerBean {total, list}, newest answer first.
        b.route("GET", "/api/answer/getQuestionAnswerList", c -> {
            JsonObject q = question(s, c.requiredLong("questionId"));
            JsonObject me = c.customer();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : answersOf(s, num(q, "questionId"))) {
                JsonObject by = customer(s, str(a, "customerId"));
                JsonObject row = Store.pick(a, "answerId", "content", "img", "answerTime");
                row.addProperty("customerId", num(a, "customerId"));
                row.addProperty("customerNickname", str(by, "nickname"));
                row.addProperty("customerPhoto", str(by, "photo"));
                row.addProperty("commentCount", commentsOf(s, num(a, "answerId")).size());
                row.addProperty("likeCount", likesOf(s, num(a, "answerId")).size());
                row.addProperty("isLike", likedBy(s, a, me) ? 1 : 0);
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", rows.size());
            out.add("list", Store.page(rows, c.optInt("current", 1), c.optInt("size", 12)));
            return out;
        });

        // CourseApi.addAnswer(questionId, textContent, imgContent, answerId): WriteAnswerActivity.
        // answerId "" adds an answer to the question; otherwise the customer's own answer is edited.
        b.route("POST", "/api/answer/addAnswer", c -> {
            String me = str(c.requireCustomer(), "customerId");
            String text = c.param("textContent");
            if (text == null || text.trim().isEmpty()) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "请输入回答内容");
            String img = c.param("imgContent");
            String answerId = c.param("answerId");
            if (answerId != null && !answerId.isEmpty()) {
                JsonObject a = answer(s, c.requiredLong("answerId"));
                if (!me.equals(str(a, "customerId"))) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "只能修改自己的回答");
                a.addProperty("content", text);
                a.addProperty("img", img == null ? "" : img);
                return null;
            }
            JsonObject q = question(s, c.requiredLong("questionId"));
            JsonObject a = new JsonObject();
            a.addProperty("answerId", s.nextId("answers", "answerId"));
            a.addProperty("questionId", num(q, "questionId"));
            a.addProperty("customerId", me);
            a.addProperty("content", text);
            a.addProperty("img", img == null ? "" : img);
            a.addProperty("answerTime", Store.now());
            s.list("answers").add(a);
            return null;
        });

        // CourseApi.getAnswerDetails(answerId): AnswerDetailActivity -> AnswerDetailBean.
        b.route("GET", "/api/answer/getAnswerDetails", c -> {
            JsonObject a = answer(s, c.requiredLong("answerId"));
            JsonObject me = c.customer();
            JsonObject by = customer(s, str(a, "customerId"));
            JsonObject q = s.find("questions", "questionId", str(a, "questionId"));
            JsonObject out = new JsonObject();
            out.addProperty("answerId", num(a, "answerId"));
            out.addProperty("answerContent", str(a, "content"));
            out.addProperty("answerImg", str(a, "img"));
            out.addProperty("answerTime", num(a, "answerTime"));
            out.addProperty("answerCustomerId", num(a, "customerId"));
            out.addProperty("answerCustomerNickname", str(by, "nickname"));
            out.addProperty("answerCustomerPhoto", str(by, "photo"));
            out.addProperty("isTeacher", isTeacher(s, str(a, "customerId")));
            out.addProperty("questionId", num(a, "questionId"));
            out.addProperty("questionContent", q == null ? "问题不存在" : str(q, "content"));
            out.addProperty("isEditor", me != null && str(me, "customerId").equals(str(a, "customerId")) ? 1 : 0);
            out.addProperty("isLike", likedBy(s, a, me) ? 1 : 0);
            out.addProperty("likeCount", likesOf(s, num(a, "answerId")).size());
            return out;
        });

        // HomeApi.likeAnswer(answerId, type): AnswerDetailActivity, QuestionDetailActivity,
        // MyAnswerActivity, AQUserHomePageActivity. type 1 likes, 2 takes the like back.
        b.route("POST", "/api/answer/likeAnswer", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonObject a = answer(s, c.requiredLong("answerId"));
            int type = c.requiredInt("type");
            if (type != 1 && type != 2) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "类型错误");
            removeWhere(s.list("answerLikes"), o -> num(o, "answerId") == num(a, "answerId") && me.equals(str(o, "customerId")));
            if (type == 1) {
                JsonObject like = new JsonObject();
                like.addProperty("answerId", num(a, "answerId"));
                like.addProperty("customerId", me);
                like.addProperty("time", Store.now());
                s.list("answerLikes").add(like);
            }
            return null;
        });

        // HomeApi.delAnswer(answerId): MyAnswerActivity "删除", AnswerDetailActivity more -> "删除".
        // Only the answerer may delete; the answer's likes and comments go with it.
        b.route("POST", "/api/answer/delAnswer", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonObject a = answer(s, c.requiredLong("answerId"));
            if (!me.equals(str(a, "customerId"))) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "只能删除自己的回答");
            s.list("answers").remove(a);
            removeWhere(s.list("answerLikes"), o -> num(o, "answerId") == num(a, "answerId"));
            removeWhere(s.list("answerComments"), o -> num(o, "answerId") == num(a, "answerId"));
            return null;
        });

        // CourseApi.getAnswerCommentList(current, size, answerId): AnswerDetailActivity ->
        // AnswerCommentBean {total, list}, oldest first. A reply names the replied comment's author.
        b.route("GET", "/api/answerComment/getAnswerCommentList", c -> {
            JsonObject a = answer(s, c.requiredLong("answerId"));
            JsonObject me = c.customer();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cm : commentsOf(s, num(a, "answerId"))) {
                JsonObject by = customer(s, str(cm, "customerId"));
                JsonObject row = new JsonObject();
                row.addProperty("id", num(cm, "id"));
                row.addProperty("commentCustomerID", str(cm, "customerId"));
                row.addProperty("commentCustomerNickname", str(by, "nickname"));
                row.addProperty("commentCustomerPhoto", str(by, "photo"));
                row.addProperty("content", str(cm, "content"));
                row.addProperty("commentTime", num(cm, "commentTime"));
                row.addProperty("isEditor", me != null && str(me, "customerId").equals(str(cm, "customerId")) ? 1 : 0);
                JsonObject parent = s.find("answerComments", "id", str(cm, "parentId"));
                if (parent != null) {
                    row.addProperty("replyCustomerId", num(parent, "customerId"));
                    row.addProperty("replyCustomerNickname", str(customer(s, str(parent, "customerId")), "nickname"));
                }
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", rows.size());
            out.add("list", Store.page(rows, c.optInt("current", 1), c.optInt("size", 12)));
            return out;
        });

        // CourseApi.addAnswerComment(answerId, commentContent, parentId): AnswerDetailActivity.
        // parentId "" comments on the answer, otherwise replies to that comment.
        b.route("POST", "/api/answerComment/addAnswerComment", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonObject a = answer(s, c.requiredLong("answerId"));
            String content = c.param("commentContent");
            if (content == null || content.trim().isEmpty()) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "请输入评论内容");
            String parentId = c.param("parentId");
            if (parentId != null && !parentId.isEmpty() && s.find("answerComments", "id", parentId) == null) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "评论不存在");
            }
            JsonObject cm = new JsonObject();
            cm.addProperty("id", s.nextId("answerComments", "id"));
            cm.addProperty("answerId", num(a, "answerId"));
            cm.addProperty("customerId", me);
            cm.addProperty("content", content);
            cm.addProperty("parentId", parentId == null ? "" : parentId);
            cm.addProperty("commentTime", Store.now());
            s.list("answerComments").add(cm);
            return null;
        });

        // CourseApi.delAnswerComment(id): AnswerDetailActivity, a comment's more -> "删除". Only the
        // comment's author may delete it.
        b.route("POST", "/api/answerComment/delAnswerComment", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonObject cm = s.find("answerComments", "id", c.requiredParam("id"));
            if (cm == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "评论不存在");
            if (!me.equals(str(cm, "customerId"))) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "只能删除自己的评论");
            s.list("answerComments").remove(cm);
            return null;
        });

        // HomeApi.getMyAnswerList(current, size, subject): MyAnswerActivity type 1 (signed in) ->
        // List<MyAnswerBean>, the customer's answers, newest first.
        b.route("GET", "/api/answer/getMyAnswerList", c -> {
            JsonObject me = c.requireCustomer();
            return answerRows(s, c, byCustomer(s.objects("answers"), str(me, "customerId")), me);
        });

        // HomeApi.getMyLikeAnswerList(current, size, subject): MyAnswerActivity type 2 (signed in)
        // -> List<MyAnswerBean>, the answers the customer liked.
        b.route("GET", "/api/answer/getMyLikeAnswerList", c -> {
            JsonObject me = c.requireCustomer();
            return answerRows(s, c, likedAnswers(s, str(me, "customerId")), me);
        });

        // HomeApi.getCustomerAnswerList(current, size, subject, answerCustomerId):
        // AQUserHomePageActivity -> List<MyAnswerBean>, that customer's answers.
        b.route("GET", "/api/answer/getCustomerAnswerList", c -> answerRows(s, c,
                byCustomer(s.objects("answers"), c.requiredParam("answerCustomerId")), c.customer()));

        // HomeApi.getAnswerCustomerInfo(targetCustomerId): AQUserHomePageActivity -> AQUserBean.
        b.route("GET", "/api/customer/getAnswerCustomerInfo", c -> {
            String id = c.requiredParam("targetCustomerId");
            JsonObject who = customer(s, id);
            if (who == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "用户不存在");
            JsonObject out = Store.pick(who, "nickname", "photo");
            JsonObject profile = s.entry("qaProfiles", id);
            out.addProperty("intro", profile == null || str(profile, "intro") == null ? "" : str(profile, "intro"));
            return out;
        });

        // CourseApi.getMessageAnswerList(current, size): AnswerNoticeActivity (signed in) ->
        // List<AnswerNoticeBean>: others' answers to the customer's questions (type 1) and to
        // questions they "想问" (type 2), newest first.
        b.route("GET", "/api/messageAnswer/getMessageAnswerList", c -> {
            String me = str(c.requireCustomer(), "customerId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : answerNotices(s, me)) {
                JsonObject q = s.find("questions", "questionId", str(a, "questionId"));
                JsonObject by = customer(s, str(a, "customerId"));
                JsonObject asker = customer(s, str(q, "customerId"));
                JsonObject row = new JsonObject();
                row.addProperty("answerId", num(a, "answerId"));
                row.addProperty("answerContent", str(a, "content"));
                row.addProperty("answerImg", str(a, "img"));
                row.addProperty("answerCustomerId", num(a, "customerId"));
                row.addProperty("answerCustomerNickname", str(by, "nickname"));
                row.addProperty("answerCustomerPhoto", str(by, "photo"));
                row.addProperty("isTeacher", isTeacher(s, str(a, "customerId")));
                row.addProperty("answerType", 0);
                row.addProperty("questionId", num(q, "questionId"));
                row.addProperty("questionContent", str(q, "content"));
                row.addProperty("questionCustomerId", num(q, "customerId"));
                row.addProperty("questionCustomerNickname", str(asker, "nickname"));
                row.addProperty("questionCustomerPhoto", str(asker, "photo"));
                row.addProperty("questionType", 0);
                row.addProperty("type", me.equals(str(q, "customerId")) ? 1 : 2);
                rows.add(row);
            }
            return Store.page(rows, c.optInt("current", 1), c.optInt("size", 12));
        });
    }

    // ------------------------------------------------------------------ helpers

    private interface Test {
        boolean test(JsonObject o);
    }

    private static void removeWhere(JsonArray list, Test test) {
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            if (test.test(it.next().getAsJsonObject())) it.remove();
        }
    }

    private static JsonObject customer(Store s, String customerId) {
        return customerId == null ? null : s.find("customers", "customerId", customerId);
    }

    private static int isTeacher(Store s, String customerId) {
        JsonObject profile = customerId == null ? null : s.entry("qaProfiles", customerId);
        return (int) num(profile, "isTeacher");
    }

    private static JsonObject question(Store s, long questionId) throws FakeBackend.ApiError {
        JsonObject q = s.find("questions", "questionId", String.valueOf(questionId));
        if (q == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "问题不存在");
        return q;
    }

    private static JsonObject answer(Store s, long answerId) throws FakeBackend.ApiError {
        JsonObject a = s.find("answers", "answerId", String.valueOf(answerId));
        if (a == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "回答不存在");
        return a;
    }

    private static List<JsonObject> byCustomer(List<JsonObject> items, String customerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (customerId.equals(str(o, "customerId"))) out.add(o);
        }
        return out;
    }

    /** Answers of a question, newest first. */
    private static List<JsonObject> answersOf(Store s, long questionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.newestFirst(s.objects("answers"), "answerTime")) {
            if (num(a, "questionId") == questionId) out.add(a);
        }
        return out;
    }

    private static List<JsonObject> asksOf(Store s, long questionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.objects("questionAsks")) {
            if (num(o, "questionId") == questionId) out.add(o);
        }
        return out;
    }

    private static List<JsonObject> likesOf(Store s, long answerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.objects("answerLikes")) {
            if (num(o, "answerId") == answerId) out.add(o);
        }
        return out;
    }

    /** Comments of an answer, oldest first. */
    private static List<JsonObject> commentsOf(Store s, long answerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.objects("answerComments")) {
            if (num(o, "answerId") == answerId) out.add(o);
        }
        out.sort((x, y) -> Long.compare(num(x, "commentTime"), num(y, "commentTime")));
        return out;
    }

    private static boolean likedBy(Store s, JsonObject answer, JsonObject customer) {
        if (customer == null) return false;
        for (JsonObject like : likesOf(s, num(answer, "answerId"))) {
            if (str(customer, "customerId").equals(str(like, "customerId"))) return true;
        }
        return false;
    }

    /** The customer's own questions and those they "想问", newest first. */
    private static List<JsonObject> myQuestions(Store s, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : Store.newestFirst(s.objects("questions"), "askTime")) {
            boolean asked = me.equals(str(q, "customerId"));
            for (JsonObject ask : asksOf(s, num(q, "questionId"))) asked |= me.equals(str(ask, "customerId"));
            if (asked) out.add(q);
        }
        return out;
    }

    private static List<JsonObject> likedAnswers(Store s, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.newestFirst(s.objects("answers"), "answerTime")) {
            for (JsonObject like : likesOf(s, num(a, "answerId"))) {
                if (me.equals(str(like, "customerId"))) {
                    out.add(a);
                    break;
                }
            }
        }
        return out;
    }

    /** Others' answers to the customer's questions and to those they "想问", newest first. */
    private static List<JsonObject> answerNotices(Store s, String me) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> mine = myQuestions(s, me);
        for (JsonObject a : Store.newestFirst(s.objects("answers"), "answerTime")) {
            if (me.equals(str(a, "customerId"))) continue;
            for (JsonObject q : mine) {
                if (num(q, "questionId") == num(a, "questionId")) {
                    out.add(a);
                    break;
                }
            }
        }
        return out;
    }

    /** Others' comments on the customer's answers. */
    private static List<JsonObject> commentNotices(Store s, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : byCustomer(s.objects("answers"), me)) {
            for (JsonObject cm : commentsOf(s, num(a, "answerId"))) {
                if (!me.equals(str(cm, "customerId"))) out.add(cm);
            }
        }
        return out;
    }

    private static long readAt(Store s, String me, int type) {
        JsonElement e = s.get("qaRead." + me + "." + type);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static int countAfter(List<JsonObject> items, String timeField, long since) {
        int n = 0;
        for (JsonObject o : items) {
            if (num(o, timeField) > since) n++;
        }
        return n;
    }

    /** MyAnswerBean rows of the given answers, filtered by the "subject" parameter, one page. */
    private static JsonArray answerRows(Store s, ApiCall c, List<JsonObject> answers, JsonObject me) throws FakeBackend.ApiError {
        String subject = c.param("subject");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Store.newestFirst(answers, "answerTime")) {
            JsonObject q = s.find("questions", "questionId", str(a, "questionId"));
            if (subject != null && !subject.isEmpty() && (q == null || !subject.equals(str(q, "subject")))) continue;
            JsonObject by = customer(s, str(a, "customerId"));
            JsonObject asker = q == null ? null : customer(s, str(q, "customerId"));
            JsonObject row = new JsonObject();
            row.addProperty("answerId", num(a, "answerId"));
            row.addProperty("answerContent", str(a, "content"));
            row.addProperty("answerImg", str(a, "img"));
            row.addProperty("answerTime", num(a, "answerTime"));
            row.addProperty("answerNickname", str(by, "nickname"));
            row.addProperty("answerCustomerPhoto", str(by, "photo"));
            row.addProperty("questionId", num(a, "questionId"));
            row.addProperty("questionContent", q == null ? "问题不存在" : str(q, "content"));
            row.addProperty("questionType", q == null ? 1 : 0);
            row.addProperty("questionCustomerId", num(q, "customerId"));
            row.addProperty("questionCustomerNickname", str(asker, "nickname"));
            row.addProperty("questionCustomerPhoto", str(asker, "photo"));
            row.addProperty("likeCount", likesOf(s, num(a, "answerId")).size());
            row.addProperty("commentCount", commentsOf(s, num(a, "answerId")).size());
            row.addProperty("isLike", likedBy(s, a, me) ? 1 : 0);
            rows.add(row);
        }
        return Store.page(rows, c.optInt("current", 1), c.optInt("size", 12));
    }
}
