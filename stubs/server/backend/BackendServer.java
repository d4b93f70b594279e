package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (stubs/server), which can't be had here: a small HTTP server
 * (com.sun.net.httpserver + Gson) that answers the app's endpoints from in-memory state.
 *
 * <h3>Protocol (what the app sends and expects)</h3>
 * Every endpoint is POST under /api/, matched case-insensitively. Parameters come from the query
 * string (@QueryMap calls, built by Model2JsonTool.Model2Json: Java field names, null fields
 * left out) and from the multipart part "json" (@Part("json") calls: JSON of a request object);
 * file parts are named "image". Every answer is the envelope of entity.HttpResult:
 * {"status": "0000" on success or an error code, "message", "data", "totalPages", "htoken"}.
 * The app sends Mobile/HToken headers once signed in; a Mobile header whose HToken is not that
 * user's current token answers HTTP 404, which the app treats as an expired login (forced
 * logout), except for endpoints registered with Registry.onWithoutLogin (the sign-in).
 * An unknown endpoint also answers 404 and is reported on stderr. A path outside /api/ (e.g. the
 * face service's "rest/2.0/face/v3/search") is registered by its full path and may answer a bare
 * JSON body with {@code Reply.raw(json)} instead of the envelope.
 *
 * <h3>How an area adds its endpoints (no edit of this file needed)</h3>
 * <ol>
 * <li>Write stubs/server/backend/&lt;Area&gt;Endpoints.java: a public class whose name ends in
 * "Endpoints", with a public no-argument constructor, implementing {@link Endpoints}. In
 * register(), call {@code r.on("Family/GetFamilyCycleList", req -> ...)} for each path (as in
 * Api.java, without "/api/"). BackendServer finds every such class in package backend at start.</li>
 * <li>Seed data: stubs/server/data/&lt;area&gt;.json, one JSON object; each array member is a table
 * (records appended to the table of that name, so two files may add to "users"), other members
 * are settings ({@link Store#setting}). Field names are the app's bean field names. In values,
 * "${server}/" becomes this server's http://127.0.0.1:PORT/; images in stubs/server/data/files/
 * are served at ${server}/files/NAME (small PNGs for pictures).</li>
 * <li>In a handler: {@link Request} gives parameters (str/integer/bool, case-insensitive names),
 * the "json" part, uploads, and the caller ({@code req.user()} / {@code req.requireUser()}, a
 * record of table "users"). {@link Store} (req.store()) holds tables: find/where/byId/insert/remove,
 * toggle/isOn/count for follow/like/favourite pairs, saveUpload for images (returns a URL this
 * server serves). {@link Lists} filters (eq, inList, search), sorts and pages:
 * {@code return Lists.page(items, req);} answers {"datalist": page} with totalPages from
 * CurrentPage/PageSize.</li>
 * <li>Return the envelope's data (a JsonObject, a bean, a list, or null), or a {@link Reply} for
 * message/totalPages/htoken; throw {@code new ApiError(code, message)} for a non-"0000" status.
 * Answer only what the request and the state determine: saved records show up in later lists.</li>
 * </ol>
 * Calls are handled one at a time (one lock), so handlers need no synchronisation.
 *
 * <h3>Use</h3>
 * Tests: {@code int port = BackendServer.start(0);
 * System.setProperty("xcc.base.url", BackendServer.baseUrl());} before HttpManager is first used.
 * start() always begins from a fresh state seeded from the data files; when a server is already
 * running in this JVM it keeps its port (HttpManager keeps the base URL of its first use), so
 * tests don't call stop(). To act as a signed-in user, save a seeded user's mobile and htoken
 * (data/user.json, e.g. 13800000001 / seed-token-0001) in AccountPref; signing in issues a new one.
 * Command line (from the project root): see main().
 * Settings: system property xcc.server.data (data directory, default stubs/server/data relative to
 * the working directory), xcc.server.log=true (one line per call on stdout).
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern LOCAL_PORT = Pattern.compile("^https?://(?:127\\.0\\.0\\.1|localhost):(\\d+)/");

    private static HttpServer server;
    private static ExecutorService executor;
    private static Registry registry;
    private static Store store;
    private static int port;
    private static boolean log = Boolean.getBoolean("xcc.server.log");

    private BackendServer() {
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 = any free port) with a fresh state and returns the
     * port. If it is already running (and port is 0 or its own), only the state is reset.
     */
    public static synchronized int start(int wanted) {
        if (server != null) {
            if (wanted == 0 || wanted == port) {
                reset();
                return port;
            }
            stop();
        }
        Registry r = discover();
        HttpServer h = bind(wanted);
        port = h.getAddress().getPort();
        try {
            store = Store.seeded(dataDir(), rootUrl());
        } catch (RuntimeException e) {
            h.stop(0);
            throw e;
        }
        registry = r;
        server = h;
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread t = new Thread(runnable, "backend-" + port);
            t.setDaemon(true);
            return t;
        });
        h.createContext("/", BackendServer::exchange);
        h.setExecutor(executor);
        h.start();
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** Drops every saved record: the state is seeded again from the data files. */
    public static synchronized void reset() {
        store = Store.seeded(dataDir(), rootUrl());
    }

    /** The current state (for tests that check what a call saved). */
    public static synchronized Store store() {
        return store;
    }

    public static synchronized int port() {
        return port;
    }

    /** What the app's xcc.base.url must be: http://127.0.0.1:PORT/api/ */
    public static String baseUrl() {
        return rootUrl() + "api/";
    }

    static String rootUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /**
     * Command line, from the project root (port default 8806; 0 = any free port):
     * {@code mvn -B -o -q test-compile exec:java -Dexec.mainClass=backend.BackendServer
     * -Dexec.classpathScope=test -Dexec.args=8806}, or without Maven:
     * {@code javac -d target/backend -cp GSON_JAR stubs/server/backend/*.java &&
     * java -cp target/backend:GSON_JAR backend.BackendServer 8806}. Prints the base URL to give
     * the app as -Dxcc.base.url=... and serves (logging each call) until killed.
     */
    public static void main(String[] args) {
        log = true;
        int p = args.length > 0 ? Integer.parseInt(args[0]) : 8806;
        start(p);
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        System.out.println("backend: " + registry.paths().size() + " endpoints, data from "
                + dataDir().getAbsolutePath());
        System.out.println(baseUrl());
        System.out.flush();
    }

    // ---- set-up ----

    private static HttpServer bind(int wanted) {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        if (wanted == 0) {
            // Keep the address a running app (or an earlier test) was already given, if free.
            Matcher m = LOCAL_PORT.matcher(System.getProperty("xcc.base.url", ""));
            if (m.find()) {
                try {
                    return HttpServer.create(new InetSocketAddress(loopback, Integer.parseInt(m.group(1))), 0);
                } catch (IOException | RuntimeException e) {
                    // taken: any free port
                }
            }
        }
        try {
            return HttpServer.create(new InetSocketAddress(loopback, wanted), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot listen on port " + wanted + ": " + e.getMessage(), e);
        }
    }

    static File dataDir() {
        String configured = System.getProperty("xcc.server.data");
        if (configured != null) {
            return new File(configured);
        }
        File dir = new File("stubs/server/data");
        if (dir.isDirectory()) {
            return dir;
        }
        // Not started from the project root: look upwards from the compiled classes.
        URL self = BackendServer.class.getResource("BackendServer.class");
        if (self != null && "file".equals(self.getProtocol())) {
            for (File f = new File(self.getPath()).getParentFile(); f != null; f = f.getParentFile()) {
                File candidate = new File(f, "stubs/server/data");
                if (candidate.isDirectory()) {
                    return candidate;
                }
            }
        }
        return dir;
    }

    /** Every public class backend.*Endpoints implementing Endpoints, in name order. */
    private static Registry discover() {
        List<String> names = new ArrayList<>();
        URL self = BackendServer.class.getResource("BackendServer.class");
        try {
            if (self != null && "file".equals(self.getProtocol())) {
                File dir = new File(URLDecoder.decode(self.getPath(), "UTF-8")).getParentFile();
                String[] files = dir.list();
                if (files != null) {
                    for (String f : files) {
                        names.add(f);
                    }
                }
            } else if (self != null && "jar".equals(self.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) self.openConnection()).getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String n = entries.nextElement().getName();
                        if (n.startsWith("backend/") && n.indexOf('/', 8) < 0) {
                            names.add(n.substring(8));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot list endpoint classes: " + e, e);
        }
        Collections.sort(names);
        Registry r = new Registry();
        for (String n : names) {
            if (!n.endsWith("Endpoints.class") || n.indexOf('$') >= 0) {
                continue;
            }
            String cls = "backend." + n.substring(0, n.length() - ".class".length());
            try {
                Class<?> c = Class.forName(cls, true, BackendServer.class.getClassLoader());
                if (Endpoints.class.isAssignableFrom(c) && !c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
                    ((Endpoints) c.getConstructor().newInstance()).register(r);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("backend: cannot register " + cls + ": " + e, e);
            }
        }
        return r;
    }

    // ---- one exchange ----

    private static void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String endpoint = path.toLowerCase(Locale.ROOT).startsWith("/api/") ? path.substring("/api/".length()) : path.substring(1);
            byte[] body = readAll(ex.getRequestBody());
            JsonElement envelope;
            synchronized (BackendServer.class) {
                Request req = parse(ex, endpoint, body);
                Handler handler = registry.find(endpoint);
                if (handler == null) {
                    System.err.println("backend: no endpoint " + endpoint + " (answering 404)");
                    throw ApiError.http(404, "no endpoint " + endpoint);
                }
                if (!registry.isOpen(endpoint)) {
                    checkLogin(req);
                }
                envelope = envelope(handler.handle(req));
                if (log) {
                    System.out.println("backend: " + endpoint + " " + req.params() + " -> "
                            + (envelope.isJsonObject() && envelope.getAsJsonObject().has("status")
                            ? envelope.getAsJsonObject().get("status").getAsString() : "raw"));
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (ApiError e) {
            if (e.status == null) {
                if (log) {
                    System.out.println("backend: " + path + " -> HTTP " + e.httpCode);
                }
                send(ex, e.httpCode, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            } else {
                if (log) {
                    System.out.println("backend: " + path + " -> " + e.status + " " + e.getMessage());
                }
                JsonObject env = new JsonObject();
                env.addProperty("status", e.status);
                env.addProperty("message", e.getMessage());
                env.add("data", JsonNull.INSTANCE);
                env.addProperty("totalPages", 0);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            System.err.println("backend: " + path + " failed");
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A Mobile header must come with that user's current HToken, else 404 (login expired). */
    private static void checkLogin(Request req) {
        String mobile = req.header("Mobile");
        if (mobile.isEmpty()) {
            return;
        }
        JsonObject user = store.find("users", "mobile", mobile);
        if (user == null || !req.header("HToken").equals(Store.text(user, "htoken"))) {
            throw ApiError.http(404, "login expired");
        }
    }

    /** The envelope of a handler's result (or the bare body of a Reply.raw). */
    private static JsonElement envelope(Object result) {
        Reply reply = result instanceof Reply ? (Reply) result : Reply.of(result);
        if (reply.raw) {
            return reply.data instanceof JsonElement ? (JsonElement) reply.data : GSON.toJsonTree(reply.data);
        }
        JsonObject env = new JsonObject();
        env.addProperty("status", reply.status);
        env.addProperty("message", reply.message);
        env.add("data", reply.data == null ? JsonNull.INSTANCE
                : reply.data instanceof JsonElement ? (JsonElement) reply.data : GSON.toJsonTree(reply.data));
        env.addProperty("totalPages", reply.totalPages);
        if (reply.htoken != null) {
            env.addProperty("htoken", reply.htoken);
        }
        return env;
    }

    private static Request parse(HttpExchange ex, String endpoint, byte[] body) {
        Request req = new Request(endpoint, store);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                req.headers.put(h.getKey(), h.getValue().get(0));
            }
        }
        formParams(ex.getRequestURI().getRawQuery(), req);
        String type = req.header("Content-Type").toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(req.header("Content-Type"));
            if (m.find()) {
                multipart(body, m.group(1), req);
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            formParams(new String(body, StandardCharsets.UTF_8), req);
        } else if (type.startsWith("application/json") && body.length > 0) {
            jsonPart(new String(body, StandardCharsets.UTF_8), req);
        }
        return req;
    }

    private static void formParams(String raw, Request req) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                req.params.put(k, v);
            } catch (IOException | IllegalArgumentException e) {
                // a malformed pair is skipped
            }
        }
    }

    private static void jsonPart(String text, Request req) {
        JsonElement json;
        try {
            json = new JsonParser().parse(text);
        } catch (RuntimeException e) {
            json = new JsonPrimitive(text);
        }
        req.json = json;
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonNull()) {
                    continue;
                }
                req.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Request req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            part(body, start, end, req);
            pos = next;
        }
    }

    private static void part(byte[] body, int start, int end, Request req) {
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(body, crlf2, start);
        if (headerEnd < 0 || headerEnd > end) {
            return;
        }
        String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        int contentStart = headerEnd + crlf2.length;
        byte[] content = new byte[Math.max(0, end - contentStart)];
        System.arraycopy(body, contentStart, content, 0, content.length);
        String name = null;
        String filename = null;
        String contentType = "";
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(line);
                if (n.find()) {
                    name = n.group(1);
                }
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                if (f.find()) {
                    filename = f.group(1);
                }
            } else if (lower.startsWith("content-type:")) {
                contentType = line.substring("content-type:".length()).trim();
            }
        }
        if (name == null) {
            return;
        }
        if (filename != null) {
            req.uploads.add(new Request.Upload(name, filename, contentType, content));
        } else if ("json".equals(name)) {
            jsonPart(new String(content, StandardCharsets.UTF_8), req);
        } else {
            req.params.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void serveFile(HttpExchange ex, String name) throws IOException {
        Request.Upload upload;
        synchronized (BackendServer.class) {
            upload = store.file(URLDecoder.decode(name, "UTF-8"));
        }
        File seeded = new File(dataDir(), "files/" + URLDecoder.decode(name, "UTF-8"));
        if (upload == null && !name.contains("..") && seeded.isFile()) {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", java.nio.file.Files.readAllBytes(seeded.toPath()));
        } else if (upload == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, upload.contentType.isEmpty() ? "application/octet-stream" : upload.contentType, upload.bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }
}
