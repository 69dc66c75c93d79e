// Test-side replacement for the app's backend (not part of the app): the recommend-prize (referral) summary and its rankings.
package com.telnemex.pptdaka.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes of the recommend-prize screen. Store collections used: shareReferrals (referrerId, customerId
 * of the customer who registered through the referrer's link, amt: 学币 the referrer earned from
 * them, time: the registration), shareInfo (extensionURl: the rules page), customers (nickname, photo).
 * The share links themselves are StartupRoutes' getShareUrl.
 */
final class PrizeRoutes {

    private PrizeRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // CommonApi.getMyShareInfo(customerId): RecommendPrizeModel.loadMyShare -> MyShareBean, the
        // customer's earnings from and count of the customers they brought.
        b.route("GET", "/api/share/getMyShareInfo", c -> {
            String id = c.requiredParam("customerId");
            long amt = 0;
            int count = 0;
            for (JsonObject r : s.objects("shareReferrals")) {
                if (!id.equals(str(r, "referrerId"))) continue;
                amt += num(r, "amt");
                count++;
            }
            JsonObject out = new JsonObject();
            out.addProperty("extensionURl", str(s.obj("shareInfo"), "extensionURl"));
            out.addProperty("photo", str(s.find("customers", "customerId", id), "photo"));
            out.addProperty("shareAmt", String.valueOf(amt));
            out.addProperty("shareCustomerCnt", String.valueOf(count));
            return out;
        });

        // CommonApi.getShareTop(customerId, pageIndex, pageItemCount, shareType, shareTime):
        // PrizeRankModel.getRecommend -> RecommendBean. shareType 0: referrers by earnings
        // (shareAmtList), 1: by customers brought (sharePersonList), else the customers this one
        // brought, newest first (myShareList). shareTime 1 counts the last 30 days, 2 the last 7, else all.
        // The rankings carry the customer's own place ("第2名", or "未上榜").
        b.route("GET", "/api/share/getShareTop", c -> {
            String id = c.requiredParam("customerId");
            int type = c.optInt("shareType", 0);
            int period = c.optInt("shareTime", 0);
            int page = c.optInt("pageIndex", 1);
            int size = c.optInt("pageItemCount", 12);
            long since = period == 1 ? Store.now() - 30 * 86_400_000L
                    : period == 2 ? Store.now() - 7 * 86_400_000L : Long.MIN_VALUE;
            JsonObject out = new JsonObject();
            if (type != 0 && type != 1) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : Store.newestFirst(s.objects("shareReferrals"), "time")) {
                    if (!id.equals(str(r, "referrerId"))) continue;
                    JsonObject row = Store.pick(s.find("customers", "customerId", str(r, "customerId")), "nickname", "photo");
                    row.addProperty("registerDate", String.valueOf(num(r, "time")));
                    rows.add(row);
                }
                JsonObject mine = new JsonObject();
                mine.add("shareList", Store.page(rows, page, size));
                out.add("myShareList", mine);
                return out;
            }
            Map<String, JsonObject> byReferrer = new LinkedHashMap<>();
            for (JsonObject r : s.objects("shareReferrals")) {
                if (num(r, "time") < since) continue;
                String referrer = str(r, "referrerId");
                JsonObject row = byReferrer.get(referrer);
                if (row == null) {
                    row = Store.pick(s.find("customers", "customerId", referrer), "nickname", "photo");
                    row.addProperty("customerId", referrer);
                    row.addProperty("shareAmt", 0);
                    row.addProperty("personNum", 0);
                    byReferrer.put(referrer, row);
                }
                row.addProperty("shareAmt", num(row, "shareAmt") + num(r, "amt"));
                row.addProperty("personNum", num(row, "personNum") + 1);
            }
            String key = type == 0 ? "shareAmt" : "personNum";
            List<JsonObject> rows = new ArrayList<>(byReferrer.values());
            rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, key)).reversed());
            String place = "未上榜";
            for (int i = 0; i < rows.size(); i++) {
                if (id.equals(str(rows.get(i), "customerId"))) place = "第" + (i + 1) + "名";
            }
            JsonObject ranking = new JsonObject();
            ranking.addProperty(type == 0 ? "shareAmtRanking" : "sharePersonRanking", place);
            ranking.add(type == 0 ? "amtList" : "personList", Store.page(rows, page, size));
            out.add(type == 0 ? "shareAmtList" : "sharePersonList", ranking);
            return out;
        });
    }
}
