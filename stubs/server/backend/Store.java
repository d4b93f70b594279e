package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend (stubs/server): the in-memory state. Tables are lists of JSON
 * records (field names = the app's bean field names), seeded from stubs/server/data/*.json: each
 * file is one object whose array members are appended to the table of that name and whose other
 * members are settings (later files override). Records saved by calls live here until the next
 * start/reset.
 */
public class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonElement> settings = new LinkedHashMap<>();
    private final Map<String, Request.Upload> files = new ConcurrentHashMap<>();
    private int sequence;

    /** Reads every *.json file of the directory, in name order; "${server}/" becomes rootUrl. */
    static Store seeded(File dataDir, String rootUrl) {
        Store store = new Store();
        File[] list = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (list == null) {
            System.err.println("backend: no data directory " + dataDir.getAbsolutePath());
            return store;
        }
        Arrays.sort(list);
        for (File f : list) {
            try {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
                        .replace("${server}/", rootUrl);
                JsonObject root = new JsonParser().parse(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                    if (e.getValue().isJsonArray()) {
                        List<JsonObject> table = store.table(e.getKey());
                        for (JsonElement r : e.getValue().getAsJsonArray()) {
                            table.add(r.getAsJsonObject());
                        }
                    } else {
                        store.settings.put(e.getKey(), e.getValue());
                    }
                }
            } catch (IOException | RuntimeException ex) {
                throw new IllegalStateException("backend: bad data file " + f + ": " + ex.getMessage(), ex);
            }
        }
        return store;
    }

    // ---- tables ----

    /** The live list of a table (created empty when unknown). */
    public List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    /** First record whose field, as text, equals value; null if none. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject r : table(table)) {
            if (value != null && value.equals(text(r, field))) {
                return r;
            }
        }
        return null;
    }

    /** Every record whose field, as text, equals value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) {
            if (value != null && value.equals(text(r, field))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The record with this F_Id (case-insensitive field name F_Id / f_id). */
    public JsonObject byId(String table, String id) {
        for (JsonObject r : table(table)) {
            if (id != null && id.equals(text(r, "F_Id"))) {
                return r;
            }
        }
        return null;
    }

    /** Adds a record; gives it a new F_Id and F_CreatorTime when it has none. */
    public JsonObject insert(String table, JsonObject record) {
        if (text(record, "F_Id").isEmpty()) {
            record.addProperty("F_Id", newId());
        }
        if (!record.has("F_CreatorTime")) {
            record.addProperty("F_CreatorTime", now());
        }
        table(table).add(record);
        return record;
    }

    /** Removes the record with this F_Id; false if there was none. */
    public boolean remove(String table, String id) {
        Iterator<JsonObject> it = table(table).iterator();
        while (it.hasNext()) {
            if (id != null && id.equals(text(it.next(), "F_Id"))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    public synchronized String newId() {
        sequence++;
        return UUID.randomUUID().toString();
    }

    /** A counter that grows through the life of this state (codes, order numbers...). */
    public synchronized int next() {
        return ++sequence;
    }

    // ---- toggles (follow, like, favourite...) ----

    /**
     * Flips the pair (user, id) in a table of {user, id, date} records: adds it with the extra
     * fields when absent and returns true, removes it and returns false when present.
     */
    public boolean toggle(String table, String user, String id, JsonObject extra) {
        Iterator<JsonObject> it = table(table).iterator();
        while (it.hasNext()) {
            JsonObject r = it.next();
            if (text(r, "user").equals(user) && text(r, "id").equals(id)) {
                it.remove();
                return false;
            }
        }
        JsonObject r = extra == null ? new JsonObject() : extra.deepCopy();
        r.addProperty("user", user);
        r.addProperty("id", id);
        r.addProperty("date", now());
        table(table).add(r);
        return true;
    }

    public boolean isOn(String table, String user, String id) {
        for (JsonObject r : table(table)) {
            if (text(r, "user").equals(user) && text(r, "id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** How many users have the pair on for this id (likes of a moment, followers of a user...). */
    public int count(String table, String id) {
        int n = 0;
        for (JsonObject r : table(table)) {
            if (text(r, "id").equals(id)) {
                n++;
            }
        }
        return n;
    }

    // ---- settings ----

    public JsonElement setting(String name) {
        return settings.get(name);
    }

    public boolean settingTrue(String name) {
        JsonElement e = settings.get(name);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    // ---- uploaded files ----

    /** Keeps an uploaded file and returns the URL that serves it (GET /files/...). */
    public String saveUpload(Request.Upload upload) {
        String name = next() + "-" + (upload.filename == null || upload.filename.isEmpty() ? "file" : upload.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, upload);
        return BackendServer.rootUrl() + "files/" + name;
    }

    Request.Upload file(String name) {
        return files.get(name);
    }

    // ---- helpers ----

    /** A field as text ("" when absent or null); numbers keep their written form. */
    public static String text(JsonObject record, String field) {
        JsonElement e = record.get(field);
        if (e == null) {
            for (Map.Entry<String, JsonElement> m : record.entrySet()) {
                if (m.getKey().equalsIgnoreCase(field)) {
                    e = m.getValue();
                    break;
                }
            }
        }
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString();
        }
        return e.toString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A copy without the named fields (e.g. a user without its htoken). */
    public static JsonObject without(JsonObject record, String... fields) {
        JsonObject copy = record.deepCopy();
        for (String f : fields) {
            copy.remove(f);
        }
        return copy;
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    public static JsonPrimitive value(String s) {
        return new JsonPrimitive(s);
    }
}
