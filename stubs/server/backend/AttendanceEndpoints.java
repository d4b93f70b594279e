package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (stubs/server): face-recognition attendance of a training
 * organisation — students (train/GetAppStudentList, Submit*Student, BulkDeleteStudent, details,
 * pickers), classes and schedules (GetManageClassList, SubmitClassInfo, DelClass), faces
 * (Train/GetTrainMemberList, Train/SaveFace), clocking (Train/PunchFaceSignIn, PunchFaceSignOff,
 * train/PunchCard, Train/PunchSignIn), statistics (GetAppClassList, GetAppClassSignDetail,
 * GetAppCoursePunchList, GetAppPunchCardRecord) and recharge (GetRechargePackages, RechargeCard,
 * GetRechargeRecord); plus the face cloud (stand-in for Baidu's service, not the app server):
 * oauth/2.0/token, rest/2.0/face/v3/faceset/user/add, /search, /faceset/user/delete, answered
 * bare (no envelope). A face is found only when the same image was registered in that group.
 * Seeded from data/face.json.
 *
 * <p>The organisation is the "trains" record (HomeEndpoints) whose F_Id the request names
 * (TrainId / parentid / trainid), else the one of the caller's mobile. Tables:
 * <ul>
 * <li>"traincourses" {courseid, parentid, coursename}; "trainteachers" {teacherid, parentid,
 * teachername, mobile};</li>
 * <li>"trainclasses" {classid, parentid, name, courseid, coursename, begindate, enddate,
 * totalhours, teacherid, teachername, teachermobile, des, schedulelist[{scheduleid, daydate,
 * begintime, endtime}]};</li>
 * <li>"trainstudents": one row per enrolment {F_Id, studentid, parentid, studentname, sex,
 * birthday, mobile, facehead, faceid, type "0" (by class, time-based) / "1" (by count),
 * classid, classname, student_classid, courseid, coursename, totalhours, completehours,
 * teacherid, teachername, teachermobile, student_cardid, relationid, relationname,
 * relationmobile};</li>
 * <li>"classsigns" {F_Id, classid, daydate, studentid, attendtype signin/signoff, punchdate};
 * "coursepunches" {F_Id, studentid, courseid, truename, sex, coursename, facehead, punchdate};</li>
 * <li>"rechargepackages" {F_Id, title, des, price, discountprice}; "rechargeorders" {F_Id,
 * orderno, trainid, mobile, packageid, ordername, actualpay, paydate ("" until paid)};</li>
 * <li>"facetokens" {access_token}; "faces" {group_id, user_id, image, face_token}.</li>
 * </ul>
 */
public class AttendanceEndpoints implements Endpoints {

    @Override
    public void register(Registry r) {
        r.on("train/GetAppStudentList", AttendanceEndpoints::studentList);
        r.on("train/GetSelectCourseList", AttendanceEndpoints::selectCourses);
        r.on("train/GetSelectClassList", AttendanceEndpoints::selectClasses);
        r.on("train/GetSelectTeacherList", AttendanceEndpoints::selectTeachers);
        r.on("train/GetTimeStudentDetails", AttendanceEndpoints::timeStudentDetails);
        r.on("train/GetPeriodStudentDetails", AttendanceEndpoints::periodStudentDetails);
        r.on("train/SubmitTimeStudent", req -> submitStudent(req, "0"));
        r.on("train/SubmitPeriodStudent", req -> submitStudent(req, "1"));
        r.on("train/BulkDeleteStudent", AttendanceEndpoints::bulkDeleteStudent);
        r.on("train/GetManageClassList", AttendanceEndpoints::manageClassList);
        r.on("train/GetManageClassDetails", AttendanceEndpoints::classDetails);
        r.on("train/SubmitClassInfo", AttendanceEndpoints::submitClass);
        r.on("train/DelClass", AttendanceEndpoints::delClass);
        r.on("Train/GetTrainMemberList", AttendanceEndpoints::memberList);
        r.on("Train/SaveFace", AttendanceEndpoints::saveFace);
        r.on("Train/PunchFaceSignIn", req -> punchFace(req, "signin"));
        r.on("Train/PunchFaceSignOff", req -> punchFace(req, "signoff"));
        r.on("train/PunchCard", AttendanceEndpoints::punchCard);
        r.on("Train/PunchSignIn", AttendanceEndpoints::manualPunch);
        r.on("Train/GetAppClassList", AttendanceEndpoints::appClassList);
        r.on("Train/GetAppClassSignDetail", AttendanceEndpoints::classSignDetail);
        r.on("train/GetAppCoursePunchList", AttendanceEndpoints::coursePunchList);
        r.on("train/GetAppPunchCardRecord", AttendanceEndpoints::punchCardRecord);
        r.on("train/GetRechargePackages", req -> Lists.page(req.store().table("rechargepackages"), req));
        r.on("train/RechargeCard", AttendanceEndpoints::rechargeCard);
        r.on("train/GetRechargeRecord", AttendanceEndpoints::rechargeRecord);
        // the face cloud
        r.onWithoutLogin("oauth/2.0/token", AttendanceEndpoints::faceToken);
        r.onWithoutLogin("rest/2.0/face/v3/faceset/user/add", AttendanceEndpoints::faceAdd);
        r.onWithoutLogin("rest/2.0/face/v3/search", AttendanceEndpoints::faceSearch);
        r.onWithoutLogin("rest/2.0/face/v3/faceset/user/delete", AttendanceEndpoints::faceDelete);
    }

    // ---- the organisation ----

    static String trainId(Request req) {
        for (String name : new String[]{"TrainId", "parentid", "trainid"}) {
            if (!req.str(name).isEmpty()) {
                return req.str(name);
            }
        }
        JsonObject user = req.requireUser();
        JsonObject train = req.store().find("trains", "mobile", Store.text(user, "mobile"));
        if (train == null) {
            throw ApiError.failed("您还不是培训机构");
        }
        return Store.text(train, "F_Id");
    }

    private static List<JsonObject> students(Request req) {
        return Lists.eq(req.store().table("trainstudents"), "parentid", trainId(req));
    }

    private static JsonObject named(List<JsonObject> rows, String field, String value) {
        for (JsonObject o : rows) {
            if (Store.text(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            o.add(f, from.has(f) ? from.get(f) : Store.value(""));
        }
        return o;
    }

    // ---- students ----

    static Object studentList(Request req) {
        List<JsonObject> rows = students(req);
        rows = Lists.eq(rows, "courseid", req.str("CourseId"));
        rows = Lists.eq(rows, "classid", req.str("ClassId"));
        rows = Lists.eq(rows, "sex", req.str("Sex"));
        rows = Lists.search(rows, req.str("StudentName"), "studentname");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : rows) {
            out.add(pick(s, "studentid", "studentname", "classname", "facehead", "type", "classid", "courseid"));
        }
        return Lists.page(out, req);
    }

    static Object selectCourses(Request req) {
        List<JsonObject> rows = Lists.eq(req.store().table("traincourses"), "parentid", trainId(req));
        return Lists.page(Lists.search(rows, req.str("CourseName"), "coursename"), req);
    }

    static Object selectClasses(Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Lists.search(Lists.eq(req.store().table("trainclasses"), "parentid", trainId(req)), req.str("ClassName"), "name")) {
            JsonObject o = new JsonObject();
            o.addProperty("classid", Store.text(c, "classid"));
            o.addProperty("classname", Store.text(c, "name"));
            out.add(o);
        }
        return Lists.page(out, req);
    }

    static Object selectTeachers(Request req) {
        List<JsonObject> rows = Lists.eq(req.store().table("trainteachers"), "parentid", trainId(req));
        return Lists.page(Lists.search(rows, req.str("CourseName"), "teachername"), req);
    }

    private static JsonObject enrolment(Request req, String type, String key, String value) {
        for (JsonObject s : req.store().where("trainstudents", "studentid", req.str("StudentId"))) {
            if (type.equals(Store.text(s, "type")) && Store.text(s, key).equals(value)) {
                return s;
            }
        }
        throw ApiError.failed("该学生不存在");
    }

    static Object timeStudentDetails(Request req) {
        JsonObject s = enrolment(req, "0", "classid", req.str("ClassId"));
        JsonObject data = new JsonObject();
        data.add("baseinfo", pick(s, "studentid", "studentname", "sex", "birthday", "mobile", "classid",
                "student_classid", "relationid", "relationname", "relationmobile"));
        return data;
    }

    static Object periodStudentDetails(Request req) {
        JsonObject s = enrolment(req, "1", "courseid", req.str("CourseId"));
        JsonObject data = new JsonObject();
        data.add("baseinfo", pick(s, "studentid", "studentname", "sex", "mobile", "birthday", "student_cardid",
                "courseid", "coursename", "totalhours", "teacherid", "teachername", "teachermobile",
                "relationid", "relationname", "relationmobile"));
        return data;
    }

    /** Adds or updates an enrolment: type "0" in a class, type "1" in a course with a count of hours. */
    static Object submitStudent(Request req, String type) {
        Store store = req.store();
        String train = trainId(req);
        if (req.str("studentname").isEmpty() || req.str("mobile").isEmpty()) {
            throw ApiError.failed("请填写学生姓名和手机号码");
        }
        String studentid = req.str("studentid");
        if (studentid.isEmpty()) {
            studentid = "st-" + store.next();
        }
        JsonObject row = null;
        for (JsonObject s : store.where("trainstudents", "studentid", studentid)) {
            boolean same = "0".equals(type)
                    ? "0".equals(Store.text(s, "type")) && (Store.text(s, "student_classid").equals(req.str("student_classid"))
                    || Store.text(s, "classid").equals(req.str("classid")))
                    : "1".equals(Store.text(s, "type")) && Store.text(s, "courseid").equals(req.str("courseid"));
            if (same) {
                row = s;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("studentid", studentid);
            row.addProperty("parentid", train);
            row.addProperty("type", type);
            row.addProperty("completehours", 0);
            JsonObject known = store.find("trainstudents", "studentid", studentid);
            row.addProperty("facehead", known == null ? "" : Store.text(known, "facehead"));
            row.addProperty("faceid", known == null ? "" : Store.text(known, "faceid"));
            store.insert("trainstudents", row);
        }
        for (String f : new String[]{"studentname", "sex", "birthday", "mobile", "relationid", "relationname", "relationmobile", "student_cardid"}) {
            if (req.has(f)) {
                row.addProperty(f, req.str(f));
            }
        }
        if ("0".equals(type)) {
            JsonObject c = store.find("trainclasses", "classid", req.str("classid"));
            if (c == null) {
                throw ApiError.failed("请选择班级");
            }
            row.addProperty("classid", Store.text(c, "classid"));
            row.addProperty("classname", Store.text(c, "name"));
            row.addProperty("courseid", Store.text(c, "courseid"));
            row.addProperty("coursename", Store.text(c, "coursename"));
            if (Store.text(row, "student_classid").isEmpty()) {
                row.addProperty("student_classid", "scl-" + store.next());
            }
        } else {
            row.addProperty("courseid", course(store, train, req.str("courseid"), req.str("coursename")));
            row.addProperty("coursename", req.str("coursename"));
            row.addProperty("totalhours", req.integer("totalhours", 0));
            row.addProperty("teacherid", teacher(store, train, req.str("teacherid"), req.str("teachername"), req.str("teachermobile")));
            row.addProperty("teachername", req.str("teachername"));
            row.addProperty("teachermobile", req.str("teachermobile"));
            row.addProperty("classname", req.str("coursename"));
        }
        return Reply.of(null).message("保存成功");
    }

    /** The id of the organisation's course of this name (a new course when the name is new). */
    private static String course(Store store, String train, String id, String name) {
        if (!id.isEmpty() && store.find("traincourses", "courseid", id) != null) {
            return id;
        }
        JsonObject c = named(Lists.eq(store.table("traincourses"), "parentid", train), "coursename", name);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("courseid", "c-" + store.next());
            c.addProperty("parentid", train);
            c.addProperty("coursename", name);
            store.insert("traincourses", c);
        }
        return Store.text(c, "courseid");
    }

    private static String teacher(Store store, String train, String id, String name, String mobile) {
        if (!id.isEmpty() && store.find("trainteachers", "teacherid", id) != null) {
            return id;
        }
        JsonObject t = named(Lists.eq(store.table("trainteachers"), "parentid", train), "mobile", mobile);
        if (t == null) {
            t = new JsonObject();
            t.addProperty("teacherid", "te-" + store.next());
            t.addProperty("parentid", train);
            t.addProperty("teachername", name);
            t.addProperty("mobile", mobile);
            store.insert("trainteachers", t);
        }
        return Store.text(t, "teacherid");
    }

    static Object bulkDeleteStudent(Request req) {
        JsonElement list = req.jsonField("studentlist");
        if (!list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw ApiError.failed("请选择需要删除的学生！");
        }
        List<JsonObject> rows = req.store().table("trainstudents");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            String key = "0".equals(Store.text(d, "type")) ? "classid" : "courseid";
            rows.removeIf(s -> Store.text(s, "studentid").equals(Store.text(d, "studentid"))
                    && Store.text(s, "type").equals(Store.text(d, "type"))
                    && Store.text(s, key).equals(Store.text(d, key)));
        }
        return Reply.of(null).message("删除成功");
    }

    // ---- classes ----

    static Object manageClassList(Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Lists.search(Lists.eq(req.store().table("trainclasses"), "parentid", trainId(req)), req.str("ClassName"), "name")) {
            out.add(pick(c, "classid", "name", "coursename", "teachername", "begindate", "enddate", "totalhours"));
        }
        return Lists.page(out, req);
    }

    private static JsonObject classOf(Request req, String id) {
        JsonObject c = req.store().find("trainclasses", "classid", id);
        if (c == null) {
            throw ApiError.failed("该班级不存在");
        }
        return c;
    }

    static Object classDetails(Request req) {
        JsonObject c = classOf(req, req.str("ClassId"));
        JsonObject base = pick(c, "classid", "courseid", "coursename", "begindate", "enddate", "teacherid", "teachername", "teachermobile");
        base.addProperty("classname", Store.text(c, "name"));
        JsonObject data = new JsonObject();
        data.add("baseinfo", base);
        data.add("schedulelist", c.has("schedulelist") ? c.get("schedulelist") : new JsonArray());
        return data;
    }

    static Object submitClass(Request req) {
        Store store = req.store();
        String train = trainId(req);
        JsonObject c = req.str("classid").isEmpty() ? null : store.find("trainclasses", "classid", req.str("classid"));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("classid", "cl-" + store.next());
            c.addProperty("parentid", train);
            c.add("schedulelist", new JsonArray());
            store.insert("trainclasses", c);
        }
        c.addProperty("name", req.str("name"));
        c.addProperty("courseid", course(store, train, req.str("courseid"), req.str("coursename")));
        c.addProperty("coursename", req.str("coursename"));
        c.addProperty("begindate", req.str("begindate"));
        c.addProperty("enddate", req.str("enddate"));
        c.addProperty("teacherid", teacher(store, train, req.str("teacherid"), req.str("teachername"), req.str("teachermobile")));
        c.addProperty("teachername", req.str("teachername"));
        c.addProperty("teachermobile", req.str("teachermobile"));
        c.addProperty("des", req.str("des"));
        JsonArray schedules = c.getAsJsonArray("schedulelist");
        List<String> del = Arrays.asList(req.str("delIds").split(","));
        JsonArray kept = new JsonArray();
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement e : schedules) {
            String id = Store.text(e.getAsJsonObject(), "scheduleid");
            if (!del.contains(id)) {
                byId.put(id, e.getAsJsonObject());
            }
        }
        JsonElement list = req.jsonField("scheduleList");
        if (list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject s = e.getAsJsonObject();
                String id = Store.text(s, "scheduleid");
                JsonObject row = byId.get(id);
                if (row == null) {
                    row = new JsonObject();
                    id = "sc-" + store.next();
                    row.addProperty("scheduleid", id);
                    byId.put(id, row);
                }
                row.addProperty("daydate", Store.text(s, "daydate"));
                row.addProperty("begintime", Store.text(s, "begintime"));
                row.addProperty("endtime", Store.text(s, "endtime"));
            }
        }
        for (JsonObject row : Lists.sort(byId.values(), "daydate", false)) {
            kept.add(row);
        }
        c.add("schedulelist", kept);
        c.addProperty("totalhours", kept.size());
        for (JsonObject s : Lists.eq(store.table("trainstudents"), "classid", Store.text(c, "classid"))) {
            s.addProperty("classname", req.str("name"));
        }
        return Reply.of(null).message("保存成功");
    }

    static Object delClass(Request req) {
        List<String> ids = Arrays.asList(req.str("ClassId").split(","));
        req.store().table("trainclasses").removeIf(c -> ids.contains(Store.text(c, "classid")));
        return Reply.of(null).message("删除成功");
    }

    // ---- faces ----

    static Object memberList(Request req) {
        Map<String, JsonObject> people = new LinkedHashMap<>();
        for (JsonObject s : students(req)) {
            if (!req.str("CourseId").isEmpty() && !req.str("CourseId").equals(Store.text(s, "courseid"))) {
                continue;
            }
            if (!req.str("ClassId").isEmpty() && !req.str("ClassId").equals(Store.text(s, "classid"))) {
                continue;
            }
            String id = Store.text(s, "studentid");
            if (!people.containsKey(id)) {
                JsonObject u = pick(s, "studentid", "sex", "mobile", "facehead", "classname");
                u.addProperty("truename", Store.text(s, "studentname"));
                people.put(id, u);
            }
        }
        List<JsonObject> rows = Lists.eq(people.values(), "sex", req.str("Sex"));
        rows = Lists.search(rows, req.str("StudentName"), "truename");
        String status = req.str("Status");
        if (!status.isEmpty()) {
            rows.removeIf(u -> Store.text(u, "facehead").isEmpty() == "1".equals(status));
        }
        JsonObject data = new JsonObject();
        JsonArray conditions = new JsonArray();
        conditions.add(condition("课程", Lists.eq(req.store().table("traincourses"), "parentid", trainId(req)), "courseid", "coursename"));
        conditions.add(condition("班级", Lists.eq(req.store().table("trainclasses"), "parentid", trainId(req)), "classid", "name"));
        conditions.add(condition("性别", Arrays.asList(item("男"), item("女")), "code", "code"));
        JsonObject registered = new JsonObject();
        registered.addProperty("code", "1");
        registered.addProperty("name", "已登记");
        JsonObject unregistered = new JsonObject();
        unregistered.addProperty("code", "0");
        unregistered.addProperty("name", "未登记");
        conditions.add(condition("状态", Arrays.asList(registered, unregistered), "code", "name"));
        data.add("condition", conditions);
        return Lists.page(rows, req, data);
    }

    private static JsonObject item(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    private static JsonObject condition(String name, List<JsonObject> rows, String code, String label) {
        JsonArray values = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("ItemCode", "");
        all.addProperty("ItemName", "全部");
        values.add(all);
        for (JsonObject r : rows) {
            JsonObject v = new JsonObject();
            v.addProperty("ItemCode", Store.text(r, code));
            v.addProperty("ItemName", Store.text(r, label));
            values.add(v);
        }
        JsonObject c = new JsonObject();
        c.addProperty("condition_name", name);
        c.add("condition_value", values);
        return c;
    }

    /** Keeps the face photo and the face cloud's token on every enrolment of the student. */
    static Object saveFace(Request req) {
        List<JsonObject> rows = req.store().where("trainstudents", "studentid", req.str("StudentId"));
        if (rows.isEmpty()) {
            throw ApiError.failed("该学生不存在");
        }
        if (req.uploads().isEmpty()) {
            throw ApiError.failed("请上传人脸照片");
        }
        String url = req.store().saveUpload(req.uploads().get(0));
        for (JsonObject s : rows) {
            s.addProperty("facehead", url);
            s.addProperty("faceid", req.str("FaceId"));
        }
        return Reply.of(null).message("人脸登记成功！");
    }

    // ---- clocking ----

    private static JsonObject signIn(JsonObject student, String punchdate) {
        JsonObject o = pick(student, "studentid", "sex", "facehead");
        o.addProperty("truename", Store.text(student, "studentname"));
        o.addProperty("punchdate", punchdate);
        return o;
    }

    private static boolean hasScheduleOn(JsonObject c, String day) {
        if (c == null || !c.has("schedulelist")) {
            return false;
        }
        for (JsonElement e : c.getAsJsonArray("schedulelist")) {
            if (day.equals(Store.text(e.getAsJsonObject(), "daydate"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean signed(Store store, String classid, String day, String studentid, String attendtype) {
        for (JsonObject s : store.where("classsigns", "classid", classid)) {
            if (day.equals(Store.text(s, "daydate")) && studentid.equals(Store.text(s, "studentid"))
                    && attendtype.equals(Store.text(s, "attendtype"))) {
                return true;
            }
        }
        return false;
    }

    private static void sign(Store store, String classid, String day, String studentid, String attendtype) {
        JsonObject s = new JsonObject();
        s.addProperty("F_Id", store.newId());
        s.addProperty("classid", classid);
        s.addProperty("daydate", day);
        s.addProperty("studentid", studentid);
        s.addProperty("attendtype", attendtype);
        s.addProperty("punchdate", Store.now());
        store.insert("classsigns", s);
    }

    /** Face clock-in or -out of today's classes of the student (time-based enrolments). */
    static Object punchFace(Request req, String attendtype) {
        Store store = req.store();
        String today = Store.today();
        JsonObject student = null;
        for (JsonObject s : store.where("trainstudents", "studentid", req.str("StudentId"))) {
            if ("0".equals(Store.text(s, "type")) && hasScheduleOn(store.find("trainclasses", "classid", Store.text(s, "classid")), today)) {
                if (signed(store, Store.text(s, "classid"), today, Store.text(s, "studentid"), attendtype)) {
                    throw ApiError.failed("signin".equals(attendtype) ? "今天已签到" : "今天已签退");
                }
                sign(store, Store.text(s, "classid"), today, Store.text(s, "studentid"), attendtype);
                student = s;
            }
        }
        if (student == null) {
            throw ApiError.failed("该学生今天没有课程");
        }
        return Reply.of(signIn(student, Store.now())).message("signin".equals(attendtype) ? "签到成功" : "签退成功");
    }

    /**
     * Count-based clock-in: one hour of the student's course. A student with several courses and
     * no CourseId gets status 0002 and the course list to choose from.
     */
    static Object punchCard(Request req) {
        Store store = req.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.where("trainstudents", "studentid", req.str("StudentId"))) {
            if ("1".equals(Store.text(s, "type")) && (req.str("CourseId").isEmpty() || req.str("CourseId").equals(Store.text(s, "courseid")))) {
                rows.add(s);
            }
        }
        if (rows.isEmpty()) {
            throw ApiError.failed("该学生没有按次课程");
        }
        JsonObject data = new JsonObject();
        JsonArray courses = new JsonArray();
        for (JsonObject s : rows) {
            courses.add(pick(s, "courseid", "coursename"));
        }
        data.add("datalist", courses);
        JsonObject info = new JsonObject();
        info.addProperty("F_Id", Store.text(rows.get(0), "studentid"));
        info.addProperty("truename", Store.text(rows.get(0), "studentname"));
        info.addProperty("sex", Store.text(rows.get(0), "sex"));
        info.addProperty("mobile", Store.text(rows.get(0), "mobile"));
        info.addProperty("facehead", Store.text(rows.get(0), "facehead"));
        data.add("studentinfo", info);
        if (rows.size() > 1) {
            return Reply.of(data).status("0002").message("请选择打卡课程");
        }
        JsonObject s = rows.get(0);
        int done = (int) Double.parseDouble("0" + Store.text(s, "completehours"));
        if (done >= (int) Double.parseDouble("0" + Store.text(s, "totalhours"))) {
            throw ApiError.failed("该课程课时已用完");
        }
        s.addProperty("completehours", done + 1);
        JsonObject p = new JsonObject();
        p.addProperty("F_Id", store.newId());
        p.addProperty("studentid", Store.text(s, "studentid"));
        p.addProperty("courseid", Store.text(s, "courseid"));
        p.addProperty("truename", Store.text(s, "studentname"));
        p.addProperty("sex", Store.text(s, "sex"));
        p.addProperty("coursename", Store.text(s, "coursename"));
        p.addProperty("facehead", Store.text(s, "facehead"));
        p.addProperty("punchdate", Store.now());
        store.insert("coursepunches", p);
        return Reply.of(data).message("打卡成功");
    }

    static Object manualPunch(Request req) {
        Store store = req.store();
        String classid = req.str("ClassId");
        String day = req.str("DayDate");
        JsonArray out = new JsonArray();
        for (String id : req.str("StudentId").split(",")) {
            JsonObject student = null;
            for (JsonObject s : store.where("trainstudents", "studentid", id)) {
                if (classid.equals(Store.text(s, "classid"))) {
                    student = s;
                }
            }
            if (student == null) {
                throw ApiError.failed("该学生不在此班级");
            }
            if (!signed(store, classid, day, id, "signin")) {
                sign(store, classid, day, id, "signin");
            }
            out.add(signIn(student, Store.now()));
        }
        JsonObject data = new JsonObject();
        data.add("datalist", out);
        return Reply.of(data).message("打卡成功");
    }

    // ---- statistics ----

    static Object appClassList(Request req) {
        String day = req.str("DayDate");
        List<JsonObject> classes = Lists.eq(req.store().table("trainclasses"), "parentid", trainId(req));
        List<JsonObject> out = new ArrayList<>();
        JsonArray marks = new JsonArray();
        List<String> marked = new ArrayList<>();
        for (JsonObject c : Lists.search(classes, req.str("ClassName"), "name")) {
            int done = 0;
            JsonObject today = null;
            for (JsonElement e : c.getAsJsonArray("schedulelist")) {
                JsonObject s = e.getAsJsonObject();
                String d = Store.text(s, "daydate");
                if (d.compareTo(day) <= 0) {
                    done++;
                }
                if (d.equals(day)) {
                    today = s;
                }
                if (!marked.contains(d)) {
                    marked.add(d);
                    JsonObject m = new JsonObject();
                    m.addProperty("daydate", d);
                    marks.add(m);
                }
            }
            if (today != null) {
                JsonObject o = pick(c, "classid", "name", "coursename", "teachername", "totalhours");
                o.addProperty("begintime", Store.text(today, "begintime"));
                o.addProperty("endtime", Store.text(today, "endtime"));
                o.addProperty("havahours", done);
                out.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("calendardata", marks);
        return Lists.page(out, req, data);
    }

    static Object classSignDetail(Request req) {
        Store store = req.store();
        String classid = req.str("ClassId");
        String day = req.str("DayDate");
        String type = req.str("AttendType", "signin");
        JsonObject c = classOf(req, classid);
        JsonArray have = new JsonArray();
        JsonArray none = new JsonArray();
        for (JsonObject s : Lists.eq(store.table("trainstudents"), "classid", classid)) {
            if (!"0".equals(Store.text(s, "type"))) {
                continue;
            }
            String punchdate = "";
            for (JsonObject sign : store.where("classsigns", "classid", classid)) {
                if (day.equals(Store.text(sign, "daydate")) && Store.text(s, "studentid").equals(Store.text(sign, "studentid"))
                        && type.equals(Store.text(sign, "attendtype"))) {
                    punchdate = Store.text(sign, "punchdate");
                }
            }
            (punchdate.isEmpty() ? none : have).add(signIn(s, punchdate));
        }
        JsonObject info = new JsonObject();
        info.addProperty("name", Store.text(c, "name"));
        info.addProperty("classsignmember", have.size());
        info.addProperty("classtotalmember", have.size() + none.size());
        for (JsonElement e : c.getAsJsonArray("schedulelist")) {
            if (day.equals(Store.text(e.getAsJsonObject(), "daydate"))) {
                info.addProperty("begintime", Store.text(e.getAsJsonObject(), "begintime"));
                info.addProperty("endtime", Store.text(e.getAsJsonObject(), "endtime"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("classinfo", info);
        data.add("havesign", have);
        data.add("nosign", none);
        return data;
    }

    static Object coursePunchList(Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : students(req)) {
            if ("1".equals(Store.text(s, "type"))) {
                JsonObject o = pick(s, "studentid", "courseid", "coursename", "facehead", "completehours", "totalhours");
                o.addProperty("truename", Store.text(s, "studentname"));
                out.add(o);
            }
        }
        return Lists.page(out, req);
    }

    static Object punchCardRecord(Request req) {
        List<JsonObject> rows = Lists.eq(req.store().where("coursepunches", "studentid", req.str("StudentId")), "courseid", req.str("CourseId"));
        return Lists.page(Lists.sort(rows, "punchdate", true), req);
    }

    // ---- recharge ----

    static Object rechargeCard(Request req) {
        Store store = req.store();
        JsonObject pack = store.find("rechargepackages", "F_Id", req.str("packageid"));
        if (pack == null) {
            throw ApiError.failed("请选择充值套餐");
        }
        JsonObject order = new JsonObject();
        order.addProperty("F_Id", store.newId());
        order.addProperty("orderno", "CZ" + System.currentTimeMillis() + store.next());
        order.addProperty("trainid", trainId(req));
        order.addProperty("mobile", req.str("mobile"));
        order.addProperty("packageid", Store.text(pack, "F_Id"));
        order.addProperty("ordername", Store.text(pack, "title"));
        order.addProperty("actualpay", Store.text(pack, "discountprice"));
        order.addProperty("paydate", "");
        store.insert("rechargeorders", order);
        return pick(order, "orderno", "actualpay");
    }

    /** The organisation's paid recharge orders (an order stays unpaid until a payment succeeds). */
    static Object rechargeRecord(Request req) {
        List<JsonObject> rows = Lists.eq(req.store().table("rechargeorders"), "trainid", trainId(req));
        rows.removeIf(o -> Store.text(o, "paydate").isEmpty());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Lists.sort(rows, "paydate", true)) {
            out.add(pick(o, "F_Id", "orderno", "ordername", "actualpay", "paydate"));
        }
        return Lists.page(out, req);
    }

    // ---- the face cloud (bare answers, error_code 0 on success) ----

    private static JsonObject faceError(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_msg", msg);
        return o;
    }

    static Object faceToken(Request req) {
        // Any non-empty client id and secret get a token here, unlike Baidu's OAuth service, which
        // answers invalid_client for credentials it does not know.
        if (req.str("client_id").isEmpty() || req.str("client_secret").isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "invalid_client");
            return Reply.raw(o);
        }
        JsonObject t = new JsonObject();
        t.addProperty("access_token", "face-token-" + req.store().next());
        req.store().insert("facetokens", t);
        JsonObject o = t.deepCopy();
        // Tokens stored here never lapse, even though expires_in gives 2592000 seconds (30 days),
        // while Baidu's tokens stop working once that time is up.
        o.addProperty("expires_in", 2592000);
        return Reply.raw(o);
    }

    /** The error of a call without a valid token or group, else null. */
    private static JsonObject faceCheck(Request req, String group) {
        if (req.store().find("facetokens", "access_token", req.str("access_token")) == null) {
            return faceError(110, "Access token invalid or no longer valid");
        }
        if (group.isEmpty()) {
            return faceError(222201, "param[group_id] format error");
        }
        return null;
    }

    static Object faceAdd(Request req) {
        JsonObject err = faceCheck(req, req.str("group_id"));
        // Any non-empty image string is stored as a face, while Baidu's service checks the image
        // and refuses one in which it finds no face.
        if (err == null && req.str("image").isEmpty()) {
            err = faceError(222203, "image check fail");
        }
        if (err != null) {
            return Reply.raw(err);
        }
        JsonObject face = new JsonObject();
        face.addProperty("group_id", req.str("group_id"));
        face.addProperty("user_id", req.str("user_id"));
        face.addProperty("image", req.str("image"));
        face.addProperty("face_token", "face-" + req.store().next());
        req.store().insert("faces", face);
        JsonObject o = faceError(0, "SUCCESS");
        JsonObject result = new JsonObject();
        result.addProperty("face_token", Store.text(face, "face_token"));
        o.add("result", result);
        return Reply.raw(o);
    }

    static Object faceSearch(Request req) {
        String group = req.str("group_id_list");
        JsonObject err = faceCheck(req, group);
        if (err != null) {
            return Reply.raw(err);
        }
        List<String> groups = Arrays.asList(group.split(","));
        for (JsonObject f : req.store().table("faces")) {
            if (groups.contains(Store.text(f, "group_id")) && !req.str("image").isEmpty()
                    && req.str("image").equals(Store.text(f, "image"))) {
                JsonObject user = new JsonObject();
                user.addProperty("group_id", Store.text(f, "group_id"));
                user.addProperty("user_id", Store.text(f, "user_id"));
                user.addProperty("user_info", "");
                // The score is always 100 in this stub, while Baidu reports how similar the found
                // face is.
                user.addProperty("score", 100.0);
                JsonArray users = new JsonArray();
                users.add(user);
                JsonObject result = new JsonObject();
                result.addProperty("face_token", Store.text(f, "face_token"));
                result.add("user_list", users);
                JsonObject o = faceError(0, "SUCCESS");
                o.add("result", result);
                return Reply.raw(o);
            }
        }
        return Reply.raw(faceError(222207, "match user is not found"));
    }

    static Object faceDelete(Request req) {
        JsonObject err = faceCheck(req, req.str("group_id"));
        if (err != null) {
            return Reply.raw(err);
        }
        boolean removed = req.store().table("faces").removeIf(f -> Store.text(f, "group_id").equals(req.str("group_id"))
                && Store.text(f, "user_id").equals(req.str("user_id")));
        return Reply.raw(removed ? faceError(0, "SUCCESS") : faceError(223103, "user is not exist"));
    }
}
