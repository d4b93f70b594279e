package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app's backend (stubs/server): the school, organisation and teacher lists with
 * their filter menus (School/GetSchoolList, GetTechnicalList, GetTrainList, GetTeacherList,
 * GetEducationList) and the rankings (School/GetRankList, School/GetRankDetail), from
 * data/schools.json.
 *
 * <p>Tables (other areas may read them):
 * <ul>
 * <li>"schools": the rows of the app's SchoolBean: F_Id, name, shortname, logo, periodcode (01 primary,
 * 02 junior, 03 high, 04 vocational, 05 training organisation, 06 teacher, 07 education expert),
 * address, resume, groupname, x (lng), y (lat) as the app's maps read them, star, topic, authentication, score_xg/sz/hj, tags
 * [{F_ItemCode, F_ItemName, F_Description, color}]; filter fields areacode, propertycode, typecode,
 * democode; teachers also truename, headpic, sex, age, schoolage, currentidentity, inaugurate,
 * goodsubjectname, subjectcode, price, citycode; orderby = list order.</li>
 * <li>"communities" (housing estates, read by SearchEndpoints and MapEndpoints): F_Id, name, address, x, y, averageprice.</li>
 * <li>"conditions": the filter menus of a list (ConditionBean: condition_name, condition_value
 * [{ItemCode, ItemName}]); "list" names the list: school, technical, train, teacher, education, rank.</li>
 * <li>"ranks": F_Id, title, typecode, typename, periodcode, objectcode, colorfrom, colorto, orderby,
 * f_lastmodifytime. "rankitems": rankid, schoolid (a "schools" F_Id), orderby (place), ordertarget.</li>
 * </ul>
 */
public class SchoolEndpoints implements Endpoints {

    @Override
    public void register(Registry r) {
        r.on("School/GetSchoolList", SchoolEndpoints::schoolList);
        r.on("School/GetTechnicalList", SchoolEndpoints::technicalList);
        r.on("School/GetTrainList", SchoolEndpoints::trainList);
        r.on("School/GetTeacherList", SchoolEndpoints::teacherList);
        r.on("School/GetEducationList", SchoolEndpoints::educationList);
        r.on("School/GetRankList", SchoolEndpoints::rankList);
        r.on("School/GetRankDetail", SchoolEndpoints::rankDetail);
    }

    /** Schools of the periods (CSV; empty = primary, junior and high), in list order. */
    static List<JsonObject> ofPeriods(Store store, String periods) {
        List<String> wanted = Arrays.asList((periods == null || periods.trim().isEmpty() ? "01,02,03" : periods).split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Lists.sort(store.table("schools"), "orderby", false)) {
            if (wanted.contains(Store.text(s, "periodcode"))) {
                out.add(s);
            }
        }
        return out;
    }

    /** Records that carry the tag code among their tags; all when the code is empty. */
    static List<JsonObject> withTag(List<JsonObject> items, String tagCode) {
        if (tagCode == null || tagCode.isEmpty()) {
            return items;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : items) {
            JsonElement tags = r.get("tags");
            if (tags != null && tags.isJsonArray()) {
                for (JsonElement t : tags.getAsJsonArray()) {
                    if (t.isJsonObject() && tagCode.equals(Store.text(t.getAsJsonObject(), "F_ItemCode"))) {
                        out.add(r);
                        break;
                    }
                }
            }
        }
        return out;
    }

    /** Records whose numeric field lies in a range "min-max" ("10-" = from 10 on); all when empty. */
    static List<JsonObject> inRange(List<JsonObject> items, String field, String range) {
        if (range == null || range.isEmpty()) {
            return items;
        }
        String[] parts = range.split("-", -1);
        double min = parts[0].isEmpty() ? Double.NEGATIVE_INFINITY : Double.parseDouble(parts[0]);
        double max = parts.length < 2 || parts[1].isEmpty() ? Double.POSITIVE_INFINITY : Double.parseDouble(parts[1]);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : items) {
            try {
                double v = Double.parseDouble(Store.text(r, field));
                if (v >= min && v < max) {
                    out.add(r);
                }
            } catch (NumberFormatException ignored) {
                // a record without the value matches no range
            }
        }
        return out;
    }

    /** The filter menus of a list, in their order. */
    static JsonArray conditions(Store store, String list) {
        JsonArray out = new JsonArray();
        for (JsonObject c : Lists.sort(Lists.eq(store.table("conditions"), "list", list), "orderby", false)) {
            out.add(Store.without(c, "list", "orderby"));
        }
        return out;
    }

    /** {"datalist": page, "condition": menus} with totalPages. */
    static Reply listWithConditions(List<JsonObject> items, Request req, String list) {
        JsonObject data = new JsonObject();
        data.add("condition", conditions(req.store(), list));
        return Lists.page(items, req, data);
    }

    /** GetSchoolListEntity{Keyword, AreaCode, PeriodCode, PropertyCode, TagCode} (01 to 03). */
    static Object schoolList(Request req) {
        List<JsonObject> items = ofPeriods(req.store(), req.str("PeriodCode"));
        items = Lists.search(items, req.str("Keyword"), "name", "shortname", "address");
        items = Lists.eq(items, "areacode", req.str("AreaCode"));
        items = Lists.eq(items, "propertycode", req.str("PropertyCode"));
        items = withTag(items, req.str("TagCode"));
        return listWithConditions(items, req, "school");
    }

    /** ZhongZhuanEntity{Keyword, AreaCode, TypeCode, PropertyCode, DemoCode, TagCode} (04). */
    static Object technicalList(Request req) {
        List<JsonObject> items = ofPeriods(req.store(), "04");
        items = Lists.search(items, req.str("Keyword"), "name", "shortname", "address");
        items = Lists.eq(items, "areacode", req.str("AreaCode"));
        items = Lists.eq(items, "typecode", req.str("TypeCode"));
        items = Lists.eq(items, "propertycode", req.str("PropertyCode"));
        items = Lists.eq(items, "democode", req.str("DemoCode"));
        items = withTag(items, req.str("TagCode"));
        return listWithConditions(items, req, "technical");
    }

    /** TrainEntity{Keyword, AreaCode, TypeCode, TagCode, ScoreSort "desc"/"asc" by star} (05). */
    static Object trainList(Request req) {
        List<JsonObject> items = ofPeriods(req.store(), "05");
        items = Lists.search(items, req.str("Keyword"), "name", "shortname", "address");
        items = Lists.eq(items, "areacode", req.str("AreaCode"));
        items = Lists.eq(items, "typecode", req.str("TypeCode"));
        items = withTag(items, req.str("TagCode"));
        String sort = req.str("ScoreSort");
        if ("desc".equalsIgnoreCase(sort) || "asc".equalsIgnoreCase(sort)) {
            items = Lists.sort(items, "star", "desc".equalsIgnoreCase(sort));
        }
        return listWithConditions(items, req, "train");
    }

    /** GetTeacherListEntity{Keyword, CityCode, Sex, TagCode, SubjectCode, SchoolAge, Price} (06). */
    static Object teacherList(Request req) {
        List<JsonObject> items = ofPeriods(req.store(), "06");
        items = Lists.search(items, req.str("Keyword"), "truename", "inaugurate", "goodsubjectname");
        items = Lists.eq(items, "citycode", req.str("CityCode"));
        items = Lists.eq(items, "sex", req.str("Sex"));
        items = Lists.eq(items, "subjectcode", req.str("SubjectCode"));
        items = inRange(items, "schoolage", req.str("SchoolAge"));
        items = inRange(items, "price", req.str("Price"));
        items = withTag(items, req.str("TagCode"));
        return listWithConditions(items, req, "teacher");
    }

    /** GetTeacherListEntity{Keyword, TagCode} (07). */
    static Object educationList(Request req) {
        List<JsonObject> items = ofPeriods(req.store(), "07");
        items = Lists.search(items, req.str("Keyword"), "truename", "inaugurate", "goodsubjectname");
        items = Lists.eq(items, "citycode", req.str("CityCode"));
        items = withTag(items, req.str("TagCode"));
        return listWithConditions(items, req, "education");
    }

    /** RankListRq{TypeCode, PeriodCode, ObjectCode}: the rankings, with the 榜单 filter menus. */
    static Object rankList(Request req) {
        List<JsonObject> items = Lists.sort(req.store().table("ranks"), "orderby", false);
        items = Lists.eq(items, "typecode", req.str("TypeCode"));
        items = Lists.eq(items, "periodcode", req.str("PeriodCode"));
        items = Lists.eq(items, "objectcode", req.str("ObjectCode"));
        return listWithConditions(items, req, "rank");
    }

    /** RankListRq{Id}: baseinfo{title} and the ranked schools by place. */
    static Object rankDetail(Request req) {
        Store store = req.store();
        JsonObject rank = store.byId("ranks", req.str("Id"));
        if (rank == null) {
            throw ApiError.failed("榜单不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : Lists.sort(store.where("rankitems", "rankid", Store.text(rank, "F_Id")), "orderby", false)) {
            JsonObject school = store.byId("schools", Store.text(item, "schoolid"));
            if (school == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("f_id", Store.text(school, "F_Id"));
            row.addProperty("name", Store.text(school, "name"));
            row.addProperty("logo", Store.text(school, "logo"));
            row.addProperty("periodcode", Store.text(school, "periodcode"));
            row.add("orderby", item.get("orderby"));
            row.addProperty("ordertarget", Store.text(item, "ordertarget"));
            rows.add(row);
        }
        JsonObject baseinfo = new JsonObject();
        baseinfo.addProperty("title", Store.text(rank, "title"));
        JsonObject data = new JsonObject();
        data.add("baseinfo", baseinfo);
        return Lists.page(rows, req, data);
    }
}
