// Test-side replacement for the app's backend (not part of the app): one received request, with helpers to read its parameters and caller.
package com.telnemex.pptdaka.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A request as the handlers and the tests see it. Parameters are looked up in the URL query
 * (Retrofit @Query), then in a form body (@Field), then in a JSON object body (@Body through Gson).
 */
public class ApiCall {

    private final FakeBackend backend;
    private final String method;
    private final String path;
    private final HttpUrl url;
    private final Headers headers;
    private final String body;
    private Map<String, String> form;
    private JsonObject json;

    ApiCall(FakeBackend backend, RecordedRequest request) {
        this.backend = backend;
        this.method = request.getMethod();
        this.url = request.getRequestUrl();
        this.headers = request.getHeaders();
        this.body = request.getBody().clone().readUtf8();
        // Decoded path segments, so "/api/a%20" matches a route written "/api/a ".
        StringBuilder p = new StringBuilder();
        for (String segment : url.pathSegments()) p.append('/').append(segment);
        this.path = p.length() == 0 ? "/" : p.toString();
    }

    public String method() {
        return method;
    }

    /** Decoded path without the query, e.g. "/api/system/getConfigure". */
    public String path() {
        return path;
    }

    public HttpUrl url() {
        return url;
    }

    public String header(String name) {
        return headers.get(name);
    }

    /** The raw body ("" when none). */
    public String body() {
        return body;
    }

    /** A query parameter, or null when absent. */
    public String query(String name) {
        return url.queryParameter(name);
    }

    /** A parameter from the query, the form body or the JSON body; null when absent. */
    public String param(String name) {
        String value = query(name);
        if (value != null) return value;
        value = form().get(name);
        if (value != null) return value;
        JsonElement e = json().get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String requiredParam(String name) throws FakeBackend.ApiError {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "缺少参数 " + name);
        }
        return value;
    }

    public int optInt(String name, int defaultValue) throws FakeBackend.ApiError {
        String value = param(name);
        return value == null || value.isEmpty() ? defaultValue : (int) parse(name, value);
    }

    public int requiredInt(String name) throws FakeBackend.ApiError {
        return (int) parse(name, requiredParam(name));
    }

    public long requiredLong(String name) throws FakeBackend.ApiError {
        return parse(name, requiredParam(name));
    }

    private static long parse(String name, String value) throws FakeBackend.ApiError {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new FakeBackend.ApiError(FakeBackend.CODE_BAD_PARAM, "参数 " + name + " 不是数字: " + value);
        }
    }

    /** The body as a JSON object (empty when the body is not one). */
    public JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            if (body.trim().startsWith("{")) {
                try {
                    json = new JsonParser().parse(body).getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON after all
                }
            }
        }
        return json;
    }

    /** The JSON body read into a class, as Retrofit's Gson converter wrote it. */
    public <T> T bodyAs(Class<T> type) {
        return new Gson().fromJson(json(), type);
    }

    /** The body as form fields (empty unless it is application/x-www-form-urlencoded). */
    public Map<String, String> form() {
        if (form == null) {
            form = new LinkedHashMap<>();
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded") && !body.isEmpty()) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    form.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        return form;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The token the request carries: header "token", header "Authorization" (with or without "Bearer "), or query "token". */
    public String token() {
        String token = header("token");
        if (token == null) {
            token = header("Authorization");
            if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
        }
        if (token == null) token = query("token");
        return token == null || token.isEmpty() ? null : token;
    }

    /** The signed-in customer: found by token, else the backend's session (FakeBackend.signIn); null when signed out. */
    public JsonObject customer() {
        Store store = backend.store();
        String token = token();
        if (token != null) return store.find("customers", "token", token);
        String session = backend.sessionCustomerId();
        return session == null ? null : store.find("customers", "customerId", session);
    }

    public JsonObject requireCustomer() throws FakeBackend.ApiError {
        JsonObject customer = customer();
        if (customer == null) throw new FakeBackend.ApiError(FakeBackend.CODE_NOT_SIGNED_IN, "请先登录");
        return customer;
    }

    @Override
    public String toString() {
        return method + " " + url.encodedPath() + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery())
                + (body.isEmpty() ? "" : " " + body);
    }
}
