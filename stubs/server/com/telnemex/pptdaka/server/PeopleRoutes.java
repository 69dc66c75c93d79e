// Test-side replacement for the app's backend (not part of the app): people — user pages, follows and fans, the black list, who visited me.
package com.telnemex.pptdaka.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes for people. Store collections used: customers, follows ({customerId, targetCustomerId}, as HomeRoutes reads), relations ({customerId, opCustomerId,
 * relationType}: customerId's relation to opCustomerId; 3 blocked), accesses ({seeId, customerId
 * (who was seen), visitorId, createTime}).
 */
final class PeopleRoutes {

    private PeopleRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // MessageApi.getFriendRelation / getAttentionRelation(relationType, pageNo, pageSize, customerId):
        // BlackListActivity (type 3) -> the customers that customerId holds in that relation.
        b.route("GET", "/api/relation/getRelation", c -> {
            c.requireCustomer();
            String owner = c.requiredParam("customerId");
            int type = c.requiredInt("relationType");
            List<JsonObject> out = new ArrayList<>();
            String me = str(c.customer(), "customerId");
            if (type == 1 || type == 4) {
                // 1: whom owner follows; 4: owner's fans. isFollowed: whether the caller follows that person.
                for (JsonObject f : s.objects("follows")) {
                    String other = type == 1 ? str(f, "customerId") : str(f, "targetCustomerId");
                    if (!owner.equals(other)) continue;
                    String person = type == 1 ? str(f, "targetCustomerId") : str(f, "customerId");
                    JsonObject row = Store.pick(s.find("customers", "customerId", person),
                            "customerId", "nickname", "photo", "job", "isCertified", "customerType");
                    row.addProperty("relationType", type);
                    row.addProperty("isFollowed", follow(s, me, person) != null ? 1 : 0);
                    out.add(row);
                }
                return Store.page(out, c.optInt("pageNo", 1), c.optInt("pageSize", 0));
            }
            for (JsonObject r : s.objects("relations")) {
                if (owner.equals(str(r, "customerId")) && num(r, "relationType") == type) {
                    JsonObject other = Store.pick(s.find("customers", "customerId", str(r, "opCustomerId")),
                            "customerId", "nickname", "photo", "job", "isCertified", "customerType");
                    other.addProperty("relationType", type);
                    out.add(other);
                }
            }
            return Store.page(out, c.optInt("pageNo", 1), c.optInt("pageSize", 0));
        });

        // UnionCustomerApi.getUnionByCustomerId(customerId, type, pageIndex, pageItemCount): MyPPTPresenter.loadRelatedPPTs
        // (the home page's 课程 and 喜欢 tabs) -> HomePagePPTBean {list}: type 0 the customer's PPTs, 1 the PPTs they like.
        b.route("GET", "/api/union/getUnionByCustomerId", c -> {
            String owner = c.requiredParam("customerId");
            List<JsonObject> rows = new ArrayList<>();
            if (c.optInt("type", 0) == 1) {
                for (JsonObject like : Store.newestFirst(s.objects("unionStores"), "time")) {
                    JsonObject union = owner.equals(str(like, "customerId")) ? s.find("unions", "unionId", str(like, "unionId")) : null;
                    if (union != null) rows.add(union);
                }
            } else {
                for (JsonObject u : Store.newestFirst(s.objects("unions"), "releaseTime")) {
                    if (owner.equals(str(u, "customerId"))) rows.add(u);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", Store.page(rows, c.optInt("pageIndex", 1), c.optInt("pageItemCount", 12)));
            return out;
        });

        // BlackListApi.blackList(customerId, opCustomerId): BlackListActivity -> blocks opCustomerId.
        b.route("POST", "/api/customerRelation/blackList", c -> {
            JsonObject me = c.requireCustomer();
            String op = c.requiredParam("opCustomerId");
            if (s.find("customers", "customerId", op) == null) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "没有该用户");
            }
            JsonObject r = relation(s, str(me, "customerId"), op);
            if (r == null) {
                r = new JsonObject();
                r.addProperty("customerId", str(me, "customerId"));
                r.addProperty("opCustomerId", op);
                s.list("relations").add(r);
            }
            r.addProperty("relationType", 3);
            return null;
        });

        // BlackListApi.cancelBlackList(customerId, opCustomerId): BlackListActivity -> unblocks.
        b.route("POST", "/api/customerRelation/cancelBlackList", c -> {
            JsonObject me = c.requireCustomer();
            JsonObject r = relation(s, str(me, "customerId"), c.requiredParam("opCustomerId"));
            if (r == null || num(r, "relationType") != 3) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该用户不在黑名单中");
            }
            s.list("relations").remove(r);
            return null;
        });

        // UnionCustomerApi.getUserById(customerId, myCustomerId): MyHomePagePresenter -> UserDetailBean
        // of customerId (the caller's own when empty), with counts and whether the caller follows.
        b.route("GET", "/api/customer/getUserById", c -> {
            JsonObject me = c.customer();
            String id = c.param("customerId");
            if (id == null || id.isEmpty()) id = str(me, "customerId");
            JsonObject u = s.find("customers", "customerId", id);
            if (u == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "没有该用户");
            JsonObject out = Store.pick(u, "customerId", "customerCode", "nickname", "sex", "birthday", "photo",
                    "backgroundPhoto", "city", "introduction", "job", "websiteURL", "isCertified", "userType",
                    "latestActivityTitle", "latestActivityURL", "pictures");
            int follows = 0, fans = 0;
            for (JsonObject f : s.objects("follows")) {
                if (id.equals(str(f, "customerId"))) follows++;
                if (id.equals(str(f, "targetCustomerId"))) fans++;
            }
            int actions = 0, ppts = 0, likes = 0;
            for (JsonObject a : s.objects("actions")) if (id.equals(str(a, "customerId"))) actions++;
            for (JsonObject p : s.objects("unions")) if (id.equals(str(p, "customerId"))) ppts++;
            for (JsonObject l : s.objects("unionStores")) {
                if (id.equals(str(l, "customerId")) && s.find("unions", "unionId", str(l, "unionId")) != null) likes++;
            }
            for (JsonObject a : Store.newestFirst(s.objects("activities"), "createTime")) {
                if (id.equals(str(a, "customerId")) && num(a, "state") == 1 && !out.has("latestActivityTitle")) {
                    out.add("latestActivityTitle", a.get("title"));
                    out.add("latestActivityURL", a.get("url"));
                }
            }
            out.addProperty("pptCnt", ppts);
            out.addProperty("likeCnt", likes);
            if (!out.has("isCertified")) out.addProperty("isCertified", 0);
            if (!out.has("userType")) out.addProperty("userType", 1);
            out.addProperty("followCnt", follows);
            out.addProperty("fansCnt", fans);
            out.addProperty("actionCnt", actions);
            out.addProperty("isFollowed", me != null && follow(s, str(me, "customerId"), id) != null);
            out.addProperty("isBlacklisted", me != null && relation(s, str(me, "customerId"), id) != null);
            return out;
        });

        // UnionCustomerApi.isFollow {targetCustomerId, type} / ActionApi.isFollow: MyHomePagePresenter,
        // AttentionPresenter... -> type 1 follows targetCustomerId, 2 unfollows.
        b.route("POST", "/api/relation/isFollow", c -> {
            String me = str(c.requireCustomer(), "customerId");
            String target = c.requiredParam("targetCustomerId");
            int type = c.requiredInt("type");
            if (s.find("customers", "customerId", target) == null) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "没有该用户");
            }
            JsonObject f = follow(s, me, target);
            if (type == 1 && f == null) {
                f = new JsonObject();
                f.addProperty("customerId", me);
                f.addProperty("targetCustomerId", target);
                f.addProperty("createTime", Store.now());
                s.list("follows").add(f);
            } else if (type == 2 && f != null) {
                s.list("follows").remove(f);
            } else if (type != 1 && type != 2) {
                throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "参数错误 type");
            }
            return null;
        });

        // UnionCustomerApi.saveAccess {opCustomerId}: MyHomePagePresenter -> the caller visited opCustomerId.
        b.route("POST", "/api/access/saveAccess", c -> {
            JsonObject me = c.customer();
            String op = c.requiredParam("opCustomerId");
            if (me == null || op.equals(str(me, "customerId"))) return null;
            JsonObject a = new JsonObject();
            a.addProperty("seeId", s.nextId("accesses", "seeId"));
            a.addProperty("customerId", op);
            a.addProperty("visitorId", str(me, "customerId"));
            a.addProperty("createTime", Store.now());
            s.list("accesses").add(a);
            return null;
        });

        // ActionApi.getActionByCustomerId(customerId, pageNo, pageSize): DynamicListFragment pages of
        // MyHomePageActivity -> that customer's posts, newest first, as the detail answers them (the caller's like and follow, a forward's flowAction).
        b.route("GET", "/api/action/getActionByCustomerId", c -> {
            String id = c.requiredParam("customerId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : Store.newestFirst(s.objects("actions"), "createTime")) {
                if (!id.equals(str(a, "customerId"))) continue;
                out.add(PostRoutes.detail(s, c.customer(), a));
            }
            return Store.page(out, c.optInt("pageNo", 1), c.optInt("pageSize", 0));
        });

        // ActionApi.getAccessList(pageNo, pageSize): VisiteMePresenter.loadPage -> who saw me, newest first.
        b.route("GET", "/api/access/getAccessList", c -> {
            String me = str(c.requireCustomer(), "customerId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : Store.newestFirst(s.objects("accesses"), "createTime")) {
                if (!me.equals(str(a, "customerId"))) continue;
                JsonObject v = Store.pick(s.find("customers", "customerId", str(a, "visitorId")),
                        "customerId", "nickname", "photo", "job", "isCertified");
                v.addProperty("seeId", num(a, "seeId"));
                v.addProperty("createTime", num(a, "createTime"));
                out.add(v);
            }
            return Store.page(out, c.optInt("pageNo", 1), c.optInt("pageSize", 0));
        });

        // ActionApi.delAccessList: VisiteMePresenter.markAllRead -> clears the signed-in user's visitors.
        b.route("GET", "/api/access/delAccessList", c -> {
            String me = str(c.requireCustomer(), "customerId");
            for (java.util.Iterator<com.google.gson.JsonElement> it = s.list("accesses").iterator(); it.hasNext(); ) {
                if (me.equals(str(it.next().getAsJsonObject(), "customerId"))) it.remove();
            }
            return null;
        });

        // MessageApi.delHowHasSeenMe(ids): DelectBatchActivity -> deletes the signed-in user's visits of these seeIds (comma-joined).
        b.route("POST", "/api/customerAccess/delHowHasSeenMe", c -> {
            String me = str(c.requireCustomer(), "customerId");
            List<String> ids = java.util.Arrays.asList(c.requiredParam("ids").split(","));
            for (java.util.Iterator<com.google.gson.JsonElement> it = s.list("accesses").iterator(); it.hasNext(); ) {
                JsonObject a = it.next().getAsJsonObject();
                if (me.equals(str(a, "customerId")) && ids.contains(str(a, "seeId"))) it.remove();
            }
            return null;
        });
    }

    /** The customer's follow of targetId, or null (also for no customer). */
    static JsonObject follow(Store s, String customerId, String targetId) {
        if (customerId == null) return null;
        for (JsonObject f : s.objects("follows")) {
            if (customerId.equals(str(f, "customerId")) && targetId.equals(str(f, "targetCustomerId"))) return f;
        }
        return null;
    }

    private static JsonObject relation(Store s, String customerId, String opCustomerId) {
        for (JsonObject r : s.objects("relations")) {
            if (customerId.equals(str(r, "customerId")) && opCustomerId.equals(str(r, "opCustomerId"))) return r;
        }
        return null;
    }
}
