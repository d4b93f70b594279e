package backend;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's backend (stubs/server): the calendar of events (日历): index/GetCalendarData,
 * GetCalendarEventList, GetCalendarEventDetails, GetCalendarRemindList, GetCalendarPeriodList,
 * SaveCalendarEvent, DeleteCalendarEvent. Seeded from data/calendar.json.
 *
 * <p>Tables:
 * <ul>
 * <li>"calendarevents": F_Id, mobile (the owner; "" = an event everyone sees, e.g. exam days),
 * title, des, begintime and endtime ("yyyy-MM-dd HH:mm"), remindcode, periodcode, typecode ("01"
 * an event a user saved, "02" a published one).</li>
 * <li>"calendarreminds" and "calendarperiods": the choices {TypeCode, TypeName} of remind time and
 * repetition. Repetition codes: "01" none, "02" every day, "03" every week, "04" every month,
 * "05" every year (from the begin day on).</li>
 * </ul>
 * A caller sees the published events and, signed in, its own; it saves and deletes only its own.
 */
public class CalendarEndpoints implements Endpoints {

    private static final String EVENTS = "calendarevents";
    private static final String REMINDS = "calendarreminds";
    private static final String PERIODS = "calendarperiods";

    @Override
    public void register(Registry r) {
        r.on("index/GetCalendarData", CalendarEndpoints::days);
        r.on("index/GetCalendarEventList", CalendarEndpoints::dayEvents);
        r.on("index/GetCalendarEventDetails", CalendarEndpoints::details);
        r.on("index/GetCalendarRemindList", req -> options(req, REMINDS));
        r.on("index/GetCalendarPeriodList", req -> options(req, PERIODS));
        r.on("index/SaveCalendarEvent", CalendarEndpoints::save);
        r.on("index/DeleteCalendarEvent", CalendarEndpoints::delete);
    }

    /** The days from BeginDate to EndDate on which an event of the caller falls: {datalist[{daydate}]}. */
    static Object days(Request req) {
        Date from = day(req.str("BeginDate"));
        Date to = day(req.str("EndDate"));
        if (from == null || to == null) {
            throw ApiError.failed("日期格式不正确");
        }
        List<JsonObject> events = visible(req);
        List<Calendar> begins = new ArrayList<>();
        for (JsonObject e : events) {
            begins.add(begin(e));
        }
        List<JsonObject> out = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        while (!c.getTime().after(to)) {
            for (int i = 0; i < events.size(); i++) {
                if (fallsOn(events.get(i), begins.get(i), c)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("daydate", format(c.getTime(), "yyyy-MM-dd"));
                    out.add(d);
                    break;
                }
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return Lists.page(out, req);
    }

    /** The caller's events that fall on DayDate, by time of day. */
    static Object dayEvents(Request req) {
        Date date = day(req.str("DayDate"));
        if (date == null) {
            throw ApiError.failed("日期格式不正确");
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : visible(req)) {
            if (fallsOn(e, begin(e), c)) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"F_Id", "title", "des", "begintime", "typecode"}) {
                    row.addProperty(f, Store.text(e, f));
                }
                out.add(row);
            }
        }
        out.sort((a, b) -> timeOfDay(Store.text(a, "begintime")).compareTo(timeOfDay(Store.text(b, "begintime"))));
        return Lists.page(out, req);
    }

    /** {calendarEvent: the event with the names of its remind and repetition codes}. */
    static Object details(Request req) {
        JsonObject e = visibleEvent(req, req.str("Id"));
        JsonObject event = new JsonObject();
        for (String f : new String[]{"F_Id", "title", "des", "begintime", "endtime", "remindcode", "periodcode"}) {
            event.addProperty(f, Store.text(e, f));
        }
        event.addProperty("remindname", name(req.store(), REMINDS, Store.text(e, "remindcode")));
        event.addProperty("periodname", name(req.store(), PERIODS, Store.text(e, "periodcode")));
        JsonObject data = new JsonObject();
        data.add("calendarEvent", event);
        return data;
    }

    static Object options(Request req, String table) {
        return Lists.page(Lists.sort(req.store().table(table), "TypeCode", false), req);
    }

    /** Adds an event of the caller (no F_Id) or changes the caller's event F_Id. */
    static Object save(Request req) {
        JsonObject user = req.requireUser();
        Store store = req.store();
        String title = req.str("title").trim();
        if (title.isEmpty()) {
            throw ApiError.failed("请输入事件名");
        }
        String begin = req.str("begintime").trim();
        String end = req.str("endtime").trim();
        if (time(begin) == null || time(end) == null) {
            throw ApiError.failed("时间格式不正确");
        }
        String remind = req.str("remindcode");
        if (name(store, REMINDS, remind).isEmpty()) {
            throw ApiError.failed("请选择提醒时间");
        }
        String period = req.str("periodcode");
        if (name(store, PERIODS, period).isEmpty()) {
            throw ApiError.failed("请选择重复频率");
        }
        String id = req.str("F_Id");
        JsonObject event;
        if (id.isEmpty()) {
            event = new JsonObject();
            event.addProperty("mobile", Store.text(user, "mobile"));
            event.addProperty("typecode", "01");
        } else {
            event = ownEvent(req, user, id, "不能修改该事件");
        }
        event.addProperty("title", title);
        event.addProperty("des", req.str("des"));
        event.addProperty("begintime", begin);
        event.addProperty("endtime", end);
        event.addProperty("remindcode", remind);
        event.addProperty("periodcode", period);
        if (id.isEmpty()) {
            store.insert(EVENTS, event);
            return Reply.of(null).message("添加成功");
        }
        return Reply.of(null).message("修改成功");
    }

    static Object delete(Request req) {
        JsonObject user = req.requireUser();
        JsonObject event = ownEvent(req, user, req.str("Id"), "不能删除该事件");
        req.store().remove(EVENTS, Store.text(event, "F_Id"));
        return Reply.of(null).message("删除成功");
    }

    // ---- helpers ----

    private static List<JsonObject> visible(Request req) {
        JsonObject user = req.user();
        String mobile = user == null ? "" : Store.text(user, "mobile");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : req.store().table(EVENTS)) {
            String owner = Store.text(e, "mobile");
            if (owner.isEmpty() || owner.equals(mobile)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject visibleEvent(Request req, String id) {
        for (JsonObject e : visible(req)) {
            if (Store.text(e, "F_Id").equals(id)) {
                return e;
            }
        }
        throw ApiError.failed("该事件不存在");
    }

    private static JsonObject ownEvent(Request req, JsonObject user, String id, String refusal) {
        JsonObject e = visibleEvent(req, id);
        if (!Store.text(e, "mobile").equals(Store.text(user, "mobile"))) {
            throw ApiError.failed(refusal);
        }
        return e;
    }

    private static String name(Store store, String table, String code) {
        JsonObject option = code == null || code.isEmpty() ? null : store.find(table, "TypeCode", code);
        return option == null ? "" : Store.text(option, "TypeName");
    }

    /** The event's begin time, or null when it cannot be read. */
    private static Calendar begin(JsonObject event) {
        Date begin = time(Store.text(event, "begintime"));
        if (begin == null) {
            return null;
        }
        Calendar b = Calendar.getInstance();
        b.setTime(begin);
        return b;
    }

    /** Whether the event falls on this day: its begin day, or a later day its repetition reaches. */
    private static boolean fallsOn(JsonObject event, Calendar b, Calendar day) {
        if (b == null) {
            return false;
        }
        int beginKey = b.get(Calendar.YEAR) * 10000 + b.get(Calendar.MONTH) * 100 + b.get(Calendar.DAY_OF_MONTH);
        int dayKey = day.get(Calendar.YEAR) * 10000 + day.get(Calendar.MONTH) * 100 + day.get(Calendar.DAY_OF_MONTH);
        if (dayKey == beginKey) {
            return true;
        }
        if (dayKey < beginKey) {
            return false;
        }
        switch (Store.text(event, "periodcode")) {
            case "02":
                return true;
            case "03":
                return b.get(Calendar.DAY_OF_WEEK) == day.get(Calendar.DAY_OF_WEEK);
            case "04":
                return b.get(Calendar.DAY_OF_MONTH) == day.get(Calendar.DAY_OF_MONTH);
            case "05":
                return b.get(Calendar.MONTH) == day.get(Calendar.MONTH)
                        && b.get(Calendar.DAY_OF_MONTH) == day.get(Calendar.DAY_OF_MONTH);
            default:
                return false;
        }
    }

    private static String timeOfDay(String time) {
        Date d = time(time);
        return d == null ? "" : format(d, "HH:mm");
    }

    /** "yyyy-MM-dd HH:mm" (seconds allowed), or null. */
    private static Date time(String text) {
        String t = text == null ? "" : text.trim();
        Date d = parse(t, "yyyy-MM-dd HH:mm:ss");
        return d != null ? d : parse(t, "yyyy-MM-dd HH:mm");
    }

    private static Date day(String text) {
        return parse(text == null ? "" : text.trim(), "yyyy-MM-dd");
    }

    private static Date parse(String text, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
        f.setLenient(false);
        try {
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
    }
}
