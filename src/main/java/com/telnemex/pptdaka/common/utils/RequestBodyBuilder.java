/*
 * Adds the shared customer, device and version fields to the caller's map, replacing any keys with
 * the same names, and serialises the map as a UTF-8 JSON request body.
 */
package com.telnemex.pptdaka.common.utils;

import com.telnemex.pptdaka.app.global.TelnemexApp;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * des:公共RequestBody构造器
 */

public class RequestBodyBuilder {
    public static RequestBody buildBody(HashMap<String, Object> hashMap) {
        // The caller's own map is modified, so it still holds these keys after the call.
        hashMap.put("tokenCustomerId", TelnemexApp.customerId);
        hashMap.put("phoneType", "1");
        hashMap.put("phoneImei", KeyboardUtils.getImei(AppUtils.getContext()));
        hashMap.put("apiVersion", KeyboardUtils.getApiVersion(AppUtils.getContext()));
        hashMap.put("appVersion", KeyboardUtils.getAppVersion(AppUtils.getContext()));
        MediaType contentType = MediaType.get("application/json; charset=utf-8");
        return RequestBody.create(contentType, JsonUtils.toJson(hashMap));
    }
}
