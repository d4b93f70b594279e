package backend;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend (stubs/server): path → handler. Paths are the part after /api/,
 * e.g. "Index/GetIndex", matched case-insensitively ("index/getindex" is the same endpoint).
 */
public class Registry {

    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final Set<String> open = new HashSet<>();

    static String key(String path) {
        String p = path.trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.toLowerCase(Locale.ROOT).startsWith("api/")) {
            p = p.substring(4);
        }
        return p.toLowerCase(Locale.ROOT);
    }

    /** Registers a handler; a second registration of the same path is an error. */
    public Registry on(String path, Handler handler) {
        String k = key(path);
        if (handlers.containsKey(k)) {
            throw new IllegalStateException("endpoint registered twice: " + path);
        }
        handlers.put(k, handler);
        return this;
    }

    /**
     * Like {@link #on}, but the Mobile/HToken headers are not checked (a stale login must not
     * end in the forced logout here, e.g. the sign-in itself).
     */
    public Registry onWithoutLogin(String path, Handler handler) {
        on(path, handler);
        open.add(key(path));
        return this;
    }

    Handler find(String path) {
        return handlers.get(key(path));
    }

    boolean isOpen(String path) {
        return open.contains(key(path));
    }

    public Set<String> paths() {
        return handlers.keySet();
    }
}
