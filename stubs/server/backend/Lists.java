package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's backend (stubs/server): list helpers for handlers, working on
 * records of the Store — filters from request parameters, sorting, and paging by
 * CurrentPage/PageSize into the app's {"datalist": [...]} with totalPages in the envelope.
 */
public final class Lists {

    private Lists() {
    }

    /** Records whose field equals value; all records when value is empty (a filter not chosen). */
    public static List<JsonObject> eq(Collection<JsonObject> items, String field, String value) {
        if (value == null || value.isEmpty()) {
            return new ArrayList<>(items);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : items) {
            if (value.equals(Store.text(r, field))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Records whose field, as a comma-separated list, contains value; all when value is empty. */
    public static List<JsonObject> inList(Collection<JsonObject> items, String field, String value) {
        if (value == null || value.isEmpty()) {
            return new ArrayList<>(items);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : items) {
            for (String part : Store.text(r, field).split(",")) {
                if (part.trim().equals(value)) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /** Records where any of the fields contains the keyword (case-insensitive); all when empty. */
    public static List<JsonObject> search(Collection<JsonObject> items, String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return new ArrayList<>(items);
        }
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : items) {
            for (String f : fields) {
                if (Store.text(r, f).toLowerCase(Locale.ROOT).contains(k)) {
                    out.add(r);
                    break;
                }
            }
        }
        return out;
    }

    /**
     * Sorted copy by a field: numbers compare as numbers, other values as text; desc reverses.
     * An empty field leaves the order as it is.
     */
    public static List<JsonObject> sort(Collection<JsonObject> items, final String field, boolean desc) {
        List<JsonObject> out = new ArrayList<>(items);
        if (field == null || field.isEmpty()) {
            return out;
        }
        Comparator<JsonObject> c = (a, b) -> compare(Store.text(a, field), Store.text(b, field));
        out.sort(desc ? c.reversed() : c);
        return out;
    }

    static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** Page count for n items of size per page (0 items → 0 pages; no size → 1 page). */
    public static int totalPages(int n, int size) {
        if (size <= 0) {
            return n == 0 ? 0 : 1;
        }
        return (n + size - 1) / size;
    }

    /**
     * The page CurrentPage (from 1) of PageSize items; without a PageSize parameter, every item.
     * Also numbers each item's "Row" field (1-based position in the whole list), which many of
     * the app's list beans carry.
     */
    public static List<JsonObject> slice(List<JsonObject> items, Request request) {
        int size = request.integer("PageSize", 0);
        int page = Math.max(1, request.integer("CurrentPage", 1));
        if (size <= 0) {
            return items;
        }
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        return items.subList(from, to);
    }

    /** {"datalist": page} with totalPages, the usual answer of a list endpoint. */
    public static Reply page(List<JsonObject> items, Request request) {
        return page(items, request, new JsonObject());
    }

    /** Like {@link #page(List, Request)} but adds datalist to a data object carrying more fields. */
    public static Reply page(List<JsonObject> items, Request request, JsonObject data) {
        int size = request.integer("PageSize", 0);
        List<JsonObject> slice = slice(items, request);
        int offset = size <= 0 ? 0 : (Math.max(1, request.integer("CurrentPage", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = 0; i < slice.size(); i++) {
            JsonObject copy = slice.get(i).deepCopy();
            if (!copy.has("Row")) {
                copy.addProperty("Row", offset + i + 1);
            }
            list.add(copy);
        }
        data.add("datalist", list);
        return Reply.of(data).totalPages(totalPages(items.size(), size));
    }
}
