// Test-side replacement for the app's backend (not part of the app): PPT details, PPT discussions (assessments), their replies and likes, reports, PPT and comment notices, and a curriculum's discussions (barrages).
package com.telnemex.pptdaka.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes of the PPT discussion area. Each comment names the Retrofit method and who calls it.
 * Store collections used: unions (PPTs, found by unionId, which the app sends as the PPT's id) with
 * unionDetails (more detail fields by unionId), unionAssessments (discussions: commentId, pptId =
 * the unionId, customerId, content, createTime), unionReplies, unionLikes, reports, bulletComments
 * (as PlaybackRoutes keeps them; a lecture's discussions), barrageLikes (barrageId = their commentId);
 * read only: customers, and the Q&A area's answers and answerComments.
 */
final class DiscussionRoutes {

    private DiscussionRoutes() {
    }

    /** Adds a route unless another area serves the same one already. */
    private static void route(FakeBackend b, String method, String path, FakeBackend.Handler handler) {
        // The first registration of a method and path wins: when b.route rejects a duplicate with
        // IllegalStateException, the handler here is dropped without notice and the other area's
        // handler answers. Changing the order in which areas register can therefore change which
        // handler serves a shared path. Any other exception from b.route still propagates.
        try {
            b.route(method, path, handler);
        } catch (IllegalStateException alreadyServed) {
            // served by another area's routes
        }
    }

    /**
     * All handlers below capture the one Store s, so every write (discussions, likes, replies,
     * reports) is visible to later requests and to the other areas that read the same collections.
     */
    static void register(FakeBackend b) {
        Store s = b.store();

        // HomeApi.getUnionDetails(unionId, customerId): PptMessgeDatileModel (also PptSeePicture,
        // PptPlayVideo, PlayPageEasyShow) -> PptMessgeDatileBean; null for an unknown PPT (the app
        // shows it as removed).
        route(b, "GET", "/api/union/getUnionDetails", c -> {
            // A missing or empty unionId fails with CODE_BAD_PARAM before any lookup is made.
            JsonObject ppt = s.find("unions", "unionId", c.requiredParam("unionId"));
            if (ppt == null) return null;
            // detail works on a deep copy, so the many fields added below never change the stored
            // PPT.
            JsonObject out = detail(s, ppt);
            // createTime here is what detail settled on: the unionDetails value, else the PPT's
            // own, else its releaseTime.
            out.add("uploadTime", out.get("createTime"));                      // the play page's 上传于
            JsonObject author = s.find("customers", "customerId", str(ppt, "customerId"));
            if (author != null) {
                out.addProperty("nickname", str(author, "nickname"));
                out.addProperty("photo", str(author, "photo"));
            }
            // Counts every discussion of this PPT, unpaged; replies and likes are not included.
            out.addProperty("commentCnt", discussions(s, str(ppt, "unionId")).size());
            // The play pages read the same PPT under these names (PlayPageEasyShowFragment, PptPlayVideoActivity).
            out.addProperty("unionTitle", str(ppt, "title"));
            out.addProperty("saleType", num(ppt, "offerType"));                 // the play page's 限时免费/精品特惠 tag
            out.addProperty("name", str(author, "nickname"));
            out.addProperty("playNum", num(ppt, "playCnt"));
            // 1: the viewer follows the author, 2: not.
            String viewer = viewer(c);
            // 点赞 on the detail page and 喜欢 on the play pages are one like (unionStores).
            int liked = viewer != null && PptPlayRoutes.likes(s, str(ppt, "unionId"), viewer) > 0 ? 1 : 0;
            out.addProperty("isLiked", liked);
            out.addProperty("isStore", liked);
            // likeCnt was set by detail, either from unionDetails or from PptPlayRoutes.likes with
            // no viewer, so storeNum mirrors that same number.
            out.add("storeNum", out.get("likeCnt"));
            // The result is 1 only when PeopleRoutes.follow finds a relation from the viewer to
            // the PPT's author; any other case, including no viewer, gives 2.
            out.addProperty("isFollowed", PeopleRoutes.follow(s, viewer, str(ppt, "customerId")) != null ? 1 : 2);
            // A PPT with a price is paid; isBought: the viewer bought it (PptPlayRoutes' payUnionByUnionId).
            double price = PptPlayRoutes.price(ppt);
            out.addProperty("price", price);
            out.addProperty("unionAmt", price);                                 // the play page's 购买须知
            // Kept when unionDetails or the PPT already supplies originalPrice. Otherwise saleAmt
            // is parsed as a decimal: a saleAmt of "19.9" gives 19.9, and a missing saleAmt gives
            // 0.
            if (!out.has("originalPrice")) out.addProperty("originalPrice", str(ppt, "saleAmt") == null ? 0 : Double.parseDouble(str(ppt, "saleAmt")));
            // Example: a price of 0 gives isFree 1, and a price of 9.9 gives isFree 0.
            out.addProperty("isFree", price > 0 ? 0 : 1);
            out.addProperty("isBought", viewer != null && PptPlayRoutes.bought(s, viewer, str(ppt, "unionId")) ? 1 : 0);
            return out;
        });

        // PptApiService.getDiscussionList(customerId, unionId, sortType, pageIndex, pageItemCount):
        // PptMessgeDatileModel, DiscussionModel -> PptDiscussionBean. sortType 0 (热门): most liked
        // first, newest first among equals; 1 (最新): newest first.
        route(b, "GET", "/api/unionAssessment/getAssessmentList", c -> {
            // Discussions are matched to the PPT by comparing their pptId with this unionId. An
            // unknown PPT therefore lists nothing rather than failing.
            String unionId = c.requiredParam("unionId");
            String viewer = viewer(c);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : discussions(s, unionId)) rows.add(discussionRow(s, d, viewer));
            // This comparator is both the 最新 order and the tie-breaker for 热门.
            Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject o) -> num(o, "createTime")).reversed();
            // Any sortType other than the string "1", including an absent one, gets the 热门 order.
            // Example: A (2 likes, time 100), B (2 likes, time 200) and C (5 likes, time 50) sort
            // as C, B, A under 热门 and as B, A, C under 最新.
            rows.sort("1".equals(c.param("sortType")) ? newest
                    : Comparator.comparingLong((JsonObject o) -> num(o, "likeCnt")).reversed().thenComparing(newest));
            JsonObject out = new JsonObject();
            // assessmentNum is the total before paging, so the app can tell how many pages remain.
            out.addProperty("assessmentNum", rows.size());
            out.add("assessmentList", Store.page(rows, c.optInt("pageIndex", 1), c.optInt("pageItemCount", 12)));
            return out;
        });

        // PptApiService.addDiscussion {customerId, unionId, assessmentContent}: DiscussionPresenter,
        // PublishDiscussionPresenter (signed in).
        route(b, "POST", "/api/unionAssessment/addAssessment", c -> {
            // A signed-out request fails here with CODE_NOT_SIGNED_IN, before the content or the
            // PPT is checked.
            String me = str(c.requireCustomer(), "customerId");
            String unionId = c.requiredParam("unionId");
            String content = c.param("assessmentContent");
            if (content == null || content.trim().isEmpty()) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "内容不能为空");
            if (s.find("unions", "unionId", unionId) == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该PPT不存在");
            JsonObject d = new JsonObject();
            d.addProperty("commentId", s.nextId("unionAssessments", "commentId"));
            // The ids are stored as JSON numbers parsed from the request strings. The PPT was
            // found first, so this only parses an id the store already holds.
            d.addProperty("pptId", Long.parseLong(unionId));
            d.addProperty("customerId", Long.parseLong(me));
            d.addProperty("content", content);
            d.addProperty("createTime", Store.now());
            s.list("unionAssessments").add(d);
            return null;
        });

        // PptApiService.likeDiscussion {customerId, likeType 1 like / 0 unlike, unionId,
        // assessmentId}: the discussion lists and DiscussionDetailsPresenter (signed in).
        route(b, "POST", "/api/unionAssessment/likeAssessment", c -> {
            String me = str(c.requireCustomer(), "customerId");
            // An unknown assessmentId fails with CODE_NOT_FOUND before likeType is read.
            JsonObject d = discussion(s, c.requiredParam("assessmentId"));
            JsonObject like = like(s, str(d, "commentId"), me);
            // likeType 1 adds a like and refuses a second one from the same customer. Any other
            // value removes the customer's like when there is one, and does nothing otherwise, so
            // repeating an unlike is harmless.
            if (c.requiredInt("likeType") == 1) {
                if (like != null) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "已经点过赞了");
                like = new JsonObject();
                like.addProperty("likeId", s.nextId("unionLikes", "likeId"));
                // The like copies commentId and pptId from the discussion, which lets the like
                // lists, the counts and unionMessages find it without the PPT.
                like.addProperty("commentId", num(d, "commentId"));
                like.addProperty("pptId", num(d, "pptId"));
                like.addProperty("customerId", Long.parseLong(me));
                like.addProperty("createTime", Store.now());
                s.list("unionLikes").add(like);
            } else if (like != null) {
                s.list("unionLikes").remove(like);
            }
            return null;
        });

        // PptApiService.deleteDiscussion {customerId, assessmentId}: DiscussionDetailsPresenter.delete
        // (the discussion's author).
        route(b, "POST", "/api/unionAssessment/delAssessment", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonObject d = discussion(s, c.requiredParam("assessmentId"));
            // Only the discussion's writer may delete it; the PPT's author may not. Its replies
            // and likes stay in the store: unionMessages skips them because it no longer finds the
            // discussion, and the reply and like lists answer CODE_NOT_FOUND.
            if (!me.equals(str(d, "customerId"))) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "只能删除自己的讨论");
            s.list("unionAssessments").remove(d);
            return null;
        });

        // PptApiService.replyDiscussion (ReplyEntry) and StudyApi.replyAssessment {customerId,
        // assessmentId, assessmentContent, unionId}: DiscussionDetailsPresenter.reply,
        // PPTNotificationPresenter.sendNotification (signed in).
        route(b, "POST", "/api/unionAssessment/replyAssessment", c -> {
            String me = str(c.requireCustomer(), "customerId");
            // The reply takes pptId from the stored discussion; the unionId parameter is never
            // read.
            JsonObject d = discussion(s, c.requiredParam("assessmentId"));
            String content = c.param("assessmentContent");
            if (content == null || content.trim().isEmpty()) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "回复内容不能为空");
            JsonObject r = new JsonObject();
            r.addProperty("replyId", s.nextId("unionReplies", "replyId"));
            r.addProperty("commentId", num(d, "commentId"));
            r.addProperty("pptId", num(d, "pptId"));
            r.addProperty("customerId", Long.parseLong(me));
            r.addProperty("content", content);
            r.addProperty("createTime", Store.now());
            s.list("unionReplies").add(r);
            return null;
        });

        // PptApiService.getReplyList(assessmentId, unionId, customerId): ReplyDetilsRvModel,
        // ForwardRyModel -> List<PptReplyListBean>, oldest first.
        route(b, "GET", "/api/unionAssessment/getReplyList", c -> {
            // An unknown discussion fails with CODE_NOT_FOUND instead of answering an empty list.
            String commentId = str(discussion(s, c.requiredParam("assessmentId")), "commentId");
            JsonArray out = new JsonArray();
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject r : s.objects("unionReplies")) {
                if (commentId.equals(str(r, "commentId"))) replies.add(r);
            }
            // List.sort is stable, so replies with equal createTime keep the order they have in
            // the store.
            replies.sort(Comparator.comparingLong(r -> num(r, "createTime")));
            for (JsonObject r : replies) out.add(withCustomer(s, Store.pick(r, "replyId", "commentId", "pptId", "customerId",
                    "content", "createTime")));
            return out;
        });

        // PptApiService.deleteReply {customerId, assessmentId = the reply's id}: ReplyDetilsRvPresenter
        // (the discussion's or the PPT's author).
        route(b, "POST", "/api/unionAssessment/delReply", c -> {
            String me = str(c.requireCustomer(), "customerId");
            // The parameter named assessmentId carries the reply's replyId here, not a discussion
            // id.
            JsonObject r = s.find("unionReplies", "replyId", c.requiredParam("assessmentId"));
            if (r == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该回复不存在");
            // If the reply's discussion has been deleted, this throws CODE_NOT_FOUND, so such a
            // reply can no longer be removed through this route.
            JsonObject d = discussion(s, str(r, "commentId"));
            JsonObject ppt = s.find("unions", "unionId", str(d, "pptId"));
            // Three customers may delete a reply: the discussion's writer, the PPT's author and
            // the reply's own writer. Anyone else gets CODE_BAD_PARAM.
            if (!me.equals(str(d, "customerId")) && !me.equals(str(ppt, "customerId")) && !me.equals(str(r, "customerId"))) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "无权删除该回复");
            }
            s.list("unionReplies").remove(r);
            return null;
        });

        // PptApiService.getLikeList(assessmentId, unionId, customerId): PptDiscussionLikeModel ->
        // List<PptLikeListBean>, newest first.
        route(b, "GET", "/api/unionAssessment/getLikeList", c -> {
            // Same matching as getReplyList, but newest first, with each liker's nickname and
            // photo added.
            String commentId = str(discussion(s, c.requiredParam("assessmentId")), "commentId");
            JsonArray out = new JsonArray();
            for (JsonObject l : Store.newestFirst(s.objects("unionLikes"), "createTime")) {
                if (commentId.equals(str(l, "commentId"))) {
                    out.add(withCustomer(s, Store.pick(l, "likeId", "commentId", "pptId", "customerId", "createTime")));
                }
            }
            return out;
        });

        // CommonApi.addReport(reportType, reportReason, typeId, description): ReportActivity
        // (signed in). reportType 0 question, 1 answer, 2 answer comment, 3 PPT discussion.
        route(b, "POST", "/api/report/addReport", c -> {
            String me = str(c.requireCustomer(), "customerId");
            // Only the sign of typeId is checked. The reported object is never looked up, and
            // reportType is stored without a range check.
            int typeId = c.requiredInt("typeId");
            if (typeId <= 0) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "举报对象不存在");
            JsonObject r = new JsonObject();
            r.addProperty("reportId", s.nextId("reports", "reportId"));
            r.addProperty("customerId", me);
            r.addProperty("reportType", c.requiredInt("reportType"));
            r.addProperty("reportReason", c.requiredParam("reportReason"));
            r.addProperty("typeId", typeId);
            r.addProperty("description", c.param("description"));
            r.addProperty("time", Store.now());
            s.list("reports").add(r);
            return null;
        });

        // ActionApi.getUnionMessage(pageNo, pageSize): PPTNotificationModel (signed in) ->
        // List<PPTNotificationBean>, newest first, made from what the store holds: noticeType 1 a
        // discussion on the customer's PPT, 2 a reply to the customer's discussion, 3 a like of it.
        route(b, "GET", "/api/unionMessage/getUnionMsg", c ->
                Store.page(unionMessages(s, str(c.requireCustomer(), "customerId")), c.optInt("pageNo", 1), c.optInt("pageSize", 12)));

        // CourseApi.getMessageAnswerCommentList(current, size): AnswerCommentModel (signed in) ->
        // List<CommentNoticeBean>, newest first, made from the Q&A area's answers and answerComments:
        // messageType 1 a comment on the customer's answer, 2 a reply to the customer's comment.
        // (Replies are written by CourseApi.addAnswerComment, served by QaRoutes.)
        route(b, "GET", "/api/messageAnswerComment/getMessageAnswerCommentList", c -> {
            String me = str(c.requireCustomer(), "customerId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cm : s.objects("answerComments")) {
                // The customer's own comments never notify the customer.
                if (me.equals(str(cm, "customerId"))) continue;
                JsonObject answer = s.find("answers", "answerId", str(cm, "answerId"));
                // Comments on an answer that is no longer stored are skipped.
                if (answer == null) continue;
                String parentId = str(cm, "parentId");
                // A missing or empty parentId means a top-level comment on the answer.
                JsonObject parent = parentId == null || parentId.isEmpty() ? null : s.find("answerComments", "id", parentId);
                int type;
                // Example: for customer 7, a top-level comment on 7's answer gives type 1, and a
                // reply to a comment by 7 gives type 2. A reply on 7's answer to someone else's
                // comment gives no notice.
                if (parent == null && me.equals(str(answer, "customerId"))) {
                    type = 1;
                } else if (parent != null && me.equals(str(parent, "customerId"))) {
                    type = 2;
                } else {
                    continue;
                }
                JsonObject writer = s.find("customers", "customerId", str(cm, "customerId"));
                JsonObject answerer = s.find("customers", "customerId", str(answer, "customerId"));
                JsonObject n = new JsonObject();
                n.addProperty("messageType", type);
                // The notice pairs the comment, its writer and the answer it belongs to, with each
                // person's nickname and photo. A person the store no longer holds gets empty
                // strings.
                n.addProperty("messageCommentId", num(cm, "id"));
                n.addProperty("messageCustomerId", num(cm, "customerId"));
                n.addProperty("messageContent", str(cm, "content"));
                n.addProperty("messageCustomerNickname", writer == null ? "" : str(writer, "nickname"));
                n.addProperty("messageCustomerPhoto", writer == null ? "" : str(writer, "photo"));
                n.addProperty("answerId", num(answer, "answerId"));
                n.addProperty("answerContent", str(answer, "content"));
                n.addProperty("answerCustomerId", str(answer, "customerId"));
                n.addProperty("answerCustomerNickname", answerer == null ? "" : str(answerer, "nickname"));
                n.addProperty("answerCustomerPhoto", answerer == null ? "" : str(answerer, "photo"));
                // Only replies carry the parent comment's writer and text.
                if (parent != null) {
                    n.addProperty("parentCustomerId", num(parent, "customerId"));
                    n.addProperty("parentCommentContent", str(parent, "content"));
                    n.addProperty("parentCustomerNickname", str(s.find("customers", "customerId", str(parent, "customerId")), "nickname"));
                }
                // The notice's time is the comment's commentTime; the final sort and the paging
                // read it from this field.
                n.addProperty("time", num(cm, "commentTime"));
                rows.add(n);
            }
            // Paged with current and size, which default to 1 and 12.
            return Store.page(Store.newestFirst(rows, "time"), c.optInt("current", 1), c.optInt("size", 12));
        });

        // HomeApi.getVideoBarrage(curriculumId, listType, pageIndex, pageItemCount, customerId):
        // AllDiscussModel -> AllDiscussBean {barrageCount, list: DanmuBean}: the lecture's bullet comments.
        // listType 2: all, newest first; 1: the most liked ("精彩讨论").
        route(b, "GET", "/api/barrage/getVideoBarrage", c -> {
            String curriculumId = c.requiredParam("curriculumId");
            String viewer = viewer(c);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject bar : s.objects("bulletComments")) {
                // A lecture's bullet comments are the ones whose sectionId equals the requested
                // curriculumId.
                if (!curriculumId.equals(str(bar, "sectionId"))) continue;
                // PlaybackRoutes.danmu builds the DanmuBean row; the like count and the viewer's
                // flag are added to it here.
                JsonObject row = PlaybackRoutes.danmu(s, bar);
                int likes = 0;
                boolean mine = false;
                // A barrage like points at the bullet comment through its barrageId, which holds
                // that comment's commentId. The likes are scanned once per bullet comment.
                for (JsonObject l : s.objects("barrageLikes")) {
                    if (str(bar, "commentId").equals(str(l, "barrageId"))) {
                        likes++;
                        // The flag is set when any like on this bullet comment belongs to the
                        // viewer; with no viewer it stays 0.
                        mine |= viewer != null && viewer.equals(str(l, "customerId"));
                    }
                }
                row.addProperty("likeNum", likes);
                row.addProperty("isLike", mine ? 1 : 0);
                rows.add(row);
            }
            // Sorts on barrageTime, a field of the row that PlaybackRoutes.danmu builds.
            Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject o) -> num(o, "barrageTime")).reversed();
            // listType 1 ranks by likeNum, newest first among equals; any other value, 2 by
            // default, is newest first.
            rows.sort(c.optInt("listType", 2) == 1
                    ? Comparator.comparingLong((JsonObject o) -> num(o, "likeNum")).reversed().thenComparing(newest) : newest);
            JsonObject out = new JsonObject();
            // barrageCount is the lecture's total, taken before paging.
            out.addProperty("barrageCount", rows.size());
            out.add("list", Store.page(rows, c.optInt("pageIndex", 1), c.optInt("pageItemCount", 12)));
            return out;
        });

        // VideoApi.isLikeBarrage {opCustomerId, barrageId, isLikeType 1 like / 0 unlike}:
        // AllDiscussPresenter.likeDiscuss (signed in).
        route(b, "POST", "/api/barrage/isLikeBarrage", c -> {
            // The liker is always the signed-in customer; the opCustomerId parameter is never
            // read.
            String me = str(c.requireCustomer(), "customerId");
            String barrageId = c.requiredParam("barrageId");
            if (s.find("bulletComments", "commentId", barrageId) == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该讨论不存在");
            JsonObject like = null;
            for (JsonObject l : s.objects("barrageLikes")) {
                // The loop keeps the last matching like, if the store holds more than one.
                if (barrageId.equals(str(l, "barrageId")) && me.equals(str(l, "customerId"))) like = l;
            }
            // Liking something already liked, or unliking something not liked, changes nothing. An
            // isLikeType other than 0 or 1 also does nothing, and a missing one fails with
            // CODE_BAD_PARAM.
            if (c.requiredInt("isLikeType") == 1 && like == null) {
                like = new JsonObject();
                // barrageId is stored as a number while customerId stays the string id. Both are
                // compared through str() in the lookups above.
                like.addProperty("barrageId", Long.parseLong(barrageId));
                like.addProperty("customerId", me);
                s.list("barrageLikes").add(like);
            } else if (c.requiredInt("isLikeType") == 0 && like != null) {
                s.list("barrageLikes").remove(like);
            }
            return null;
        });

        // VideoApi.delBarrage {customerId, barrageId}: AllDiscussPresenter.deleteDiscuss.
        route(b, "POST", "/api/barrage/delBarrage", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonObject bar = s.find("bulletComments", "commentId", c.requiredParam("barrageId"));
            if (bar == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该讨论不存在");
            // The writer, or the author of the PPT it is on (AllDiscussActivity offers 删除 to both).
            JsonObject lecture = s.find("pptCurricula", "curriculumId", str(bar, "sectionId"));
            JsonObject ppt = s.find("unions", "unionId", lecture != null ? str(lecture, "unionId") : str(bar, "sectionId"));
            // When neither the writer nor the PPT's author is the caller, or no PPT is found for a
            // comment the caller did not write, the delete is refused.
            if (!me.equals(str(bar, "customerId")) && (ppt == null || !me.equals(str(ppt, "customerId")))) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "只能删除自己的讨论");
            }
            // Likes of the deleted comment stay in barrageLikes but no longer count, because
            // getVideoBarrage only counts likes of comments it lists.
            s.list("bulletComments").remove(bar);
            return null;
        });
    }

    /** The PPT with its unionDetails fields; uploaded (createTime) when released unless they say. */
    static JsonObject detail(Store s, JsonObject ppt) {
        // Fields from unionDetails replace the PPT's fields of the same name, since they are added
        // after the copy is made.
        JsonObject out = ppt.deepCopy();
        JsonObject extra = s.entry("unionDetails", str(ppt, "unionId"));
        if (extra != null) {
            for (String f : extra.keySet()) out.add(f, extra.get(f).deepCopy());
        }
        // If releaseTime is also absent, ppt.get gives null and Gson stores JSON null as
        // createTime.
        if (!out.has("createTime")) out.add("createTime", ppt.get("releaseTime"));
        // A likeCnt from unionDetails takes precedence over the count from PptPlayRoutes.likes.
        if (!out.has("likeCnt")) out.addProperty("likeCnt", PptPlayRoutes.likes(s, str(ppt, "unionId"), null));
        return out;
    }

    /** The customer the answer is for: the signed-in one, else the customerId parameter. */
    static String viewer(ApiCall c) {
        // A signed-out request may name any customerId and get answers, such as isLiked, computed
        // for that customer.
        JsonObject me = c.customer();
        return me != null ? str(me, "customerId") : c.param("customerId");
    }

    /**
     * A null pptId gives an empty list. Matching compares str() of the stored pptId, so a numeric
     * pptId matches the string id of the request.
     */
    private static List<JsonObject> discussions(Store s, String pptId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.objects("unionAssessments")) {
            if (pptId != null && pptId.equals(str(d, "pptId"))) out.add(d);
        }
        return out;
    }

    /**
     * Every route that takes a discussion id goes through this lookup, so an unknown id always
     * answers CODE_NOT_FOUND.
     */
    private static JsonObject discussion(Store s, String commentId) throws FakeBackend.ApiError {
        JsonObject d = s.find("unionAssessments", "commentId", commentId);
        if (d == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该讨论不存在");
        return d;
    }

    /**
     * Returns the first like of this customer on this discussion; likeAssessment refuses a second
     * one, so at most one is expected.
     */
    private static JsonObject like(Store s, String commentId, String customerId) {
        for (JsonObject l : s.objects("unionLikes")) {
            if (commentId.equals(str(l, "commentId")) && customerId.equals(str(l, "customerId"))) return l;
        }
        return null;
    }

    /** Adds the nickname and photo of the row's customerId. */
    private static JsonObject withCustomer(Store s, JsonObject row) {
        JsonObject who = s.find("customers", "customerId", str(row, "customerId"));
        row.addProperty("nickname", who == null ? "" : str(who, "nickname"));
        row.addProperty("photo", who == null ? "" : str(who, "photo"));
        return row;
    }

    /** A PptDiscussionListBean: the discussion with its writer, reply and like counts. */
    private static JsonObject discussionRow(Store s, JsonObject d, String viewer) {
        // authorReplyContent is copied when the stored discussion has one; the loop below replaces
        // it whenever the PPT's author has replied.
        JsonObject row = withCustomer(s, Store.pick(d, "commentId", "pptId", "customerId", "content", "createTime",
                "authorReplyContent"));
        String commentId = str(d, "commentId");
        int replies = 0;
        JsonObject ppt = s.find("unions", "unionId", str(d, "pptId"));
        // It starts at -1 so the author's first reply always wins, even one with a createTime of
        // 0. Example: author replies at times 100 and 300 leave the content of the reply at 300.
        long replied = -1;
        for (JsonObject r : s.objects("unionReplies")) {
            if (!commentId.equals(str(r, "commentId"))) continue;
            replies++;
            if (ppt != null && str(ppt, "customerId").equals(str(r, "customerId")) && num(r, "createTime") > replied) { // 作者回复: the PPT author's latest
                replied = num(r, "createTime");
                row.addProperty("authorReplyContent", str(r, "content"));
            }
        }
        List<String> likers = new ArrayList<>();
        boolean liked = false;
        // Newest first, so likeNicknames names up to three of the most recent likers the store
        // still holds. Every like is still checked for the viewer's flag.
        for (JsonObject l : Store.newestFirst(s.objects("unionLikes"), "createTime")) {
            if (!commentId.equals(str(l, "commentId"))) continue;
            JsonObject who = s.find("customers", "customerId", str(l, "customerId"));
            if (who != null && likers.size() < 3) likers.add(str(who, "nickname"));
            liked |= viewer != null && viewer.equals(str(l, "customerId"));
        }
        row.addProperty("replyCnt", replies);
        // A second pass that counts every like of the discussion, including those whose liker is
        // gone and so was left out of likers.
        row.addProperty("likeCnt", countLikes(s, commentId));
        row.addProperty("isLiked", liked ? 1 : 0);
        // Example: likes from Ann (newest), then Bob, then Cy, then Dee give "Ann,Bob,Cy".
        row.addProperty("likeNicknames", String.join(",", likers));
        return row;
    }

    private static int countLikes(Store s, String commentId) {
        int n = 0;
        for (JsonObject l : s.objects("unionLikes")) {
            if (commentId.equals(str(l, "commentId"))) n++;
        }
        return n;
    }

    /** The PPT notices of a customer, newest first (getUnionMsg; NoticeRoutes sums them up). */
    static List<JsonObject> unionMessages(Store s, String id) {
        // Three passes collect discussions on the customer's PPTs, replies to the customer's
        // discussions and likes of them. Each pass skips the customer's own actions, and id must
        // not be null.
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject d : s.objects("unionAssessments")) {
            JsonObject ppt = s.find("unions", "unionId", str(d, "pptId"));
            // A discussion whose PPT is no longer stored gives no notice.
            if (ppt != null && id.equals(str(ppt, "customerId")) && !id.equals(str(d, "customerId"))) {
                JsonObject n = notice(s, 1, d, str(d, "customerId"), num(d, "createTime"));
                n.addProperty("content", str(d, "content"));
                notices.add(n);
            }
        }
        for (JsonObject r : s.objects("unionReplies")) {
            JsonObject d = s.find("unionAssessments", "commentId", str(r, "commentId"));
            // Only replies to the customer's own discussions count; a reply to another's
            // discussion on the customer's PPT gives none.
            if (d != null && id.equals(str(d, "customerId")) && !id.equals(str(r, "customerId"))) {
                JsonObject n = notice(s, 2, d, str(r, "customerId"), num(r, "createTime"));
                n.addProperty("replyId", str(r, "replyId"));
                n.addProperty("content", str(r, "content"));
                notices.add(n);
            }
        }
        for (JsonObject l : s.objects("unionLikes")) {
            JsonObject d = s.find("unionAssessments", "commentId", str(l, "commentId"));
            if (d != null && id.equals(str(d, "customerId")) && !id.equals(str(l, "customerId"))) {
                JsonObject n = notice(s, 3, d, str(l, "customerId"), num(l, "createTime"));
                n.addProperty("likeId", str(l, "likeId"));
                n.addProperty("content", "赞了你");
                notices.add(n);
            }
        }
        // Sorting after the three passes interleaves the types by time, so the order does not
        // depend on which pass found a notice.
        return Store.newestFirst(notices, "createTime");
    }

    /** A PPTNotificationBean about discussion d, from customer `from`, with the PPT's card. */
    private static JsonObject notice(Store s, int type, JsonObject d, String from, long time) {
        JsonObject n = new JsonObject();
        // The sender's id goes in first so that withCustomer can add the sender's nickname and
        // photo.
        n.addProperty("customerId", from);
        withCustomer(s, n);
        n.addProperty("noticeType", type);
        // Every notice is marked unread, since no read state is stored for these notices.
        n.addProperty("isUnread", 1);
        n.addProperty("createTime", time);
        n.addProperty("commentId", str(d, "commentId"));
        n.addProperty("commentContent", str(d, "content"));
        n.addProperty("commentCustomerId", str(d, "customerId"));
        JsonObject writer = s.find("customers", "customerId", str(d, "customerId"));
        n.addProperty("commentNickname", writer == null ? "" : str(writer, "nickname"));
        JsonObject ppt = s.find("unions", "unionId", str(d, "pptId"));
        n.addProperty("pptId", str(d, "pptId"));
        if (ppt != null) {
            // Reading the card through detail lets unionDetails fields and the createTime and
            // likeCnt fallbacks apply, just as on the detail page.
            ppt = detail(s, ppt);
            n.addProperty("pptTitle", str(ppt, "title"));
            n.addProperty("pptSubtitle", str(ppt, "subtitle"));
            n.addProperty("pptCover", str(ppt, "cover"));
            n.addProperty("pptAuthorName", str(ppt, "authorName"));
            n.addProperty("pptAuthorJob", str(ppt, "authorJob"));
            n.addProperty("pptOfferType", num(ppt, "offerType"));
            n.addProperty("pptIsRemoved", num(ppt, "isRemoved"));
            n.addProperty("pptIsFine", num(ppt, "isFine"));
            // curriculumNum is used when the merged PPT has it, and pageCnt otherwise.
            n.addProperty("pptPageCnt", num(ppt, ppt.has("curriculumNum") ? "curriculumNum" : "pageCnt")); // as the PPT lists' card
            n.addProperty("pptDuration", num(ppt, "duration"));
            n.addProperty("pptCreateTime", num(ppt, "createTime"));
            n.addProperty("pptLikeCnt", num(ppt, "likeCnt"));
            n.addProperty("pptPlayCnt", num(ppt, "playCnt"));
            n.addProperty("pptType", num(ppt, "type"));
        }
        return n;
    }
}
