// Test-side replacement for the app's backend (not part of the app): a user's album photos, page background and activities.
package com.telnemex.pptdaka.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.telnemex.pptdaka.server.Store.num;
import static com.telnemex.pptdaka.server.Store.str;

/**
 * Routes for the album, the page background and activities. Store collections used: customers
 * (pictures: the album, comma-joined photo links, and backgroundPhoto, both as getUserById answers
 * them), activities ({activityId, customerId, title, url, contactName, contactInfo, introduction,
 * state (0 in review, 1 online, 2 rejected, 3 offline), createTime}).
 */
final class AlbumRoutes {

    private AlbumRoutes() {
    }

    static void register(FakeBackend b) {
        Store s = b.store();

        // UnionCustomerApi.editPhotoByCustomerId {customerId, photo}: MyPhotoAlbumPresenter.deletePhoto
        // (after an upload and after a delete) -> the album becomes the photos sent.
        b.route("POST", "/api/photo/editPhotoByCustomerId", c -> {
            JsonObject me = own(c);
            String photo = c.param("photo");
            me.addProperty("pictures", photo == null ? "" : photo);
            return null;
        });

        // UnionCustomerApi.editBackgPhotoByCustomerId {customerId, backgroundPhoto}:
        // MyHomePagePresenter.saveAvatar (background picked on one's own page) -> kept as backgroundPhoto.
        b.route("POST", "/api/customer/editBackgPhotoByCustomerId", c -> {
            JsonObject me = own(c);
            me.addProperty("backgroundPhoto", c.requiredParam("backgroundPhoto"));
            return null;
        });

        // ActionApi.getActivityByCustomerId(customerId, pageIndex, pageItemCount): ActivityManagePresenter
        // -> that customer's activities, newest first.
        b.route("GET", "/api/activity/getActivityByCustomerId", c -> {
            String id = c.requiredParam("customerId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : Store.newestFirst(s.objects("activities"), "createTime")) {
                if (id.equals(str(a, "customerId"))) out.add(a);
            }
            return Store.page(out, c.optInt("pageIndex", 1), c.optInt("pageItemCount", 0));
        });

        // ActionApi.addActivityHandle {activityTitle, activityLink, activityName, activityPhone,
        // activityIntroduction, customerId}: ReleaseActivitiesPresenter -> a new activity, in review.
        b.route("POST", "/api/activity/addActivityHandle", c -> {
            String me = str(c.requireCustomer(), "customerId");
            JsonObject a = new JsonObject();
            a.addProperty("activityId", String.valueOf(s.nextId("activities", "activityId")));
            a.addProperty("customerId", me);
            a.addProperty("title", c.requiredParam("activityTitle"));
            a.addProperty("url", c.requiredParam("activityLink"));
            a.addProperty("contactName", c.requiredParam("activityName"));
            a.addProperty("contactInfo", c.requiredParam("activityPhone"));
            a.addProperty("introduction", c.requiredParam("activityIntroduction"));
            a.addProperty("state", 0);
            a.addProperty("createTime", Store.now());
            s.list("activities").add(a);
            return null;
        });

        // ActionApi.offlineActivity {activityId, customerId}: ActivityManagePresenter.offShelfActivity
        // -> an online activity of the caller goes offline.
        b.route("POST", "/api/activity/offlineActivity", c -> {
            JsonObject a = ownActivity(s, c);
            if (num(a, "state") != 1) throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "活动未上架");
            a.addProperty("state", 3);
            return null;
        });

        // ActionApi.delActivity {activityId, customerId}: ActivityManagePresenter.deleteActivity.
        b.route("POST", "/api/activity/delActivity", c -> {
            s.list("activities").remove(ownActivity(s, c));
            return null;
        });
    }

    /** The caller, who must be the customer the request names. */
    private static JsonObject own(ApiCall c) throws FakeBackend.ApiError {
        JsonObject me = c.requireCustomer();
        String id = c.param("customerId");
        if (id != null && !id.equals(str(me, "customerId"))) {
            throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "只能修改自己的资料");
        }
        return me;
    }

    private static JsonObject ownActivity(Store s, ApiCall c) throws FakeBackend.ApiError {
        String me = str(c.requireCustomer(), "customerId");
        JsonObject a = s.find("activities", "activityId", c.requiredParam("activityId"));
        if (a == null || !me.equals(str(a, "customerId"))) {
            throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_FOUND, "活动不存在");
        }
        return a;
    }
}
