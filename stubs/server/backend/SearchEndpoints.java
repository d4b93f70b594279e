package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the app's backend (stubs/server): search. Index/GetHotKeyword (table "hotwords" of
 * data/schools.json: F_ItemName, orderby), index/GetMathKeywords (the names and titles that contain
 * the typed text), index/GetPublicInfoSearch (results of one type: School, Train, Teacher,
 * Information, Community, FamilyCycle, FamilyAsk) and Index/GetPublicSearch (the older search by
 * ObjectCode). Results come from the tables of the other areas ("schools", "communities",
 * "informations", "moments", "topics", "questions", "answers", "follows", "users"), so records
 * saved by the app are found too.
 */
public class SearchEndpoints implements Endpoints {

    @Override
    public void register(Registry r) {
        r.on("Index/GetHotKeyword", SearchEndpoints::hotKeywords);
        r.on("index/GetMathKeywords", SearchEndpoints::matchKeywords);
        r.on("index/GetPublicInfoSearch", SearchEndpoints::publicInfoSearch);
        r.on("Index/GetPublicSearch", SearchEndpoints::publicSearch);
    }

    static Object hotKeywords(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : Lists.sort(req.store().table("hotwords"), "orderby", false)) {
            JsonObject row = new JsonObject();
            row.addProperty("F_ItemName", Store.text(w, "F_ItemName"));
            rows.add(row);
        }
        return Lists.page(rows, req);
    }

    /** SearchReq{KeyWord, CurrentPage, PageSize}: distinct words that contain the text, as {keyword}. */
    static Object matchKeywords(Request req) {
        Store store = req.store();
        String key = req.str("KeyWord").trim().toLowerCase(Locale.ROOT);
        Set<String> words = new LinkedHashSet<>();
        if (!key.isEmpty()) {
            collect(words, key, store.table("hotwords"), "F_ItemName");
            collect(words, key, store.table("schools"), "name", "truename");
            collect(words, key, store.table("communities"), "name");
            collect(words, key, store.table("informations"), "title");
            collect(words, key, store.table("topics"), "name");
            collect(words, key, store.table("questions"), "title");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String w : words) {
            JsonObject row = new JsonObject();
            row.addProperty("keyword", w);
            rows.add(row);
        }
        return Lists.page(rows, req);
    }

    private static void collect(Set<String> words, String key, List<JsonObject> items, String... fields) {
        for (JsonObject r : items) {
            for (String f : fields) {
                String v = Store.text(r, f);
                if (!v.isEmpty() && v.toLowerCase(Locale.ROOT).contains(key)) {
                    words.add(v);
                }
            }
        }
    }

    /** SearchReq{KeyWord, TypeCode, CurrentPage, PageSize, PeriodCode (CSV, for School)}. */
    static Object publicInfoSearch(Request req) {
        Store store = req.store();
        String key = req.str("KeyWord");
        List<JsonObject> rows = new ArrayList<>();
        switch (req.str("TypeCode")) {
            case "School":
                String periods = req.has("PeriodCode") ? req.str("PeriodCode") : "01,02,03,04";
                for (JsonObject s : Lists.search(SchoolEndpoints.ofPeriods(store, periods), key, "name", "shortname", "address")) {
                    rows.add(place(s));
                }
                break;
            case "Train":
                for (JsonObject s : Lists.search(SchoolEndpoints.ofPeriods(store, "05"), key, "name", "shortname", "address")) {
                    rows.add(place(s));
                }
                break;
            case "Teacher":
                for (JsonObject s : Lists.search(SchoolEndpoints.ofPeriods(store, "06,07"), key, "truename", "inaugurate", "goodsubjectname")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Store.text(s, "F_Id"));
                    for (String f : Arrays.asList("truename", "headpic", "sex", "inaugurate", "goodsubjectname", "periodcode")) {
                        row.addProperty(f, Store.text(s, f));
                    }
                    rows.add(row);
                }
                break;
            case "Community":
                for (JsonObject c : Lists.search(store.table("communities"), key, "name", "address")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Store.text(c, "F_Id"));
                    row.addProperty("name", Store.text(c, "name"));
                    row.addProperty("address", Store.text(c, "address"));
                    row.addProperty("periodcode", "10");
                    rows.add(row);
                }
                break;
            case "Information":
                for (JsonObject i : Lists.sort(Lists.search(store.table("informations"), key, "title", "source"), "publishdate", true)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Store.text(i, "F_Id"));
                    row.addProperty("title", Store.text(i, "title"));
                    row.addProperty("coverpic", Store.text(i, "coverpic"));
                    row.addProperty("source", Store.text(i, "source"));
                    row.addProperty("addtime", Store.text(i, "publishdate"));
                    row.addProperty("topic", Store.text(i, "topic"));
                    row.addProperty("periodcode", "09");
                    rows.add(row);
                }
                break;
            case "FamilyCycle":
                for (JsonObject m : Lists.search(MomentEndpoints.newestFirst(store.table("moments")), key, "content", "address")) {
                    rows.add(moment(store, m));
                }
                break;
            case "FamilyAsk":
                for (JsonObject t : Lists.search(store.table("topics"), key, "name", "content")) {
                    rows.add(ask(store, t, "04", Store.text(t, "name"), Store.text(t, "headpic"),
                            topicQuestions(store, Store.text(t, "F_Id"))));
                }
                for (JsonObject q : Lists.sort(Lists.search(store.table("questions"), key, "title", "content"), "F_CreatorTime", true)) {
                    JsonObject by = store.byId("users", Store.text(q, "F_CreatorUserId"));
                    rows.add(ask(store, q, "05", Store.text(q, "title"), by == null ? "" : Store.text(by, "headpic"),
                            store.where("answers", "F_AId", Store.text(q, "F_Id")).size()));
                }
                break;
            default:
                throw ApiError.failed("未知的搜索类型");
        }
        return Lists.page(rows, req);
    }

    /** A school or organisation row (SearchSchoolBean / SearchTrainBean). */
    private static JsonObject place(JsonObject s) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(s, "F_Id"));
        row.addProperty("name", Store.text(s, "name"));
        row.addProperty("logo", Store.text(s, "logo"));
        row.addProperty("address", Store.text(s, "address"));
        row.addProperty("periodcode", Store.text(s, "periodcode"));
        return row;
    }

    /** A moment row (SearchMomentBean). */
    private static JsonObject moment(Store store, JsonObject m) {
        JsonObject author = store.byId("users", Store.text(m, "F_CreatorUserId"));
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(m, "F_Id"));
        row.addProperty("userid", Store.text(m, "F_CreatorUserId"));
        row.addProperty("title", Store.text(m, "content"));
        row.addProperty("nickname", author == null ? "" : Store.text(author, "nickname"));
        row.addProperty("headpic", author == null ? "" : Store.text(author, "headpic"));
        row.addProperty("addtime", Store.text(m, "publishdate"));
        row.addProperty("address", Store.text(m, "address"));
        row.addProperty("topic", Store.text(m, "topic"));
        JsonArray imgs = new JsonArray();
        JsonElement pics = m.get("pics");
        if (pics != null && pics.isJsonArray()) {
            for (JsonElement url : pics.getAsJsonArray()) {
                JsonObject img = new JsonObject();
                img.addProperty("url", url.getAsString());
                imgs.add(img);
            }
        }
        row.add("imglist", imgs);
        return row;
    }

    /** A topic ("04") or question ("05") row (SearchQuestBean). */
    private static JsonObject ask(Store store, JsonObject r, String type, String title, String headpic, int askcount) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.text(r, "F_Id"));
        row.addProperty("type", type);
        row.addProperty("title", title);
        row.addProperty("content", Store.text(r, "content"));
        row.addProperty("headpic", headpic);
        row.addProperty("followcount", store.count("follows", Store.text(r, "F_Id")));
        row.addProperty("askcount", askcount);
        return row;
    }

    private static int topicQuestions(Store store, String topicId) {
        return Lists.inList(store.table("questions"), "topicid", topicId).size();
    }

    /** PublicSearchEntity{Keyword, ObjectCode}: rows {f_id, name, periodcode, orderby, logo}. */
    static Object publicSearch(Request req) {
        Store store = req.store();
        String key = req.str("Keyword");
        String code = req.str("ObjectCode");
        List<JsonObject> rows = new ArrayList<>();
        if ("10".equals(code)) {
            for (JsonObject c : Lists.search(store.table("communities"), key, "name", "address")) {
                rows.add(publicRow(Store.text(c, "F_Id"), Store.text(c, "name"), "10", "", rows.size()));
            }
        } else if ("09".equals(code)) {
            for (JsonObject i : Lists.search(store.table("informations"), key, "title")) {
                rows.add(publicRow(Store.text(i, "F_Id"), Store.text(i, "title"), "09", Store.text(i, "coverpic"), rows.size()));
            }
        } else {
            for (JsonObject s : Lists.search(SchoolEndpoints.ofPeriods(store, code.isEmpty() ? "01,02,03,04,05,06" : code), key, "name", "truename")) {
                String name = Store.text(s, "name").isEmpty() ? Store.text(s, "truename") : Store.text(s, "name");
                String logo = Store.text(s, "logo").isEmpty() ? Store.text(s, "headpic") : Store.text(s, "logo");
                rows.add(publicRow(Store.text(s, "F_Id"), name, Store.text(s, "periodcode"), logo, rows.size()));
            }
        }
        return Lists.page(rows, req);
    }

    private static JsonObject publicRow(String id, String name, String period, String logo, int index) {
        JsonObject row = new JsonObject();
        row.addProperty("f_id", id);
        row.addProperty("name", name);
        row.addProperty("periodcode", period);
        row.addProperty("orderby", index + 1);
        row.addProperty("logo", logo);
        return row;
    }
}
