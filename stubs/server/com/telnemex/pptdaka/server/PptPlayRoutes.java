// Test-side replacement for the app's backend (not part of the app): the endpoints of PPT playback (a PPT's lectures, similar PPTs, play records, watched time, likes).
package com.telnemex.pptdaka.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes of the PPT player screens (PptPlayActivity's play page and its panels, PptPlayVideoActivity).
 * Each comment names the Retrofit method and who calls it. Store collections used: pptCurricula
 * (a PPT's lectures: curriculumId, unionId, seqNum, curriculumName, vid, isFree, pptNum,
 * curriculumTime (s), pptPhotos, pptNodes), pptPlayRecords (customerId, unionId, curriculumId,
 * playRate (s), time), pptStudyTimes (customerId, unionId, curriculumId, duration (s), time),
 * unionPurchases (customerId, unionId); shared: unions, customers, unionStores (likes).
 */
final class PptPlayRoutes {

    private PptPlayRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // HomeApi.getCurriculumList(unionId, customerId): PptVideoPlayAndMessegePresenter.loadChooseItems
        // -> ChooseItemContainerBean: the PPT with its lectures in order. isPay: the viewer bought it;
        // isCharge: it has a price; historyCurriculumId: the lecture of the viewer's last play record.
        b.route("GET", "/api/curriculum/getCurriculumList", c -> {
            String unionId = c.requiredParam("unionId");
            JsonObject union = s.find("unions", "unionId", unionId);
            if (union == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该PPT不存在");
            String viewer = DiscussionRoutes.viewer(c);
            JsonObject author = s.find("customers", "customerId", str(union, "customerId"));
            List<JsonObject> lectures = new ArrayList<>();
            for (JsonObject l : s.objects("pptCurricula")) {
                if (!unionId.equals(str(l, "unionId"))) continue;
                JsonObject row = Store.pick(l, "curriculumId", "curriculumName", "seqNum", "vid", "isFree", "pptNum",
                        "curriculumTime", "pptPhotos", "pptNodes");
                row.addProperty("duration", str(l, "curriculumTime"));
                row.addProperty("isPlay", record(s, viewer, unionId, str(l, "curriculumId")) != null ? 1 : 0);
                lectures.add(row);
            }
            lectures.sort(Comparator.comparingLong(o -> num(o, "seqNum")));
            double price = price(union);
            JsonObject last = record(s, viewer, unionId, null);
            JsonObject out = new JsonObject();
            out.addProperty("curriculumNum", lectures.size());
            out.add("curriculumList", Store.page(lectures, 1, 0));
            out.addProperty("unionTitle", str(union, "title"));
            out.addProperty("cover", str(union, "cover"));
            out.addProperty("type", num(union, "type"));
            out.addProperty("customerId", num(union, "customerId"));
            out.addProperty("nickname", author == null ? "" : str(author, "nickname"));
            out.addProperty("photo", author == null ? "" : str(author, "photo"));
            out.addProperty("isDelete", 0);
            out.addProperty("unionAmt", price);
            out.addProperty("saleAmt", 0);
            out.addProperty("isCharge", price > 0 ? 1 : 0);
            out.addProperty("isPay", viewer != null && bought(s, viewer, unionId) ? 1 : 0);
            out.addProperty("historyCurriculumId", last == null ? null : str(last, "curriculumId"));
            return out;
        });

        // HomeApi.payUnionByUnionId {customerId, unionId}: PptMessgeDatilePresenter.removeItem and
        // PptSeePicturePresenter.buyPpt (signed in) -> buys the PPT at its price from the balance
        // (recharged money first, then earnings); kept in unionPurchases and as the buyer's trade.
        b.route("POST", "/api/union/payUnionByUnionId", c -> {
            JsonObject me = c.requireCustomer();
            String unionId = c.requiredParam("unionId");
            JsonObject union = s.find("unions", "unionId", unionId);
            if (union == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该PPT不存在");
            if (bought(s, str(me, "customerId"), unionId)) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "已购买该PPT");
            double price = price(union);
            double recharge = me.has("rechargeBal") ? me.get("rechargeBal").getAsDouble() : 0;
            double gains = me.has("gainsBal") ? me.get("gainsBal").getAsDouble() : 0;
            if (recharge + gains < price) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "账户余额不足");
            me.addProperty("rechargeBal", Math.max(0, recharge - price));
            me.addProperty("gainsBal", gains - Math.max(0, price - recharge));
            JsonObject p = new JsonObject();
            p.addProperty("customerId", str(me, "customerId"));
            p.addProperty("unionId", Long.parseLong(unionId));
            p.addProperty("payAmt", price);
            p.addProperty("time", Store.now());
            s.list("unionPurchases").add(p);
            WalletRoutes.trade(s, me, 2, price, 1, "学币", "购买PPT：" + str(union, "title")).addProperty("orderType", 2);
            return null;
        });

        // HomeApi.getRecommendList(unionId): PlayPageFindSamePresenter.loadSamePpts (找相似) ->
        // List<PPTBean>: the other PPTs of the same topic.
        b.route("GET", "/api/union/getRecommendList", c -> {
            JsonObject union = s.find("unions", "unionId", c.requiredParam("unionId"));
            if (union == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该PPT不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : s.objects("unions")) {
                if (u != union && String.valueOf(str(u, "topicId")).equals(str(union, "topicId"))) rows.add(u.deepCopy());
            }
            return Store.page(rows, 1, 0);
        });

        // VideoApi.addPlayRecord {customerId, unionId, playRate (s), curriculumId}: the PPT players
        // when a lecture is left (signed in). One record per customer, PPT and lecture.
        b.route("POST", "/api/play/addPlayRecord", c -> {
            String me = str(c.requireCustomer(), "customerId");
            String unionId = c.requiredParam("unionId");
            String curriculumId = c.param("curriculumId");
            JsonObject r = record(s, me, unionId, curriculumId == null ? "" : curriculumId);
            if (r == null) {
                r = new JsonObject();
                r.addProperty("customerId", me);
                r.addProperty("unionId", Long.parseLong(unionId));
                r.addProperty("curriculumId", curriculumId == null ? "" : curriculumId);
                s.list("pptPlayRecords").add(r);
            }
            r.addProperty("playRate", c.optInt("playRate", 0));
            r.addProperty("time", Store.now());
            return null;
        });

        // VideoApi.saveRealPayTime {unionId, curriculumId, duration (s)}: the PPT players' watched
        // time (signed in), added to today's study time.
        b.route("POST", "/api/study/saveRealPayTime", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonObject t = new JsonObject();
            t.addProperty("customerId", me);
            t.addProperty("unionId", c.requiredLong("unionId"));
            t.addProperty("curriculumId", c.param("curriculumId"));
            t.addProperty("duration", c.optInt("duration", 0));
            t.addProperty("time", Store.now());
            s.list("pptStudyTimes").add(t);
            return null;
        });

        // HomeApi.isStoreByUnionId {customerId, isStore 1 like / 0 unlike, unionId}: 喜欢 in
        // PlayPageEasyShowFragment and PptPlayVideoActivity (signed in); kept in unionStores.
        b.route("POST", "/api/unionStore/isStoreByUnionId", c -> {
            String me = str(c.requireCustomer(), "customerId");
            String unionId = c.requiredParam("unionId");
            if (s.find("unions", "unionId", unionId) == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "该PPT不存在");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject l : s.objects("unionStores")) {
                if (me.equals(str(l, "customerId")) && unionId.equals(str(l, "unionId"))) mine.add(l);
            }
            JsonObject count = s.entry("unionDetails", unionId);            // a seeded like count follows the likes
            if (count != null && !count.has("likeCnt")) count = null;
            if (c.requiredInt("isStore") == 1) {
                if (mine.isEmpty()) {
                    if (count != null) count.addProperty("likeCnt", num(count, "likeCnt") + 1);
                    JsonObject like = new JsonObject();
                    like.addProperty("customerId", me);
                    like.addProperty("unionId", Long.parseLong(unionId));
                    like.addProperty("time", Store.now());
                    s.list("unionStores").add(like);
                }
            } else {
                if (count != null && !mine.isEmpty()) count.addProperty("likeCnt", Math.max(0, num(count, "likeCnt") - 1));
                for (JsonObject l : mine) s.list("unionStores").remove(l);
            }
            return null;
        });
    }

    /** The PPT's price (its saleAmt; none, or 限时免费 (offerType 1) until offerLimitTime: free). */
    static double price(JsonObject union) {
        if (num(union, "offerType") == 1 && num(union, "offerLimitTime") > Store.now()) return 0;
        return str(union, "saleAmt") == null ? 0 : Double.parseDouble(str(union, "saleAmt"));
    }

    /** The customer's play record of the lecture (curriculumId null: the latest one of the PPT). */
    private static JsonObject record(Store s, String customerId, String unionId, String curriculumId) {
        if (customerId == null) return null;
        JsonObject found = null;
        for (JsonObject r : s.objects("pptPlayRecords")) {
            if (!customerId.equals(str(r, "customerId")) || !unionId.equals(str(r, "unionId"))) continue;
            if (curriculumId != null && !curriculumId.equals(str(r, "curriculumId"))) continue;
            if (found == null || num(r, "time") >= num(found, "time")) found = r;
        }
        return found;
    }

    /** Likes of the PPT in unionStores (customerId not null: that customer's). */
    static int likes(Store s, String unionId, String customerId) {
        int n = 0;
        for (JsonObject l : s.objects("unionStores")) {
            if (unionId.equals(str(l, "unionId")) && (customerId == null || customerId.equals(str(l, "customerId")))) n++;
        }
        return n;
    }

    static boolean bought(Store s, String customerId, String unionId) {
        for (JsonObject p : s.objects("unionPurchases")) {
            if (customerId.equals(str(p, "customerId")) && unionId.equals(str(p, "unionId"))) return true;
        }
        return false;
    }
}
