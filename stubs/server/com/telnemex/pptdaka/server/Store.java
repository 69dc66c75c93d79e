// Test-side replacement for the app's backend (not part of the app): the in-memory data store, seeded from a JSON file.
package com.telnemex.pptdaka.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One JSON object holding everything: named lists ("courses", "purchases", ...) and objects keyed by
 * id ("configure": {"1": {...}}). Seed strings of the form "@now-30m", "@now+180d" (units m, h, d)
 * become epoch milliseconds when loading. Not thread-safe by itself: FakeBackend holds the store's
 * lock while a handler runs and in its hooks.
 */
public class Store {

    private static final Pattern RELATIVE_TIME = Pattern.compile("@now([+-]\\d+)([mhd])");

    private final JsonObject root;

    public Store(JsonObject root) {
        this.root = root;
    }

    public static Store fromResource(String resource) {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) throw new IllegalStateException("seed not on the class path: " + resource);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement seed = new JsonParser().parse(reader);
            return new Store(resolveTimes(seed, now()).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement resolveTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(resolveTimes(entry.getValue(), now));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, resolveTimes(array.get(i), now));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_TIME.matcher(e.getAsString());
            if (m.matches()) {
                long unit = m.group(2).equals("m") ? 60_000L : m.group(2).equals("h") ? 3_600_000L : 86_400_000L;
                return new JsonPrimitive(now + Long.parseLong(m.group(1)) * unit);
            }
        }
        return e;
    }

    /** Wall-clock now. java.time reads the real clock, also under Robolectric. */
    public static long now() {
        return Instant.now().toEpochMilli();
    }

    public static boolean isToday(long epochMillis) {
        ZoneId zone = ZoneId.systemDefault();
        return Instant.ofEpochMilli(epochMillis).atZone(zone).toLocalDate().equals(LocalDate.now(zone));
    }

    public JsonObject root() {
        return root;
    }

    /** The named list (created empty when missing). */
    public JsonArray list(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** The named list's objects, as a Java list (same objects, not copies). */
    public List<JsonObject> objects(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Adds the objects of a JSON array (lenient, seed syntax: "@now-1d" times) to the named list. */
    public void add(String name, String json) {
        list(name).addAll(resolveTimes(new JsonParser().parse(json), now()).getAsJsonArray());
    }

    /** The named object (created empty when missing). */
    public JsonObject obj(String name) {
        if (!root.has(name)) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    /** Entry `key` of the named keyed object, or null. */
    public JsonObject entry(String name, String key) {
        JsonElement e = obj(name).get(key);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    /** First object of the list whose field, read as a string, equals value; or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonObject o : objects(list)) {
            if (value != null && value.equals(str(o, field))) return o;
        }
        return null;
    }

    /** One more than the largest numeric `field` in the list (1 for an empty list). */
    public long nextId(String list, String field) {
        long max = 0;
        for (JsonObject o : objects(list)) {
            if (o.has(field) && !o.get(field).isJsonNull()) max = Math.max(max, o.get(field).getAsLong());
        }
        return max + 1;
    }

    /** The value at a dotted path ("configure.1.auditStatus", "courses.0"), or null. */
    public JsonElement get(String path) {
        JsonElement e = root;
        for (String part : path.split("\\.")) {
            if (e == null) return null;
            if (e.isJsonObject()) {
                e = e.getAsJsonObject().get(part);
            } else if (e.isJsonArray() && part.matches("\\d+") && Integer.parseInt(part) < e.getAsJsonArray().size()) {
                e = e.getAsJsonArray().get(Integer.parseInt(part));
            } else {
                return null;
            }
        }
        return e;
    }

    /** Sets the value at a dotted path, making missing objects on the way; value goes through Gson. */
    public void set(String path, Object value) {
        JsonElement v = value == null ? JsonNull.INSTANCE
                : value instanceof JsonElement ? (JsonElement) value : new Gson().toJsonTree(value);
        String[] parts = path.split("\\.");
        JsonElement e = root;
        for (int i = 0; i < parts.length; i++) {
            boolean last = i == parts.length - 1;
            if (e.isJsonArray()) {
                JsonArray array = e.getAsJsonArray();
                int index = Integer.parseInt(parts[i]);
                if (last) {
                    array.set(index, v);
                } else {
                    e = array.get(index);
                }
            } else {
                JsonObject o = e.getAsJsonObject();
                if (last) {
                    o.add(parts[i], v);
                } else {
                    if (!o.has(parts[i]) || o.get(parts[i]).isJsonNull()) o.add(parts[i], new JsonObject());
                    e = o.get(parts[i]);
                }
            }
        }
    }

    // ------------------------------------------------------------------ helpers for handlers

    /** A field read as a string ("" for a JSON object or array's text), or null when absent. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long num(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** A new object with copies of the named fields that o has. */
    public static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (o != null && o.has(f)) out.add(f, o.get(f).deepCopy());
        }
        return out;
    }

    /** Objects sorted by a numeric field, largest first. */
    public static List<JsonObject> newestFirst(List<JsonObject> objects, String field) {
        List<JsonObject> out = new ArrayList<>(objects);
        out.sort(Comparator.comparingLong((JsonObject o) -> num(o, field)).reversed());
        return out;
    }

    /** Page `page` (from 1; less than 1 reads as 1) of `size` items (size <= 0: all). */
    public static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray out = new JsonArray();
        int from = size <= 0 ? 0 : (Math.max(page, 1) - 1) * size;
        int to = size <= 0 ? items.size() : Math.min(items.size(), from + size);
        for (int i = from; i < to; i++) out.add(items.get(i));
        return out;
    }
}
