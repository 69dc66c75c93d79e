// Test-side replacement for the app's backend (not part of the app): posts (动态) — publishing, details, comments, replies, likes, forwards, deletion.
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
 * Routes for posts. Store collections used: actions (the posts as DynamicListBean: actionId, customerId, nickname,
 * photo, actionType, actionTitle, actionPictures, isFlow, flowActionId, createTime and the counts likeCnt, commentCnt,
 * flowCnt kept up to date, as PeopleRoutes' getActionByCustomerId answers them), actionLikes ({actionId, customerId,
 * likeId, createTime}), actionComments ({commentId, actionId, customerId, content, commentType, createTime}),
 * actionReplies ({replyId, commentId, actionId, customerId, opCustomerId, content, createTime}), commentLikes
 * ({commentId, customerId}), follows (as PeopleRoutes).
 */
final class PostRoutes {

    private PostRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // ActionApi.publishAction {actionType, actionTitle, actionPhoto, videoHigh, videoWide, ...}: ReleaseDynamicPresenter
        // -> a new post of the caller (pictures: actionPhoto, comma-joined).
        b.route("POST", "/api/action/publishAction", c -> {
            JsonObject me = c.requireCustomer();
            String title = c.param("actionTitle");
            String pictures = c.param("actionPhoto");
            if ((title == null || title.isEmpty()) && (pictures == null || pictures.isEmpty())
                    && c.param("audioId") == null && c.param("videoId") == null && c.param("unionId") == null) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "动态内容不能为空");
            }
            JsonObject a = newAction(s, me, title);
            a.addProperty("actionType", c.optInt("actionType", 0));
            if (pictures != null && !pictures.isEmpty()) a.addProperty("actionPictures", pictures);
            for (String f : new String[]{"audioId", "videoId", "duration", "unionId"}) {
                if (c.param(f) != null) a.addProperty(f, c.param(f));
            }
            a.addProperty("width", c.optInt("videoWide", 0));
            a.addProperty("height", c.optInt("videoHigh", 0));
            s.list("actions").add(a);
            return null;
        });

        // ActionApi.getActionDetail(actionId): DynamicDetailsPresenter -> the post with the caller's like and follow.
        b.route("GET", "/api/action/getActionDetail", c -> detail(s, c.customer(), action(s, c.requiredParam("actionId"))));

        // ActionApi.delAction(actionId): DynamicDetailsPresenter.deleteDynamic -> removes the caller's own post (a forward: no longer counted).
        b.route("GET", "/api/action/delAction", c -> {
            JsonObject me = c.requireCustomer();
            JsonObject a = action(s, c.requiredParam("actionId"));
            if (!str(me, "customerId").equals(str(a, "customerId"))) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "只能删除自己的动态");
            }
            s.list("actions").remove(a);
            JsonObject original = num(a, "isFlow") == 1 ? s.find("actions", "actionId", str(a, "flowActionId")) : null;
            if (original != null) original.addProperty("flowCnt", flows(s, str(original, "actionId")).size());
            return null;
        });

        // ActionApi.isLikeAction {actionId, likeType}: details and lists -> 1 likes, 2 takes the like back.
        b.route("POST", "/api/action/isLikeAction", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonObject a = action(s, c.requiredParam("actionId"));
            int type = c.requiredInt("likeType");
            JsonObject like = like(s, str(a, "actionId"), me);
            if (type == 1 && like == null) {
                like = new JsonObject();
                like.addProperty("likeId", s.nextId("actionLikes", "likeId"));
                like.addProperty("actionId", num(a, "actionId"));
                like.addProperty("customerId", me);
                like.addProperty("createTime", Store.now());
                s.list("actionLikes").add(like);
            } else if (type == 2 && like != null) {
                s.list("actionLikes").remove(like);
            } else if (type != 1 && type != 2) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "参数错误 likeType");
            }
            a.addProperty("likeCnt", count(s, "actionLikes", "actionId", str(a, "actionId")));
            return null;
        });

        // ActionApi.getLikeActionList(actionId, pageNo, pageSize): LikeRyFragment -> who liked the post, newest first.
        b.route("GET", "/api/actionComment/getLikeActionList", c -> {
            String id = c.requiredParam("actionId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : Store.newestFirst(s.objects("actionLikes"), "createTime")) {
                if (!id.equals(str(l, "actionId"))) continue;
                JsonObject row = person(s, str(l, "customerId"));
                row.addProperty("likeId", num(l, "likeId"));
                row.addProperty("createTime", num(l, "createTime"));
                out.add(row);
            }
            return Store.page(out, c.optInt("pageNo", 1), c.optInt("pageSize", 0));
        });

        // ActionApi.commentAction {actionId, commentContent, type}: DynamicDetailsPresenter.addComment -> a comment
        // (type 1: anonymous).
        b.route("POST", "/api/actionComment/commentAction", c -> {
            JsonObject me = c.requireCustomer();
            JsonObject a = action(s, c.requiredParam("actionId"));
            addComment(s, me, a, c.requiredParam("commentContent"), c.optInt("type", 0));
            return null;
        });

        // ActionApi.getActionCommentList(actionId, pageNo, pageSize): CommentRyFragment -> comments, newest first, each
        // with its replies (oldest first) and the caller's like.
        b.route("GET", "/api/actionComment/getActionCommentList", c -> {
            String id = c.requiredParam("actionId");
            String me = c.customer() == null ? null : str(c.customer(), "customerId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cm : Store.newestFirst(s.objects("actionComments"), "createTime")) {
                if (!id.equals(str(cm, "actionId"))) continue;
                JsonObject row = cm.deepCopy();
                row.add("photo", person(s, str(cm, "customerId")).get("photo"));
                row.add("nickname", person(s, str(cm, "customerId")).get("nickname"));
                JsonArray replies = new JsonArray();
                for (JsonObject r : replies(s, str(cm, "commentId"))) replies.add(r);
                row.add("reply", replies);
                row.addProperty("replyCnt", replies.size());
                int likes = 0;
                boolean liked = false;
                for (JsonObject l : s.objects("commentLikes")) {
                    if (!str(cm, "commentId").equals(str(l, "commentId"))) continue;
                    likes++;
                    liked |= str(l, "customerId").equals(me);
                }
                row.addProperty("likeCnt", likes);
                row.addProperty("isLiked", liked ? 1 : 0);
                out.add(row);
            }
            return Store.page(out, c.optInt("pageNo", 1), c.optInt("pageSize", 0));
        });

        // ActionApi.isLikeActionComment {commentId, likeType}: CommentRyPresenter.praiseComment -> 1 likes, 2 takes back.
        b.route("POST", "/api/actionComment/isLikeActionComment", c -> {
            String me = str(c.requireCustomer(), "customerId");
            String id = c.requiredParam("commentId");
            if (s.find("actionComments", "commentId", id) == null) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该评论已被删除");
            }
            int type = c.requiredInt("likeType");
            JsonObject like = null;
            for (JsonObject l : s.objects("commentLikes")) {
                if (id.equals(str(l, "commentId")) && me.equals(str(l, "customerId"))) like = l;
            }
            if (type == 1 && like == null) {
                like = new JsonObject();
                like.addProperty("commentId", id);
                like.addProperty("customerId", me);
                s.list("commentLikes").add(like);
            } else if (type == 2 && like != null) {
                s.list("commentLikes").remove(like);
            }
            return null;
        });

        // ActionApi.replyComment {opCommentId, actionId, opReplyId, commentContent}: DynamicDatilsReplyPresenter.sendReply
        // -> a reply under comment opCommentId, to that comment's author (opReplyId == opCommentId) or to reply opReplyId's.
        b.route("POST", "/api/actionComment/replyComment", c -> {
            JsonObject me = c.requireCustomer();
            String commentId = c.requiredParam("opCommentId");
            JsonObject cm = s.find("actionComments", "commentId", commentId);
            if (cm == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该评论已被删除");
            String opReplyId = c.param("opReplyId");
            JsonObject to = commentId.equals(opReplyId) ? cm : s.find("actionReplies", "replyId", opReplyId);
            if (to == null) to = cm;
            JsonObject r = new JsonObject();
            r.addProperty("replyId", nextCommentId(s));
            r.addProperty("commentId", num(cm, "commentId"));
            r.addProperty("actionId", num(cm, "actionId"));
            r.addProperty("customerId", num(me, "customerId"));
            r.addProperty("opCustomerId", num(to, "customerId"));
            r.addProperty("content", c.requiredParam("commentContent"));
            r.addProperty("createTime", Store.now());
            s.list("actionReplies").add(r);
            return null;
        });

        // ActionApi.getActionReplyList(commentId, pageNo, pageSize): DynamicDatilsReplyPresenter -> replies, oldest first.
        b.route("GET", "/api/actionComment/getActionReplyList", c -> Store.page(replies(s, c.requiredParam("commentId")),
                c.optInt("pageNo", 1), c.optInt("pageSize", 0)));

        // ActionApi.delActionComment(commentId): CommentRyPresenter, DynamicDatilsReplyPresenter -> deletes the caller's
        // comment (with its replies) or reply of that id.
        b.route("GET", "/api/actionComment/delActionComment", c -> {
            String me = str(c.requireCustomer(), "customerId");
            String id = c.requiredParam("commentId");
            JsonObject cm = s.find("actionComments", "commentId", id);
            JsonObject r = cm == null ? s.find("actionReplies", "replyId", id) : null;
            JsonObject target = cm != null ? cm : r;
            if (target == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该评论已被删除");
            if (!me.equals(str(target, "customerId"))) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "只能删除自己的评论");
            }
            if (cm != null) {
                s.list("actionComments").remove(cm);
                for (Iterator<JsonElement> it = s.list("actionReplies").iterator(); it.hasNext(); ) {
                    if (id.equals(str(it.next().getAsJsonObject(), "commentId"))) it.remove();
                }
                JsonObject a = s.find("actions", "actionId", str(cm, "actionId"));
                if (a != null) a.addProperty("commentCnt", count(s, "actionComments", "actionId", str(a, "actionId")));
            } else {
                s.list("actionReplies").remove(r);
            }
            return null;
        });

        // ActionApi.flowAction {actionId, flowContent, type}: ForwardPresenter, DynamicDetailsPresenter, DynamicListPresenter
        // -> a post of the caller forwarding actionId (the original when that is itself a forward); type 1 also comments.
        b.route("POST", "/api/actionFlow/flow", c -> {
            JsonObject me = c.requireCustomer();
            JsonObject a = action(s, c.requiredParam("actionId"));
            if (num(a, "isFlow") == 1) {
                JsonObject original = s.find("actions", "actionId", str(a, "flowActionId"));
                if (original == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "原动态已删除");
                a = original;
            }
            String content = c.param("flowContent");
            JsonObject f = newAction(s, me, content == null ? "" : content);
            f.addProperty("isFlow", 1);
            f.addProperty("flowActionId", num(a, "actionId"));
            f.addProperty("actionType", 0);
            s.list("actions").add(f);
            a.addProperty("flowCnt", flows(s, str(a, "actionId")).size());
            if (c.optInt("type", 0) == 1 && content != null && !content.isEmpty()) addComment(s, me, a, content, 0);
            return null;
        });

        // ActionApi.getActionFlowList(actionId, pageNo, pageSize): ForwardListFragment -> the forwards of the post,
        // newest first (ForwardListBean).
        b.route("GET", "/api/actionFlow/getActionFlowList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : Store.newestFirst(flows(s, c.requiredParam("actionId")), "createTime")) {
                JsonObject row = person(s, str(f, "customerId"));
                row.addProperty("actionId", num(f, "actionId"));
                row.add("actionTitle", f.get("actionTitle"));
                row.addProperty("createTime", num(f, "createTime"));
                out.add(row);
            }
            return Store.page(out, c.optInt("pageNo", 1), c.optInt("pageSize", 0));
        });
    }

    private static JsonObject action(Store s, String actionId) throws FakeBackend.ApiError {
        JsonObject a = s.find("actions", "actionId", actionId);
        if (a == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该条动态已被删除");
        return a;
    }

    /** A post as the detail answers it: with the caller's like and follow, and the forwarded original. */
    static JsonObject detail(Store s, JsonObject me, JsonObject a) {
        JsonObject out = a.deepCopy();
        String id = me == null ? null : str(me, "customerId");
        out.addProperty("isLiked", id != null && like(s, str(a, "actionId"), id) != null ? 1 : 0);
        out.addProperty("isFollow", PeopleRoutes.follow(s, id, str(a, "customerId")) != null ? 1 : 0);
        if (num(a, "isFlow") == 1) {
            JsonObject original = s.find("actions", "actionId", str(a, "flowActionId"));
            if (original != null) out.add("flowAction", detail(s, me, original));
        }
        return out;
    }

    private static JsonObject newAction(Store s, JsonObject me, String title) {
        JsonObject a = new JsonObject();
        a.addProperty("actionId", s.nextId("actions", "actionId"));
        a.addProperty("customerId", num(me, "customerId"));
        a.add("nickname", me.get("nickname"));
        a.add("photo", me.get("photo"));
        a.addProperty("isCertified", num(me, "isCertified"));
        a.addProperty("actionTitle", title);
        a.addProperty("isFlow", 0);
        a.addProperty("canComment", 1);
        a.addProperty("likeCnt", 0);
        a.addProperty("commentCnt", 0);
        a.addProperty("flowCnt", 0);
        a.addProperty("createTime", Store.now());
        return a;
    }

    private static void addComment(Store s, JsonObject me, JsonObject a, String content, int type) {
        JsonObject cm = new JsonObject();
        cm.addProperty("commentId", nextCommentId(s));
        cm.addProperty("actionId", num(a, "actionId"));
        cm.addProperty("customerId", num(me, "customerId"));
        cm.addProperty("content", content);
        cm.addProperty("commentType", type);
        cm.addProperty("createTime", Store.now());
        s.list("actionComments").add(cm);
        a.addProperty("commentCnt", count(s, "actionComments", "actionId", str(a, "actionId")));
    }

    /** Comments and replies share one id space: the app deletes both through delActionComment(commentId). */
    private static long nextCommentId(Store s) {
        return Math.max(s.nextId("actionComments", "commentId"), s.nextId("actionReplies", "replyId"));
    }

    private static List<JsonObject> replies(Store s, String commentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.objects("actionReplies")) {
            if (!commentId.equals(str(r, "commentId"))) continue;
            JsonObject row = r.deepCopy();
            JsonObject who = person(s, str(r, "customerId"));
            row.add("nickname", who.get("nickname"));
            row.add("photo", who.get("photo"));
            row.add("opNickname", person(s, str(r, "opCustomerId")).get("nickname"));
            out.add(row);
        }
        return out;
    }

    private static List<JsonObject> flows(Store s, String actionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.objects("actions")) {
            if (num(a, "isFlow") == 1 && actionId.equals(str(a, "flowActionId"))) out.add(a);
        }
        return out;
    }

    private static JsonObject like(Store s, String actionId, String customerId) {
        for (JsonObject l : s.objects("actionLikes")) {
            if (actionId.equals(str(l, "actionId")) && customerId.equals(str(l, "customerId"))) return l;
        }
        return null;
    }

    private static int count(Store s, String list, String field, String value) {
        int n = 0;
        for (JsonObject o : s.objects(list)) if (value.equals(str(o, field))) n++;
        return n;
    }

    private static JsonObject person(Store s, String customerId) {
        JsonObject p = Store.pick(s.find("customers", "customerId", customerId), "customerId", "nickname", "photo");
        if (!p.has("customerId")) p.addProperty("customerId", customerId);
        return p;
    }
}
