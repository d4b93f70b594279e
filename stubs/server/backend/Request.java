package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the app's backend (stubs/server): one call as the handlers see it. Parameters
 * merge the query string (@QueryMap calls) and the top-level fields of the multipart part
 * "json" (@Part("json") calls); names are case-insensitive ("CurrentPage" = "currentpage").
 */
public class Request {

    /** A file part of the request (name "image" in the app). */
    public static class Upload {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        public Upload(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String path;
    final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    JsonElement json = JsonNull.INSTANCE;
    final List<Upload> uploads = new ArrayList<>();
    final Store store;

    Request(String path, Store store) {
        this.path = path;
        this.store = store;
    }

    public Store store() {
        return store;
    }

    public String header(String name) {
        String v = headers.get(name);
        return v == null ? "" : v;
    }

    /** A parameter as text, "" when absent. */
    public String str(String name) {
        return str(name, "");
    }

    public String str(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public boolean has(String name) {
        String v = params.get(name);
        return v != null && !v.isEmpty();
    }

    public int integer(String name, int def) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double number(String name, double def) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** A nested field of the "json" part looked up case-insensitively (or a JSON-text parameter). */
    public JsonElement jsonField(String name) {
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
        }
        String v = params.get(name);
        if (v != null) {
            try {
                return new com.google.gson.JsonParser().parse(v);
            } catch (RuntimeException e) {
                return new com.google.gson.JsonPrimitive(v);
            }
        }
        return JsonNull.INSTANCE;
    }

    public List<Upload> uploads() {
        return Collections.unmodifiableList(uploads);
    }

    /**
     * The signed-in caller (record of table "users"), or null. The Mobile/HToken headers were
     * already checked by the server (a stale token answers 404 before any handler runs); a call
     * with no headers may name the user by its Mobile and HToken parameters.
     */
    public JsonObject user() {
        String m = header("Mobile");
        String t = header("HToken");
        if (m.isEmpty()) {
            m = str("Mobile");
            t = str("HToken");
        }
        if (m.isEmpty()) {
            return null;
        }
        JsonObject u = store.find("users", "mobile", m);
        if (u == null || t.isEmpty() || !t.equals(Store.text(u, "htoken"))) {
            return null;
        }
        return u;
    }

    /** The signed-in caller, or ApiError 1002 when there is none. */
    public JsonObject requireUser() {
        JsonObject u = user();
        if (u == null) {
            throw new ApiError(ApiError.TOKEN_FAILURE, "请先登录");
        }
        return u;
    }
}
