package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend (stubs/server): information (news) and the home page's hot list
 * (Information/GetInformationClassList, Information/GetInformationList, Index/GetCycleInfoList),
 * from data/information.json: tables "informationclasses" (TypeCode, TypeName, orderby) and
 * "informations" (F_Id, TypeCode = its class, title, source, publishdate, coverpic, contenttype
 * 01 text / 02 cover / 03 video, topic 1 = hot).
 */
public class InformationEndpoints implements Endpoints {

    @Override
    public void register(Registry r) {
        r.on("Information/GetInformationClassList", InformationEndpoints::classes);
        r.on("Information/GetInformationList", InformationEndpoints::informations);
        r.on("Index/GetCycleInfoList", InformationEndpoints::cycleInfo);
    }

    /** The category tabs, in their order. */
    static Object classes(Request req) {
        return Lists.page(Lists.sort(req.store().table("informationclasses"), "orderby", false), req);
    }

    /**
     * Information of one class (TypeCode; every class when empty) whose title or source holds
     * Keyword, newest first, paged.
     */
    static Object informations(Request req) {
        List<JsonObject> items = Lists.eq(req.store().table("informations"), "TypeCode", req.str("TypeCode"));
        items = Lists.search(items, req.str("Keyword"), "title", "source");
        return Lists.page(Lists.sort(items, "publishdate", true), req);
    }

    /**
     * The home page's 热点 list: every information item (typecode "01") together with the family
     * circle's moments (typecode "02", table "moments" of MomentEndpoints, with the caller's like and
     * follow state), newest first, paged. Both come in the moment bean's shape, whose id is F_id.
     */
    static Object cycleInfo(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject info : store.table("informations")) {
            JsonObject item = new JsonObject();
            item.addProperty("F_id", Store.text(info, "F_Id"));
            item.addProperty("typecode", "01");
            for (String f : new String[]{"contenttype", "title", "source", "coverpic", "publishdate"}) {
                item.addProperty(f, Store.text(info, f));
            }
            item.addProperty("topic", Store.text(info, "topic").equals("1") ? 1 : 0);
            items.add(item);
        }
        for (JsonObject moment : store.table("moments")) {
            items.add(MomentEndpoints.momentItem(store, moment, user));
        }
        return Lists.page(Lists.sort(items, "publishdate", true), req);
    }
}
