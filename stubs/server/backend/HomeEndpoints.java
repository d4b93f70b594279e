package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend (stubs/server): start page, home page and cities
 * (Index/GetStartPage, Index/GetIndex, Index/GetCityList), from data/index.json: tables
 * "startpages", "menus" (place "home" = the home grid, "mine" = the My tab's menu; roles = CSV of
 * usertypecodes that see it, empty = everyone), "banners", "trains" (a training organisation,
 * owned by the user whose mobile it names) and "cities".
 */
public class HomeEndpoints implements Endpoints {

    @Override
    public void register(Registry r) {
        r.on("Index/GetStartPage", HomeEndpoints::startPage);
        r.on("Index/GetIndex", HomeEndpoints::index);
        r.on("Index/GetCityList", HomeEndpoints::cities);
    }

    /** The start page (LauncherBean: picname): the first of table "startpages" by orderby. */
    static Object startPage(Request req) {
        List<JsonObject> pages = Lists.sort(req.store().table("startpages"), "orderby", false);
        return pages.isEmpty() ? null : pages.get(0);
    }

    /**
     * Home page of the caller: menu grid and banners, the caller's own menu (by role) and, for a
     * training organisation's account, its train record with isexpired computed from timelimit.
     */
    static Object index(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        String role = user == null ? "" : Store.text(user, "usertypecode");
        JsonObject data = new JsonObject();
        data.add("menu", menus(store, "home", role));
        data.add("hot", Store.array(Lists.sort(store.table("banners"), "orderby", false)));
        data.add("mymenu", menus(store, "mine", role));
        JsonObject train = user == null ? null : store.find("trains", "mobile", Store.text(user, "mobile"));
        if (train != null) {
            JsonObject t = train.deepCopy();
            String limit = Store.text(train, "timelimit");
            t.addProperty("isexpired", !limit.isEmpty() && limit.compareTo(Store.today()) < 0);
            data.add("train", t);
        }
        return data;
    }

    private static JsonArray menus(Store store, String place, String role) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Lists.eq(store.table("menus"), "place", place)) {
            String roles = Store.text(m, "roles");
            if (roles.isEmpty() || (!role.isEmpty() && ("," + roles + ",").contains("," + role + ","))) {
                out.add(m);
            }
        }
        return Store.array(Lists.sort(out, "orderby", false));
    }

    static Object cities(Request req) {
        List<JsonObject> cities = Lists.search(req.store().table("cities"), req.str("Keyword"), "F_FullName");
        return Lists.page(Lists.sort(cities, "F_EnCode", false), req);
    }
}
