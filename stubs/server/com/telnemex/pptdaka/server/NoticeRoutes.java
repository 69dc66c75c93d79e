// Test-side replacement for the app's backend (not part of the app): notices — the notice summary, post notices, bill notices and their read marks.
package com.telnemex.pptdaka.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes for notices. Store collections used: systemMessages (as StartupRoutes serves them),
 * actions, actionComments, actionReplies, actionLikes (as PostRoutes keeps them: the post notices are
 * made from them), trades (as WalletRoutes keeps them), the PPT notices (DiscussionRoutes.unionMessages), follows (as PeopleRoutes keeps them),
 * customers, and noticeReads ({customerId: {sys, action, account, union, fans: when that kind was
 * last read}}): what is newer than the last read is unread.
 */
final class NoticeRoutes {

    private NoticeRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // MessageApi.getNewMessage: NoticeFragment (NoticePresenter.loadNotices), FansListModel ->
        // NoticeFragmentRyBean: per kind the latest text, its time and how many are unread.
        b.route("GET", "/api/systemMessage/getNewMessage", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonObject out = new JsonObject();
            summary(out, "sys", Store.newestFirst(s.objects("systemMessages"), "releaseTime"), "releaseTime", "notice",
                    lastRead(s, me, "sys"));
            summary(out, "action", actionMessages(s, me), "createTime", "content", lastRead(s, me, "action"));
            summary(out, "order", trades(s, me), "tradeTime", "remark", lastRead(s, me, "account"));
            summary(out, "ppt", DiscussionRoutes.unionMessages(s, me), "createTime", "content", lastRead(s, me, "union"));
            int fans = 0;
            for (JsonObject f : s.objects("follows")) {
                if (me.equals(str(f, "targetCustomerId")) && num(f, "createTime") > lastRead(s, me, "fans")) fans++;
            }
            out.addProperty("fansCnt", fans);
            return out;
        });

        // MessageApi.readSystemMsg / readActionMessage / readAccountMessage / readUnionMessage:
        // NoticeFragment's rows, before opening the list; MessageApi.readNewFansMessage:
        // FansListPresenter.refreshFansStatus -> that kind is read up to now.
        read(b, s, "/api/systemMessage/readSystemMsg", "sys");
        read(b, s, "/api/actionMessage/readActionMessage", "action");
        read(b, s, "/api/accountMessage/readAccountMessage", "account");
        read(b, s, "/api/unionMessage/readUnionMessage", "union");
        read(b, s, "/api/relation/readNewFansMessage", "fans");

        // ActionApi.getActionMessage(pageNo, pageSize): DynamicNotificationActivity -> the caller's
        // post notices, newest first, with who acted and whether each is unread.
        b.route("GET", "/api/actionMessage/getActionMsg", c -> {
            String me = str(c.requireCustomer(), "customerId");
            long read = lastRead(s, me, "action");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : actionMessages(s, me)) {
                JsonObject row = m.deepCopy();
                JsonObject who = s.find("customers", "customerId", str(m, "customerId"));
                row.addProperty("nickname", str(who, "nickname"));
                row.addProperty("photo", str(who, "photo"));
                row.addProperty("actionNickname",
                        str(s.find("customers", "customerId", str(m, "actionCustomerId")), "nickname"));
                row.addProperty("isUnread", num(m, "createTime") > read ? 1 : 0);
                rows.add(row);
            }
            return Store.page(rows, c.optInt("pageNo", 1), c.optInt("pageSize", 0));
        });

        // MessageApi.getAccountMessages: BillNotificationsActivity -> the caller's bills (trades),
        // newest first, with whether each is unread.
        b.route("GET", "/api/accountMessage/getAccountMsg", c -> {
            String me = str(c.requireCustomer(), "customerId");
            long read = lastRead(s, me, "account");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : trades(s, me)) {
                JsonObject row = Store.pick(t, "tradeId", "tradeType", "tradeAmt", "amt", "tradeTime", "createTime",
                        "tradeStatus", "orderId", "orderType", "payFrom", "remark", "cashTo");
                row.addProperty("isUnread", num(t, "tradeTime") > read ? 1 : 0);
                rows.add(row);
            }
            return rows;
        });
    }

    private static void read(FakeBackend b, Store s, String path, String kind) {
        b.route("GET", path, c -> {
            String me = str(c.requireCustomer(), "customerId");
            s.set("noticeReads." + me + "." + kind, Store.now());
            return null;
        });
    }

    private static long lastRead(Store s, String customerId, String kind) {
        return num(s.entry("noticeReads", customerId), kind);
    }

    /**
     * The caller's post notices, newest first, made from what PostRoutes keeps: noticeType 1 a comment
     * on the caller's post, 2 a reply to the caller, 3 a like of the caller's post (the caller's own
     * doings are left out). customerId is who acted.
     */
    private static List<JsonObject> actionMessages(Store s, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cm : s.objects("actionComments")) {
            JsonObject a = s.find("actions", "actionId", str(cm, "actionId"));
            if (a != null && me.equals(str(a, "customerId")) && !me.equals(str(cm, "customerId"))) {
                JsonObject n = notice(s, 1, a, cm);
                n.addProperty("commentId", str(cm, "commentId"));
                n.addProperty("content", str(cm, "content"));
                out.add(n);
            }
        }
        for (JsonObject r : s.objects("actionReplies")) {
            JsonObject a = s.find("actions", "actionId", str(r, "actionId"));
            JsonObject cm = s.find("actionComments", "commentId", str(r, "commentId"));
            if (a != null && cm != null && me.equals(str(r, "opCustomerId")) && !me.equals(str(r, "customerId"))) {
                JsonObject n = notice(s, 2, a, r);
                n.addProperty("commentId", str(r, "commentId"));
                n.addProperty("replyId", str(r, "replyId"));
                n.addProperty("content", str(r, "content"));
                n.addProperty("opCustomerId", me);
                n.addProperty("opNickname", str(s.find("customers", "customerId", me), "nickname"));
                n.addProperty("opContent", str(cm, "content"));
                out.add(n);
            }
        }
        for (JsonObject l : s.objects("actionLikes")) {
            JsonObject a = s.find("actions", "actionId", str(l, "actionId"));
            if (a != null && me.equals(str(a, "customerId")) && !me.equals(str(l, "customerId"))) {
                JsonObject n = notice(s, 3, a, l);
                n.addProperty("likeId", str(l, "likeId"));
                n.addProperty("content", "赞了你");
                out.add(n);
            }
        }
        return Store.newestFirst(out, "createTime");
    }

    /** A notice about post a, from the doing `what` (its customerId acted, at its createTime). */
    private static JsonObject notice(Store s, int type, JsonObject a, JsonObject what) {
        JsonObject n = new JsonObject();
        n.addProperty("noticeType", type);
        n.addProperty("customerId", str(what, "customerId"));
        n.addProperty("createTime", num(what, "createTime"));
        n.addProperty("actionId", str(a, "actionId"));
        n.addProperty("actionTitle", str(a, "actionTitle"));
        n.addProperty("actionCustomerId", str(a, "customerId"));
        String pictures = str(a, "actionPictures");
        if (pictures != null && !pictures.isEmpty()) n.addProperty("actionPicture", pictures.split(",")[0]);
        return n;
    }

    private static List<JsonObject> trades(Store s, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Store.newestFirst(s.objects("trades"), "tradeTime")) {
            if (me.equals(str(t, "customerId"))) out.add(t);
        }
        return out;
    }

    /** kindContent, kindTime from the newest item, kindCnt the items newer than the last read. */
    private static void summary(JsonObject out, String kind, List<JsonObject> newestFirst, String timeField,
                                String textField, long lastRead) {
        int unread = 0;
        for (JsonObject o : newestFirst) if (num(o, timeField) > lastRead) unread++;
        if (!newestFirst.isEmpty()) {
            out.addProperty(kind + "Content", str(newestFirst.get(0), textField));
            out.addProperty(kind + "Time", num(newestFirst.get(0), timeField));
        }
        out.addProperty(kind + "Cnt", unread);
    }
}
