// Test-side replacement for the app's backend (not part of the app): the local HTTP server, its route table and the test-control hooks.
package com.telnemex.pptdaka.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A small backend on 127.0.0.1 that answers the app's API from an in-memory {@link Store} seeded
 * from server-seed.json. Every reply has the app's BaseJson shape {"code":0,"data":...,"message":...};
 * code 0 is success. Only routes in the table and files (see file) are served: an unknown path gets
 * HTTP 404, a known path with another method HTTP 405.
 *
 * <pre>
 * FakeBackend backend = new FakeBackend().start();
 * ... point the app at backend.url() ...
 * backend.shutdown();
 * </pre>
 *
 * Adding an endpoint: {@code backend.route("GET", "/api/x/y", call -> ...)} where the handler returns
 * the reply's "data" (a JsonElement, a Java object for Gson, or null), or throws {@link ApiError} for
 * a reply with code != 0. Handlers run one at a time, holding the store's lock.
 */
public class FakeBackend {

    /** Answers one endpoint: returns the reply's data, or throws ApiError for a failure reply. */
    public interface Handler {
        Object handle(ApiCall call) throws ApiError;
    }

    /** A failure reply: HTTP 200 with {"code":code,"data":null,"message":message}. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Codes of failure replies (values of BaseJson.code). */
    public static final int CODE_BAD_PARAM = 400;
    public static final int CODE_NOT_SIGNED_IN = 401;
    public static final int CODE_NOT_FOUND = 404;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private static final String UPLOADS = "/pptdaka/";
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Integer> httpFailures = new HashMap<>();
    private final Map<String, ApiError> codeFailures = new HashMap<>();
    private final List<ApiCall> received = new ArrayList<>();
    private volatile String sessionCustomerId;
    private MockWebServer server;

    /** A backend seeded from the class-path resource /server-seed.json, with the app's routes. */
    public FakeBackend() {
        this("/server-seed.json");
    }

    public FakeBackend(String seedResource) {
        store = Store.fromResource(seedResource);
        StartupRoutes.register(this);
        PostRoutes.register(this);
        PptPlayRoutes.register(this);
        PrizeRoutes.register(this);
        AlbumRoutes.register(this);
        NoticeRoutes.register(this);
        CourseRoutes.register(this);
        PlaybackRoutes.register(this);
        StudyRoutes.register(this);
        PeopleRoutes.register(this);
        AccountRoutes.register(this);
        SettingsRoutes.register(this);
        DiscussionRoutes.register(this);
        QaRoutes.register(this);
        WalletRoutes.register(this);
        HomeRoutes.register(this);
    }

    // ------------------------------------------------------------------ server

    /** Starts listening on 127.0.0.1 at a free port. */
    public synchronized FakeBackend start() {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return FakeBackend.this.dispatch(request);
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** Base URL, e.g. "http://127.0.0.1:40123/". */
    public String url() {
        if (server == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public synchronized void shutdown() {
        if (server == null) return;
        try {
            server.shutdown();
        } catch (IOException e) {
            // The port is closed first; only a client still holding a connection (a player reading media) is left.
        } finally {
            server = null;
        }
    }

    /** Adds an endpoint; method is "GET" or "POST", path as in the Retrofit annotation. */
    public synchronized FakeBackend route(String method, String path, Handler handler) {
        String key = method.toUpperCase() + " " + path;
        if (routes.containsKey(key)) throw new IllegalStateException("route twice: " + key);
        routes.put(key, handler);
        return this;
    }

    public Store store() {
        return store;
    }

    /** Customer id of the session used when a request carries no token (see signIn). */
    String sessionCustomerId() {
        return sessionCustomerId;
    }

    private MockResponse dispatch(RecordedRequest request) {
        ApiCall call = new ApiCall(this, request);
        synchronized (received) {
            received.add(call);
        }
        if ("PUT".equals(call.method()) && call.path().startsWith(UPLOADS)) {
            synchronized (uploads) {
                uploads.put(call.path(), request.getBody().readByteArray());
            }
            return new MockResponse().setResponseCode(200).setHeader("ETag", "\"" + call.path().hashCode() + "\"");
        }
        String key = call.method() + " " + call.path();
        Handler handler;
        Integer httpFailure;
        ApiError codeFailure;
        boolean otherMethod = false;
        synchronized (this) {
            handler = routes.get(key);
            httpFailure = httpFailures.get(call.path());
            codeFailure = codeFailures.get(call.path());
            for (String k : routes.keySet()) {
                otherMethod |= k.substring(k.indexOf(' ') + 1).equals(call.path());
            }
        }
        byte[] file = handler == null && "GET".equals(call.method()) ? file(call.path()) : null;
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(call.path());
            return httpFailure != null ? new MockResponse().setResponseCode(httpFailure) : new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", type == null ? "application/octet-stream" : type).setBody(new Buffer().write(file));
        }
        if (handler == null) {
            int status = otherMethod ? 405 : 404;
            return reply(status, status, null, (otherMethod ? "method not allowed: " : "no such endpoint: ") + key);
        }
        if (httpFailure != null) {
            return reply(httpFailure, httpFailure, null, "HTTP " + httpFailure + " set by the test");
        }
        if (codeFailure != null) {
            return reply(200, codeFailure.code, null, codeFailure.getMessage());
        }
        synchronized (store) {
            try {
                return reply(200, 0, handler.handle(call), "success");
            } catch (ApiError e) {
                return reply(200, e.code, null, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                return reply(500, 500, null, "server error: " + e);
            }
        }
    }

    /**
     * The file at a path other than the API's: what the app uploaded there (its OSS stand-in PUTs
     * files under /pptdaka/), else a file kept in server-data at that path (the PDF materials), else by
     * extension one small plain picture, a blank page, or a few bytes for media and packages; null if none.
     */
    private byte[] file(String path) {
        synchronized (uploads) {
            if (uploads.containsKey(path)) return uploads.get(path);
        }
        if (path.startsWith("/api/")) return null;
        if (path.startsWith(UPLOADS)) {
            try (InputStream in = FakeBackend.class.getResourceAsStream(path)) {
                if (in != null) return new Buffer().readFrom(in).readByteArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (ext.matches("jpe?g|png|gif")) return PICTURE;
        if (ext.equals("html")) return "<!DOCTYPE html><html><body></body></html>".getBytes(StandardCharsets.UTF_8);
        return ext.matches("mp4|mp3|m3u8|apk") ? new byte[MEDIA_BYTES] : null;
    }

    /** Size of a media file served by extension (the seed's play info gives it as Size). */
    private static final int MEDIA_BYTES = 40_000;
    /** A 16x16 light-grey PNG. */
    private static final byte[] PICTURE = picture();

    private static byte[] picture() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, 0xDDDDDD);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** What was uploaded to a path (e.g. "/pptdaka/4/x.jpg"), or null. */
    public byte[] uploaded(String path) {
        synchronized (uploads) {
            return uploads.get(path);
        }
    }

    private MockResponse reply(int httpStatus, int code, Object data, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        body.addProperty("message", message);
        return new MockResponse()
                .setResponseCode(httpStatus)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                // Seeded links to pictures and media ("@base/...") point at this server.
                .setBody(gson.toJson(body).replace("@base/", url()));
    }

    // ------------------------------------------------------------------ test-control hooks

    /** Sets a value in the store by dotted path, e.g. set("configure.1.auditStatus", 1). */
    public void set(String path, Object value) {
        synchronized (store) {
            store.set(path, value);
        }
    }

    /** A copy of the store value at a dotted path (e.g. "studyRecords"), or null. */
    public JsonElement get(String path) {
        synchronized (store) {
            JsonElement e = store.get(path);
            return e == null ? null : e.deepCopy();
        }
    }

    /** auditStatus of configure type 1 (what getConfigure(1) answers): 0 gives the app Home2, other values HomeChampion. */
    public void setAuditStatus(int auditStatus) {
        set("configure.1.auditStatus", auditStatus);
    }

    /** The published app version (AppVersionBean.version) for both phone types; the app compares it, as an int, with its versionCode. */
    public void setAppVersion(String version) {
        set("appVersion.1.version", version);
        set("appVersion.2.version", version);
    }

    /** From now on every request to this path (any method) gets this HTTP status. */
    public synchronized void failHttp(String path, int httpStatus) {
        httpFailures.put(path, httpStatus);
    }

    /** From now on every request to this path gets HTTP 200 with this code (!= 0) and message. */
    public synchronized void failCode(String path, int code, String message) {
        codeFailures.put(path, new ApiError(code, message));
    }

    public synchronized void clearFailures() {
        httpFailures.clear();
        codeFailures.clear();
    }

    /**
     * Requests that carry no token are treated as this customer's (null: as signed out). The app
     * holds its token in TelnemexApp; requests that send it (header "token" or "Authorization", or
     * query "token") are matched by it instead.
     */
    public void signIn(String customerId) {
        sessionCustomerId = customerId;
    }

    public void signOut() {
        sessionCustomerId = null;
    }

    /** Number of requests received for a path (any method, known or not). */
    public int requestCount(String path) {
        return requests(path).size();
    }

    /** Number of requests received in all. */
    public int requestCount() {
        return requests().size();
    }

    /** Requests received for a path, oldest first. */
    public List<ApiCall> requests(String path) {
        List<ApiCall> out = new ArrayList<>();
        for (ApiCall call : requests()) {
            if (call.path().equals(path)) out.add(call);
        }
        return out;
    }

    /** Every request received, oldest first. */
    public List<ApiCall> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void clearRequests() {
        synchronized (received) {
            received.clear();
        }
    }
}
