package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend (stubs/server): the school-district maps (School/GetAreaList,
 * GetTrainAreaList, GetSchoolRegionInfo, GetSchoolRegion, GetRegionBySchoolId,
 * GetHighSchoolListForMap, GetTrainRegionInfo), from data/maps.json and the "schools" and
 * "communities" tables (SchoolEndpoints). Coordinates as the app's maps read them: x longitude,
 * y latitude.
 *
 * <p>Tables:
 * <ul>
 * <li>"areas": the city's districts (AreaBean): F_Id, F_FullName, name, F_EnCode (the schools'
 * areacode), citycode, lng, lat, zoom, backcolor, linecolor, arealine [{apparealine [{x, y}]}],
 * orderby. The school counts are counted from "schools" at each call.</li>
 * <li>"schooldistricts": a school's district: schoolid, schoollinedes, center_x, center_y, zoom,
 * appschoolline [{arealine [{x, y}]}]. A school without one has no district.</li>
 * <li>"communities" (housing estates, periodcode 10): F_Id, name, address, x, y, averageprice.</li>
 * </ul>
 * The estates and organisations (periodcode 05) of a school are those standing inside its
 * district.
 */
public class MapEndpoints implements Endpoints {

    @Override
    public void register(Registry r) {
        r.on("School/GetAreaList", MapEndpoints::areaList);
        r.on("School/GetTrainAreaList", MapEndpoints::areaList);
        r.on("School/GetSchoolRegionInfo", MapEndpoints::schoolRegionInfo);
        r.on("School/GetSchoolRegion", MapEndpoints::schoolRegion);
        r.on("School/GetRegionBySchoolId", MapEndpoints::regionBySchool);
        r.on("School/GetHighSchoolListForMap", MapEndpoints::highSchools);
        r.on("School/GetTrainRegionInfo", MapEndpoints::trainRegion);
    }

    /** GetAreaEntity{CityCode}: the districts of the city with their school counts. */
    static Object areaList(Request req) {
        Store store = req.store();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject area : Lists.sort(Lists.eq(store.table("areas"), "citycode", req.str("CityCode")), "orderby", false)) {
            JsonObject row = Store.without(area, "citycode", "orderby");
            List<JsonObject> schools = Lists.eq(store.table("schools"), "areacode", Store.text(area, "F_EnCode"));
            int small = Lists.eq(schools, "periodcode", "01").size();
            int middle = Lists.eq(schools, "periodcode", "02").size();
            int high = Lists.eq(schools, "periodcode", "03").size();
            row.addProperty("smallschoolcount", small);
            row.addProperty("middleschoolcount", middle);
            row.addProperty("highschoolcount", high);
            row.addProperty("schoolcount", small + middle + high);
            row.addProperty("traincount", Lists.eq(schools, "periodcode", "05").size());
            out.add(row);
        }
        return Lists.page(out, req);
    }

    /**
     * GetSchoolListEntity{PeriodCode, Id}: that school with its district and the estates in it
     * (an empty list when it has no district); or {PeriodCode, MinLng, MaxLng, MinLat, MaxLat}:
     * the schools of the period in that view, paged.
     */
    static Object schoolRegionInfo(Request req) {
        Store store = req.store();
        List<JsonObject> out = new ArrayList<>();
        if (req.has("Id")) {
            JsonObject school = store.byId("schools", req.str("Id"));
            JsonObject district = store.find("schooldistricts", "schoolid", req.str("Id"));
            if (school != null && district != null) {
                JsonObject row = point(school, "F_Id");
                row.addProperty("periodcode", Store.text(school, "periodcode"));
                addDistrict(row, district);
                row.add("hourse", Store.array(inside(store.table("communities"), district, "10")));
                out.add(row);
            }
            return Lists.page(out, req);
        }
        for (JsonObject school : inView(Lists.eq(store.table("schools"), "periodcode", req.str("PeriodCode")), req)) {
            JsonObject row = point(school, "F_Id");
            row.addProperty("periodcode", Store.text(school, "periodcode"));
            out.add(row);
        }
        return Lists.page(out, req);
    }

    /**
     * GetSchoolListEntity{PeriodCode, Id}: that school with its district and estates (empty when
     * it has no district); without Id, the schools of the period that have a district, paged.
     */
    static Object schoolRegion(Request req) {
        Store store = req.store();
        List<JsonObject> schools = new ArrayList<>();
        if (req.has("Id")) {
            JsonObject school = store.byId("schools", req.str("Id"));
            if (school != null) {
                schools.add(school);
            }
        } else {
            schools = Lists.sort(Lists.eq(store.table("schools"), "periodcode", req.str("PeriodCode")), "orderby", false);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject school : schools) {
            JsonObject district = store.find("schooldistricts", "schoolid", Store.text(school, "F_Id"));
            if (district == null) {
                continue;
            }
            JsonObject row = point(school, "F_Id");
            for (String field : new String[]{"address", "periodcode", "resume"}) {
                row.addProperty(field, Store.text(school, field));
            }
            row.addProperty("parentid", Store.text(school, "areacode"));
            addDistrict(row, district);
            JsonArray houses = new JsonArray();
            for (JsonObject house : inside(store.table("communities"), district, "10")) {
                JsonObject h = Store.without(house, "F_Id", "address");
                h.addProperty("f_id", Store.text(house, "F_Id"));
                houses.add(h);
            }
            row.add("hourseBeans", houses);
            out.add(row);
        }
        return Lists.page(out, req);
    }

    /** SchoolAndOrgReq{Id, Name, TypeCode "1" estates / "2" organisations}: those in its district. */
    static Object regionBySchool(Request req) {
        Store store = req.store();
        JsonObject district = store.find("schooldistricts", "schoolid", req.str("Id"));
        List<JsonObject> out = new ArrayList<>();
        if (district != null) {
            if ("2".equals(req.str("TypeCode"))) {
                out = inside(Lists.eq(store.table("schools"), "periodcode", "05"), district, "05");
            } else {
                out = inside(store.table("communities"), district, "10");
            }
        }
        return Lists.page(out, req);
    }

    /** GetAreaEntity{CityCode}: the high schools of the city's districts. */
    static Object highSchools(Request req) {
        Store store = req.store();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject area : Lists.eq(store.table("areas"), "citycode", req.str("CityCode"))) {
            List<JsonObject> schools = Lists.eq(store.table("schools"), "areacode", Store.text(area, "F_EnCode"));
            for (JsonObject school : Lists.eq(schools, "periodcode", "03")) {
                out.add(point(school, "f_id"));
            }
        }
        return Lists.page(out, req);
    }

    /** RegionReq{MinLng, MaxLng, MinLat, MaxLat}: the training organisations in that view. */
    static Object trainRegion(Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject school : inView(Lists.eq(req.store().table("schools"), "periodcode", "05"), req)) {
            JsonObject row = point(school, "F_Id");
            row.addProperty("periodcode", "05");
            out.add(row);
        }
        return Lists.page(out, req);
    }

    /** {idField, name, x, y} of a record. */
    private static JsonObject point(JsonObject record, String idField) {
        JsonObject row = new JsonObject();
        row.addProperty(idField, Store.text(record, "F_Id"));
        row.addProperty("name", Store.text(record, "name"));
        row.add("x", record.get("x"));
        row.add("y", record.get("y"));
        return row;
    }

    private static void addDistrict(JsonObject row, JsonObject district) {
        for (String field : new String[]{"schoollinedes", "center_x", "center_y", "zoom", "appschoolline"}) {
            row.add(field, district.get(field));
        }
    }

    /** Records in the view given by MinLng, MaxLng, MinLat, MaxLat, in list order. */
    private static List<JsonObject> inView(List<JsonObject> items, Request req) {
        double minLng = req.number("MinLng", 0);
        double maxLng = req.number("MaxLng", 0);
        double minLat = req.number("MinLat", 0);
        double maxLat = req.number("MaxLat", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Lists.sort(items, "orderby", false)) {
            if (r.has("x") && r.has("y")) {
                double x = r.get("x").getAsDouble();
                double y = r.get("y").getAsDouble();
                if (x >= minLng && x <= maxLng && y >= minLat && y <= maxLat) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** Copies of the records standing inside the district's outline, with their period code. */
    private static List<JsonObject> inside(List<JsonObject> items, JsonObject district, String periodCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : items) {
            if (r.has("x") && r.has("y") && inDistrict(district, r.get("x").getAsDouble(), r.get("y").getAsDouble())) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"F_Id", "name", "address", "x", "y", "averageprice"}) {
                    if (r.has(field)) {
                        row.add(field, r.get(field));
                    }
                }
                row.addProperty("periodcode", periodCode);
                out.add(row);
            }
        }
        return out;
    }

    /** Whether (x, y) lies inside one of the district's outlines (ray casting). */
    private static boolean inDistrict(JsonObject district, double x, double y) {
        for (JsonElement line : district.getAsJsonArray("appschoolline")) {
            JsonArray points = line.getAsJsonObject().getAsJsonArray("arealine");
            boolean in = false;
            for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
                JsonObject a = points.get(i).getAsJsonObject();
                JsonObject b = points.get(j).getAsJsonObject();
                double ax = a.get("x").getAsDouble(), ay = a.get("y").getAsDouble();
                double bx = b.get("x").getAsDouble(), by = b.get("y").getAsDouble();
                if ((ay > y) != (by > y) && x < (bx - ax) * (y - ay) / (by - ay) + ax) {
                    in = !in;
                }
            }
            if (in) {
                return true;
            }
        }
        return false;
    }
}
