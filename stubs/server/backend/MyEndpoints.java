package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's backend (stubs/server): the My tab and personal pages — profile
 * (My/MyInfo with the medals won, My/SaveMyInfo, My/SaveBackgroundPic), a person's homepage
 * (Family/GetHomePage, My/MyDynamicList, My/GetPublishAskList, My/GetAskReplyList, my/GetRankDetails), what the
 * caller follows and keeps (My/MyFollowList, MyAskFollowList, MyTopicFollowList, MyStoreList,
 * Family/SaveStore), messages (My/ReceiveCommentList, ReceivePraiseList, ReceiveFollowList,
 * GetSystemNoticeList), data-error reports (My/SaveErrorData), invite records
 * (Train/GetInviteRecordList) and course sign-in records (Train/GetMyCourseSignInList).
 * Seeded from data/my.json.
 *
 * <p>Reads the tables of other areas: "users" (its own fields here: sex, backgroundpic),
 * "moments", "comments", "praises", "follows", "usermedals" (MomentEndpoints), "questions",
 * "answers", "topics" (QuestionEndpoints), "schools" and "communities" (SchoolEndpoints),
 * "trains" (HomeEndpoints), "trainstudents", "classsigns" and "coursepunches"
 * (AttendanceEndpoints). Its own tables:
 * <ul>
 * <li>"stores": favourites, toggle pairs {user, id, date, objectcode, typecode}.</li>
 * <li>"notices": system notices {F_Id, user (a users F_Id, "" = everyone), taskcode, taskname,
 * message, adddate, url, skiptype, isskip, headpic, businessid}.</li>
 * <li>"errordata": reports {F_Id, user, mobile, content, pics, F_CreatorTime}.</li>
 * </ul>
 */
public class MyEndpoints implements Endpoints {

    @Override
    public void register(Registry r) {
        r.on("My/MyInfo", MyEndpoints::myInfo);
        r.on("My/SaveMyInfo", MyEndpoints::saveMyInfo);
        r.on("My/SaveBackgroundPic", MyEndpoints::saveBackgroundPic);
        r.on("Family/GetHomePage", req -> homePage(req, req.str("UserId")));
        r.on("My/MyDynamicList", req -> homePage(req, Store.text(req.requireUser(), "F_Id")));
        r.on("My/GetPublishAskList", MyEndpoints::publishAskList);
        r.on("My/GetAskReplyList", MyEndpoints::askReplyList);
        r.on("my/GetRankDetails", MyEndpoints::rankDetails);
        r.on("My/MyFollowList", MyEndpoints::followList);
        r.on("My/MyAskFollowList", MyEndpoints::askFollowList);
        r.on("My/MyTopicFollowList", MyEndpoints::topicFollowList);
        r.on("My/MyStoreList", MyEndpoints::storeList);
        r.on("Family/SaveStore", MyEndpoints::saveStore);
        r.on("My/ReceiveCommentList", MyEndpoints::receiveCommentList);
        r.on("My/ReceivePraiseList", MyEndpoints::receivePraiseList);
        r.on("My/ReceiveFollowList", MyEndpoints::receiveFollowList);
        r.on("My/GetSystemNoticeList", MyEndpoints::systemNoticeList);
        r.on("My/SaveErrorData", MyEndpoints::saveErrorData);
        r.on("Train/GetInviteRecordList", MyEndpoints::inviteRecordList);
        r.on("Train/GetMyCourseSignInList", MyEndpoints::courseSignInList);
    }

    // ---- profile ----

    /** The caller as User, with "rank": the medals the caller has won. */
    static Object myInfo(Request req) {
        JsonObject user = req.requireUser();
        JsonObject view = UserEndpoints.publicView(user);
        view.add("rank", Store.array(req.store().where("usermedals", "user", Store.text(user, "F_Id"))));
        return view;
    }

    /**
     * Saves NickName (required), Sex (男/女, kept when empty), Birthday (kept when empty) and the
     * head picture (an image part, kept when none); answers the updated User.
     */
    static Object saveMyInfo(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        String nickName = req.str("NickName").trim();
        String sex = req.str("Sex").trim();
        if (nickName.isEmpty()) {
            throw ApiError.failed("请输入昵称");
        }
        if (!sex.isEmpty() && !sex.equals("男") && !sex.equals("女")) {
            throw ApiError.failed("性别错误");
        }
        user.addProperty("nickname", nickName);
        if (!sex.isEmpty()) {
            user.addProperty("sex", sex);
        }
        if (req.has("Birthday")) {
            user.addProperty("birthday", req.str("Birthday").trim());
        }
        if (!req.uploads().isEmpty()) {
            user.addProperty("headpic", store.saveUpload(req.uploads().get(0)));
        }
        return Reply.of(myInfo(req)).message("保存成功");
    }

    /** The caller's homepage background: the image part (required). */
    static Object saveBackgroundPic(Request req) {
        JsonObject user = req.requireUser();
        if (req.uploads().isEmpty()) {
            throw ApiError.failed("请选择图片");
        }
        user.addProperty("backgroundpic", req.store().saveUpload(req.uploads().get(0)));
        return null;
    }

    // ---- a person's homepage ----

    /**
     * DynamicListBean of a user (UserId; the caller for My/MyDynamicList) for the viewer: baseinfo (profile, follow counts, whether the
     * viewer follows this person, medals) and the person's moments, newest first, paged.
     */
    static Object homePage(Request req, String userId) {
        Store store = req.store();
        JsonObject viewer = req.user();
        JsonObject person = store.byId("users", userId);
        if (person == null) {
            throw ApiError.failed("该用户不存在");
        }
        String id = Store.text(person, "F_Id");
        String viewerId = viewer == null ? "" : Store.text(viewer, "F_Id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : MomentEndpoints.newestFirst(store.where("moments", "F_CreatorUserId", id))) {
            rows.add(MomentEndpoints.momentItem(store, m, viewer));
        }
        JsonObject info = new JsonObject();
        info.addProperty("F_Id", id);
        info.addProperty("nickname", Store.text(person, "nickname"));
        info.addProperty("sex", Store.text(person, "sex"));
        info.addProperty("headpic", Store.text(person, "headpic"));
        info.addProperty("backgroundpic", Store.text(person, "backgroundpic"));
        info.addProperty("FollowCounts", followsOf(store, id).size());
        info.addProperty("ReceiveFollowCounts", store.count("follows", id));
        info.addProperty("isfollow", store.isOn("follows", viewerId, id));
        info.addProperty("totalCount", rows.size());
        info.add("Rank", Store.array(store.where("usermedals", "user", id)));
        JsonObject data = new JsonObject();
        data.add("baseinfo", info);
        return Lists.page(rows, req, data);
    }

    /** The questions UserId asked, newest first. */
    static Object publishAskList(Request req) {
        Store store = req.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : QuestionEndpoints.newestFirst(store.where("questions", "F_CreatorUserId", userIdOf(req)))) {
            rows.add(QuestionEndpoints.questionRow(store, q, req.user()));
        }
        return Lists.page(rows, req);
    }

    /** The answers UserId gave, newest first, each with its question's title. */
    static Object askReplyList(Request req) {
        Store store = req.store();
        List<JsonObject> answers = new ArrayList<>(store.where("answers", "F_CreatorUserId", userIdOf(req)));
        Collections.reverse(answers);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Lists.sort(answers, "F_CreatorTime", true)) {
            rows.add(QuestionEndpoints.answerRow(store, a, store.byId("questions", Store.text(a, "F_AId"))));
        }
        return Lists.page(rows, req);
    }

    /** UserId when given, else the caller. */
    private static String userIdOf(Request req) {
        if (req.has("UserId")) {
            return req.str("UserId");
        }
        return Store.text(req.requireUser(), "F_Id");
    }

    /**
     * MedalListBean of a won medal (Id = its rankid): name, icon, colour, description, and the
     * score its task gives (setting shareScore or answerScore).
     */
    static Object rankDetails(Request req) {
        Store store = req.store();
        JsonObject won = store.find("usermedals", "rankid", req.str("Id"));
        if (won == null) {
            throw ApiError.failed("勋章不存在");
        }
        JsonObject rank = new JsonObject();
        for (String f : new String[]{"F_Id", "taskname", "rankname", "des", "rankicon", "rankcolor"}) {
            rank.addProperty(f, Store.text(won, f));
        }
        String score = Store.text(won, "score");
        if (score.isEmpty()) {
            String setting = "回答".equals(Store.text(won, "taskname")) ? "answerScore" : "shareScore";
            score = store.setting(setting) == null ? "" : store.setting(setting).getAsString();
        }
        rank.addProperty("score", score);
        JsonObject data = new JsonObject();
        data.add("rank", rank);
        return data;
    }

    // ---- follows and favourites ----

    /** The follows of a user other than topics and questions: people, schools, organisations. */
    private static List<JsonObject> followsOf(Store store, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : store.where("follows", "user", userId)) {
            String type = Store.text(f, "typecode");
            if (!type.equals("04") && !type.equals("05") && !Store.text(f, "objectcode").equals("16")) {
                out.add(f);
            }
        }
        return out;
    }

    /** Newest first by the toggle date (of equal dates, the later saved first). */
    private static List<JsonObject> newestByDate(List<JsonObject> records) {
        List<JsonObject> copy = new ArrayList<>(records);
        Collections.reverse(copy);
        return Lists.sort(copy, "date", true);
    }

    /**
     * A followed or kept target: a person (objectcode "08": nickname, head, mobile) or a
     * school, organisation or community (its name and logo, the code as recorded).
     */
    private static JsonObject target(Store store, JsonObject pair) {
        String id = Store.text(pair, "id");
        JsonObject row = new JsonObject();
        row.addProperty("parentid", id);
        JsonObject person = store.byId("users", id);
        if (person != null) {
            row.addProperty("objectcode", "08");
            row.addProperty("objectname", "用户");
            row.addProperty("name", Store.text(person, "nickname"));
            row.addProperty("receivebyname", Store.text(person, "nickname"));
            row.addProperty("receivebyheadpic", Store.text(person, "headpic"));
            row.addProperty("receivebymobile", Store.text(person, "mobile"));
            return row;
        }
        JsonObject place = store.byId("schools", id);
        if (place == null) {
            place = store.byId("trains", id);
        }
        if (place == null) {
            place = store.byId("communities", id);
        }
        String name = place == null ? "" : Store.text(place, "name");
        String logo = place == null ? "" : Store.text(place, "logo");
        if (name.isEmpty() && place != null) {
            name = Store.text(place, "trainname");
        }
        row.addProperty("objectcode", Store.text(pair, "objectcode"));
        row.addProperty("objectname", "学校");
        row.addProperty("name", name);
        row.addProperty("receivebyname", name);
        row.addProperty("receivebyheadpic", logo);
        row.addProperty("receivebymobile", "");
        return row;
    }

    /** ConcernManListBean: the people, schools and organisations the caller follows. */
    static Object followList(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : newestByDate(followsOf(store, Store.text(user, "F_Id")))) {
            JsonObject row = target(store, f);
            row.addProperty("F_Id", Store.text(f, "id"));
            row.addProperty("followby", Store.text(user, "F_Id"));
            row.addProperty("followdate", Store.text(f, "date"));
            row.addProperty("typecode", Store.text(f, "typecode"));
            row.addProperty("isfollow", "1");
            rows.add(row);
        }
        return Lists.page(rows, req);
    }

    /** The follows of the given typecode ("05" questions, "04" topics) by UserId or the caller. */
    private static List<JsonObject> followsOfType(Request req, String typecode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : req.store().where("follows", "user", userIdOf(req))) {
            if (typecode.equals(Store.text(f, "typecode"))) {
                out.add(f);
            }
        }
        return newestByDate(out);
    }

    /** ConcernQuestListBean: the questions followed, each with its answer and follower counts. */
    static Object askFollowList(Request req) {
        Store store = req.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : followsOfType(req, "05")) {
            JsonObject q = store.byId("questions", Store.text(f, "id"));
            if (q != null) {
                JsonObject row = new JsonObject();
                row.addProperty("F_Id", Store.text(q, "F_Id"));
                row.addProperty("title", Store.text(q, "title"));
                row.addProperty("F_CreatorTime", Store.text(q, "F_CreatorTime"));
                row.addProperty("replycount", store.where("answers", "F_AId", Store.text(q, "F_Id")).size());
                row.addProperty("followcount", store.count("follows", Store.text(q, "F_Id")));
                rows.add(row);
            }
        }
        return Lists.page(rows, req);
    }

    /** SubjectLsitBean: the topics followed. */
    static Object topicFollowList(Request req) {
        Store store = req.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : followsOfType(req, "04")) {
            JsonObject topic = store.byId("topics", Store.text(f, "id"));
            if (topic != null) {
                rows.add(QuestionEndpoints.topicRow(store, topic, req.user()));
            }
        }
        return Lists.page(rows, req);
    }

    /** MyCollegeListBean: what the caller keeps (schools, organisations...). */
    static Object storeList(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : newestByDate(store.where("stores", "user", Store.text(user, "F_Id")))) {
            JsonObject row = target(store, s);
            row.addProperty("F_Id", Store.text(s, "id"));
            row.addProperty("storeby", Store.text(user, "F_Id"));
            row.addProperty("storedate", Store.text(s, "date"));
            row.addProperty("storebynickname", Store.text(user, "nickname"));
            row.addProperty("storebyheadpic", Store.text(user, "headpic"));
            rows.add(row);
        }
        return Lists.page(rows, req);
    }

    /** Keep / stop keeping Id: the same call toggles. */
    static Object saveStore(Request req) {
        JsonObject user = req.requireUser();
        String id = req.str("Id");
        if (id.isEmpty()) {
            throw ApiError.failed("收藏对象为空");
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("objectcode", req.str("ObjectCode"));
        extra.addProperty("typecode", req.str("TypeCode"));
        boolean on = req.store().toggle("stores", Store.text(user, "F_Id"), id, extra);
        return Reply.of(null).message(on ? "收藏成功" : "取消收藏");
    }

    // ---- messages ----

    /** What a moment or an answer is, for message rows: {objectcode, objectname, name, owner}. */
    private static JsonObject content(Store store, String id) {
        JsonObject moment = store.byId("moments", id);
        JsonObject out = new JsonObject();
        if (moment != null) {
            out.addProperty("objectcode", "08");
            out.addProperty("objectname", "动态");
            out.addProperty("name", Store.text(moment, "content"));
            out.addProperty("owner", Store.text(moment, "F_CreatorUserId"));
            return out;
        }
        JsonObject answer = store.byId("answers", id);
        if (answer != null) {
            out.addProperty("objectcode", "16");
            out.addProperty("objectname", "回答");
            out.addProperty("name", Store.text(answer, "content"));
            out.addProperty("owner", Store.text(answer, "F_CreatorUserId"));
            return out;
        }
        return null;
    }

    /** The rows of a received-message list, made for the caller (user, its F_Id me). */
    private interface MessageRows {
        List<JsonObject> rows(Store store, JsonObject user, String me);
    }

    /**
     * A page of messages to the caller: each row gets its sender (the user named by its field
     * prefix + "by": nickname, headpic, mobile) and its receiver, the caller.
     */
    private static Object messages(Request req, String prefix, MessageRows kind) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        List<JsonObject> rows = kind.rows(store, user, Store.text(user, "F_Id"));
        for (JsonObject row : rows) {
            JsonObject u = store.byId("users", Store.text(row, prefix + "by"));
            row.addProperty(prefix + "bynickname", u == null ? "" : Store.text(u, "nickname"));
            row.addProperty(prefix + "byheadpic", u == null ? "" : Store.text(u, "headpic"));
            row.addProperty(prefix + "bymobile", u == null ? "" : Store.text(u, "mobile"));
            row.addProperty("receivebyname", Store.text(user, "nickname"));
            row.addProperty("receivebyheadpic", Store.text(user, "headpic"));
            row.addProperty("receivebymobile", Store.text(user, "mobile"));
        }
        return Lists.page(rows, req);
    }

    /**
     * ReceiveCommentListBean: comments others made on the caller's moments and answers, and
     * replies to the caller's comments, newest first.
     */
    static Object receiveCommentList(Request req) {
        return messages(req, "comment", (store, user, me) -> {
            List<JsonObject> comments = new ArrayList<>(store.table("comments"));
            Collections.reverse(comments);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Lists.sort(comments, "commentdate", true)) {
                String author = Store.text(c, "commentby");
                JsonObject about = content(store, Store.text(c, "parentid"));
                if (author.equals(me) || about == null) {
                    continue;
                }
                boolean reply = !Store.text(c, "commmentid").isEmpty();
                JsonObject answered = reply ? store.byId("comments", Store.text(c, "commmentid")) : null;
                if (reply ? !Store.text(c, "receiveby").equals(me) : !Store.text(about, "owner").equals(me)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String f : new String[]{"F_Id", "parentid", "commentby", "content", "commentdate", "receiveby", "commmentid", "topcommmentid"}) {
                    row.addProperty(f, Store.text(c, f));
                }
                row.addProperty("objectcode", Store.text(about, "objectcode"));
                row.addProperty("objectname", reply ? "评论" : Store.text(about, "objectname"));
                row.addProperty("typecode", reply ? "03" : Store.text(c, "typecode"));
                row.addProperty("typename", reply ? "回复" : "评论");
                row.addProperty("name", reply && answered != null ? Store.text(answered, "content") : Store.text(about, "name"));
                rows.add(row);
            }
            return rows;
        });
    }

    /** ReceivePraiseListBean: likes of the caller's moments and agrees of its answers, newest first. */
    static Object receivePraiseList(Request req) {
        return messages(req, "comment", (store, user, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : newestByDate(store.table("praises"))) {
                JsonObject about = content(store, Store.text(p, "id"));
                String liker = Store.text(p, "user");
                if (about == null || liker.equals(me) || !Store.text(about, "owner").equals(me)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("F_Id", Store.text(p, "id") + "/" + liker);
                row.addProperty("parentid", Store.text(p, "id"));
                row.addProperty("objectcode", Store.text(about, "objectcode"));
                row.addProperty("objectname", Store.text(about, "objectname"));
                row.addProperty("typecode", Store.text(p, "typecode"));
                row.addProperty("typename", "赞");
                row.addProperty("commentby", liker);
                row.addProperty("commentdate", Store.text(p, "date"));
                row.addProperty("receiveby", me);
                row.addProperty("name", Store.text(about, "name"));
                rows.add(row);
            }
            return rows;
        });
    }

    /** ReceiveFollowListBean: who follows the caller, newest first, and whether it follows back. */
    static Object receiveFollowList(Request req) {
        return messages(req, "follow", (store, user, me) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : newestByDate(store.where("follows", "id", me))) {
                String follower = Store.text(f, "user");
                JsonObject row = new JsonObject();
                row.addProperty("F_Id", me + "/" + follower);
                row.addProperty("parentid", me);
                row.addProperty("followby", follower);
                row.addProperty("followdate", Store.text(f, "date"));
                row.addProperty("objectcode", Store.text(f, "objectcode"));
                row.addProperty("objectname", "用户");
                row.addProperty("name", Store.text(user, "nickname"));
                row.addProperty("isfollow", store.isOn("follows", me, follower) ? "1" : "0");
                rows.add(row);
            }
            return rows;
        });
    }

    /** NoticeListBean: the notices for the caller and for everyone, newest first. */
    static Object systemNoticeList(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        String me = Store.text(user, "F_Id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : store.table("notices")) {
            String to = Store.text(n, "user");
            if (to.isEmpty() || to.equals(me)) {
                rows.add(Store.without(n, "user"));
            }
        }
        Collections.reverse(rows);
        return Lists.page(Lists.sort(rows, "adddate", true), req);
    }

    // ---- data-error reports ----

    /** A report of text and/or pictures (image parts); nothing at all is refused. */
    static Object saveErrorData(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        String content = req.str("Content").trim();
        if (content.isEmpty() && req.uploads().isEmpty()) {
            throw ApiError.failed("请填写内容");
        }
        JsonArray pics = new JsonArray();
        for (Request.Upload upload : req.uploads()) {
            pics.add(store.saveUpload(upload));
        }
        JsonObject report = new JsonObject();
        report.addProperty("user", user == null ? "" : Store.text(user, "F_Id"));
        report.addProperty("mobile", user == null ? req.str("Mobile") : Store.text(user, "mobile"));
        report.addProperty("content", content);
        report.add("pics", pics);
        store.insert("errordata", report);
        return Reply.of(null).message("提交成功");
    }

    // ---- invites and course sign-ins ----

    /** True when the record's date (its first 10 characters) lies in [begin, end]; "" = open. */
    private static boolean inRange(String date, String begin, String end) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return (begin.isEmpty() || day.compareTo(begin) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    /**
     * InvitedRecordListBean: the users who registered with the caller's invite code between
     * BeginDate and EndDate (yyyy-MM-dd, both ends included, empty = open), newest first;
     * baseinfo.totaluser counts them.
     */
    static Object inviteRecordList(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        String code = Store.text(user, "promocode");
        String begin = req.str("BeginDate").trim();
        String end = req.str("EndDate").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.where("users", "promocodeby", code)) {
            String date = Store.text(u, "F_CreatorTime");
            if (code.isEmpty() || !inRange(date, begin, end)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("nickname", Store.text(u, "nickname"));
            row.addProperty("mobile", Store.text(u, "mobile"));
            row.addProperty("usertypename", Store.text(u, "usertypename"));
            row.addProperty("registerdate", date);
            row.addProperty("promocode", Store.text(u, "promocode"));
            row.addProperty("usernum", store.where("users", "promocodeby", Store.text(u, "promocode")).size());
            rows.add(row);
        }
        Collections.reverse(rows);
        rows = Lists.sort(rows, "registerdate", true);
        JsonObject info = new JsonObject();
        info.addProperty("totaluser", rows.size());
        JsonObject data = new JsonObject();
        data.add("baseinfo", info);
        return Lists.page(rows, req, data);
    }

    /**
     * CourseCardRecordListBean: the clock-ins (AttendanceEndpoints' "classsigns" sign-ins and
     * "coursepunches") of the students whose own or relation's mobile is the caller's, with their
     * organisation, course and class, punched between BeginDate and EndDate (as for the invite
     * records), newest first.
     */
    static Object courseSignInList(Request req) {
        Store store = req.store();
        String mobile = Store.text(req.requireUser(), "mobile");
        String begin = req.str("BeginDate").trim();
        String end = req.str("EndDate").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sign : store.table("classsigns")) {
            if ("signin".equals(Store.text(sign, "attendtype"))) {
                JsonObject student = enrolment(store, sign, "classid", mobile);
                if (student != null) {
                    rows.add(signInRow(store, student, sign, Store.text(student, "classname")));
                }
            }
        }
        for (JsonObject punch : store.table("coursepunches")) {
            JsonObject student = enrolment(store, punch, "courseid", mobile);
            if (student != null) {
                rows.add(signInRow(store, student, punch, ""));
            }
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject row : rows) {
            if (inRange(Store.text(row, "punchdate"), begin, end)) {
                shown.add(row);
            }
        }
        Collections.reverse(shown);
        return Lists.page(Lists.sort(shown, "punchdate", true), req);
    }

    /** The enrolment ("trainstudents") a clock-in belongs to, if it is one of the mobile's students. */
    private static JsonObject enrolment(Store store, JsonObject clock, String key, String mobile) {
        for (JsonObject s : store.where("trainstudents", "studentid", Store.text(clock, "studentid"))) {
            if (Store.text(s, key).equals(Store.text(clock, key))
                    && (mobile.equals(Store.text(s, "mobile")) || mobile.equals(Store.text(s, "relationmobile")))) {
                return s;
            }
        }
        return null;
    }

    private static JsonObject signInRow(Store store, JsonObject student, JsonObject clock, String classname) {
        JsonObject train = store.byId("trains", Store.text(student, "parentid"));
        JsonObject row = new JsonObject();
        row.addProperty("F_Id", Store.text(clock, "F_Id"));
        row.addProperty("studentid", Store.text(student, "studentid"));
        row.addProperty("truename", Store.text(student, "studentname"));
        row.addProperty("trainname", train == null ? "" : Store.text(train, "propertyname"));
        row.addProperty("coursename", Store.text(student, "coursename"));
        row.addProperty("classname", classname);
        row.addProperty("facehead", Store.text(student, "facehead"));
        row.addProperty("punchdate", Store.text(clock, "punchdate"));
        return row;
    }
}
