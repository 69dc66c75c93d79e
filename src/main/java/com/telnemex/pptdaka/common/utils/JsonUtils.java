package com.telnemex.pptdaka.common.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns request parameters into JSON for the endpoints that take a JSON body.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /** The map as a JSON request body. */
    public static RequestBody toJsonBody(Map<String, Object> map) {
        return RequestBody.create(JSON, toJson(map));
    }
}
