package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's backend (stubs/server): questions and answers (家校答), the familyask/*
 * calls: GetTopicList, GetMyTopicList, SaveTopicInfo, GetFamilyAskList, GetTopicAskList,
 * GetFamilyAskDetail, GetRelatedAskList, SaveFamilyAsk, SaveFamilyAnswer, GetFamilyAnswerDetail,
 * DelFamilyAsk, DelFamilyAnswer. Seeded from data/questions.json. Following a topic or question,
 * agreeing with an answer and commenting on it go through MomentEndpoints (Family/SaveFollow,
 * SavePraise, SaveComment with TypeCode "06"), whose tables "follows", "praises" and "comments"
 * are read here.
 *
 * <p>Tables (other areas may read them):
 * <ul>
 * <li>"topics": F_Id, name, headpic, content, isdefault (1 = offered to everyone as a tag),
 * orderby, F_CreatorUserId (who added it as a new tag, "" for the seeded ones).</li>
 * <li>"questions": F_Id, F_CreatorUserId (a users F_Id), title, content, topicid (CSV of topic
 * ids), pics (array of picture URLs), F_CreatorTime, F_LastModifyTime (its last answer).</li>
 * <li>"answers": F_Id, F_AId (the question), F_CreatorUserId, content, F_CreatorTime.</li>
 * <li>"answermedals" (seeded): a medal given on the user's Nth answer (count, rankname,
 * rankcolor, rankicon, brankicon, des), kept in MomentEndpoints' "usermedals".</li>
 * </ul>
 * {@link #questionRow}, {@link #answerRow} and {@link #topicRow} build the list rows of the app's
 * beans (QuestionBean, AskListBean, SubjectBean) for a viewer, for other lists that show them.
 */
public class QuestionEndpoints implements Endpoints {

    @Override
    public void register(Registry r) {
        r.on("familyask/GetTopicList", QuestionEndpoints::topicList);
        r.on("familyask/GetMyTopicList", QuestionEndpoints::myTopicList);
        r.on("familyask/SaveTopicInfo", QuestionEndpoints::saveTopic);
        r.on("familyask/GetFamilyAskList", QuestionEndpoints::askList);
        r.on("familyask/GetTopicAskList", QuestionEndpoints::topicAskList);
        r.on("familyask/GetFamilyAskDetail", QuestionEndpoints::askDetail);
        r.on("familyask/GetRelatedAskList", QuestionEndpoints::relatedList);
        r.on("familyask/SaveFamilyAsk", QuestionEndpoints::saveAsk);
        r.on("familyask/SaveFamilyAnswer", QuestionEndpoints::saveAnswer);
        r.on("familyask/GetFamilyAnswerDetail", QuestionEndpoints::answerDetail);
        r.on("familyask/DelFamilyAsk", QuestionEndpoints::deleteAsk);
        r.on("familyask/DelFamilyAnswer", QuestionEndpoints::deleteAnswer);
    }

    // ---- topics ----

    /** Topics in their order (orderby, then the older first), filtered by KeyWord on the name. */
    static List<JsonObject> topicsInOrder(List<JsonObject> topics) {
        return Lists.sort(Lists.sort(topics, "F_CreatorTime", false), "orderby", false);
    }

    /** All topics, paged (4 in the Q&A header, 16 on the topic list). */
    static Object topicList(Request req) {
        Store store = req.store();
        JsonObject viewer = req.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : topicsInOrder(Lists.search(store.table("topics"), req.str("KeyWord"), "name"))) {
            rows.add(topicRow(store, t, viewer));
        }
        return Lists.page(rows, req);
    }

    /** The tags the caller may put on a question: the default topics and those the caller added. */
    static Object myTopicList(Request req) {
        Store store = req.store();
        JsonObject viewer = req.user();
        String viewerId = viewer == null ? "" : Store.text(viewer, "F_Id");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : Lists.search(store.table("topics"), req.str("KeyWord"), "name")) {
            if ("1".equals(Store.text(t, "isdefault"))
                    || (!viewerId.isEmpty() && viewerId.equals(Store.text(t, "F_CreatorUserId")))) {
                mine.add(t);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : topicsInOrder(mine)) {
            rows.add(topicRow(store, t, viewer));
        }
        return Lists.page(rows, req);
    }

    /** A new tag of the caller (Name); a name that is already a topic is refused. */
    static Object saveTopic(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        String name = req.str("Name").trim();
        if (name.isEmpty()) {
            throw ApiError.failed("请输入标签名称");
        }
        if (store.find("topics", "name", name) != null) {
            throw ApiError.failed("该标签已存在");
        }
        JsonObject topic = new JsonObject();
        topic.addProperty("name", name);
        topic.addProperty("headpic", "");
        topic.addProperty("content", "");
        topic.addProperty("isdefault", 0);
        topic.addProperty("orderby", 999);
        topic.addProperty("F_CreatorUserId", Store.text(user, "F_Id"));
        store.insert("topics", topic);
        return Store.text(topic, "F_Id");
    }

    /** A topic as SubjectBean: followcount and the viewer's isfollow from table "follows". */
    public static JsonObject topicRow(Store store, JsonObject topic, JsonObject viewer) {
        String id = Store.text(topic, "F_Id");
        String viewerId = viewer == null ? "" : Store.text(viewer, "F_Id");
        JsonObject row = new JsonObject();
        row.addProperty("F_Id", id);
        row.addProperty("name", Store.text(topic, "name"));
        row.addProperty("headpic", Store.text(topic, "headpic"));
        row.addProperty("content", Store.text(topic, "content"));
        row.addProperty("followcount", String.valueOf(store.count("follows", id)));
        row.addProperty("isdefault", intOf(topic, "isdefault"));
        row.addProperty("orderby", intOf(topic, "orderby"));
        row.addProperty("isfollow", store.isOn("follows", viewerId, id) ? 1 : 0);
        return row;
    }

    // ---- questions ----

    /** Questions newest first; of two with the same time, the one saved later first. */
    static List<JsonObject> newestFirst(List<JsonObject> questions) {
        List<JsonObject> copy = new ArrayList<>(questions);
        Collections.reverse(copy);
        return Lists.sort(copy, "F_CreatorTime", true);
    }

    /** The Q&A feed: every question, newest first, each with its best answer. */
    static Object askList(Request req) {
        Store store = req.store();
        JsonObject viewer = req.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : newestFirst(store.table("questions"))) {
            rows.add(questionRow(store, q, viewer));
        }
        return Lists.page(rows, req);
    }

    /**
     * The questions of one topic (TopicId) with the topic itself. SortName: "" or F_AddTime newest
     * first, F_LastModifyTime latest answered first, prizesnum / commentsnum the best answer's
     * agrees / comments, most first.
     */
    static Object topicAskList(Request req) {
        Store store = req.store();
        JsonObject viewer = req.user();
        JsonObject topic = store.byId("topics", req.str("TopicId"));
        if (topic == null) {
            throw ApiError.failed("该话题不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : newestFirst(Lists.inList(store.table("questions"), "topicid", req.str("TopicId")))) {
            JsonObject row = questionRow(store, q, viewer);
            row.addProperty("F_LastModifyTime", lastModified(q));
            rows.add(row);
        }
        String sort = req.str("SortName");
        if ("F_LastModifyTime".equalsIgnoreCase(sort)) {
            rows = Lists.sort(rows, "F_LastModifyTime", true);
        } else if ("prizesnum".equalsIgnoreCase(sort) || "commentsnum".equalsIgnoreCase(sort)) {
            rows = Lists.sort(rows, sort.toLowerCase(), true);
        }
        JsonObject data = new JsonObject();
        data.add("topic", topicRow(store, topic, viewer));
        return Lists.page(rows, req, data);
    }

    private static String lastModified(JsonObject question) {
        String t = Store.text(question, "F_LastModifyTime");
        return t.isEmpty() ? Store.text(question, "F_CreatorTime") : t;
    }

    /**
     * A question as QuestionBean. nickname, headpic, content, prizesnum and commentsnum are those
     * of its best answer (most agrees, then the earliest), empty when it has none; fileurl is its
     * first picture.
     */
    public static JsonObject questionRow(Store store, JsonObject question, JsonObject viewer) {
        String id = Store.text(question, "F_Id");
        String viewerId = viewer == null ? "" : Store.text(viewer, "F_Id");
        JsonObject row = new JsonObject();
        row.addProperty("F_Id", id);
        row.addProperty("title", Store.text(question, "title"));
        row.addProperty("F_CreatorTime", Store.text(question, "F_CreatorTime"));
        List<JsonObject> answers = answersOf(store, id);
        JsonObject best = answers.isEmpty() ? null : answers.get(0);
        JsonObject by = best == null ? null : store.byId("users", Store.text(best, "F_CreatorUserId"));
        row.addProperty("nickname", by == null ? "" : Store.text(by, "nickname"));
        row.addProperty("headpic", by == null ? "" : Store.text(by, "headpic"));
        row.addProperty("content", best == null ? "" : Store.text(best, "content"));
        row.addProperty("prizesnum", best == null ? 0 : store.count("praises", Store.text(best, "F_Id")));
        row.addProperty("commentsnum", best == null ? 0 : store.where("comments", "parentid", Store.text(best, "F_Id")).size());
        JsonArray pics = pics(question);
        row.addProperty("fileurl", pics.size() == 0 ? "" : pics.get(0).getAsString());
        row.addProperty("replycount", answers.size());
        row.addProperty("followcount", store.count("follows", id));
        row.addProperty("isfollow", store.isOn("follows", viewerId, id) ? 1 : 0);
        row.addProperty("isdefault", 0);
        return row;
    }

    /** The answers of a question, most agreed first; of equal ones, the earlier first. */
    static List<JsonObject> answersOf(Store store, String questionId) {
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject a : Lists.sort(store.where("answers", "F_AId", questionId), "F_CreatorTime", false)) {
            JsonObject copy = a.deepCopy();
            copy.addProperty("prizesnum", store.count("praises", Store.text(a, "F_Id")));
            answers.add(copy);
        }
        return Lists.sort(answers, "prizesnum", true);
    }

    private static JsonArray pics(JsonObject question) {
        JsonElement list = question.get("pics");
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    /** Names of the question's topics, as a CSV parallel to its topicid (unknown ids left out). */
    private static String[] topicsOf(Store store, JsonObject question) {
        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        for (String tid : Store.text(question, "topicid").split(",")) {
            JsonObject t = store.byId("topics", tid.trim());
            if (t != null) {
                names.append(names.length() == 0 ? "" : ",").append(Store.text(t, "name"));
                ids.append(ids.length() == 0 ? "" : ",").append(tid.trim());
            }
        }
        return new String[]{names.toString(), ids.toString()};
    }

    /** One question (askinfo) and a page of its answers (datalist). */
    static Object askDetail(Request req) {
        Store store = req.store();
        JsonObject viewer = req.user();
        String viewerId = viewer == null ? "" : Store.text(viewer, "F_Id");
        JsonObject q = store.byId("questions", req.str("Id"));
        if (q == null) {
            throw ApiError.failed("该问题已删除");
        }
        String id = Store.text(q, "F_Id");
        JsonObject by = store.byId("users", Store.text(q, "F_CreatorUserId"));
        List<JsonObject> answers = answersOf(store, id);
        JsonObject info = new JsonObject();
        info.addProperty("F_Id", id);
        info.addProperty("title", Store.text(q, "title"));
        info.addProperty("content", Store.text(q, "content"));
        info.addProperty("userid", Store.text(q, "F_CreatorUserId"));
        info.addProperty("nickname", by == null ? "" : Store.text(by, "nickname"));
        info.addProperty("headpic", by == null ? "" : Store.text(by, "headpic"));
        info.addProperty("mobile", by == null ? "" : Store.text(by, "mobile"));
        info.addProperty("followcount", store.count("follows", id));
        info.addProperty("replycount", answers.size());
        info.addProperty("F_CreatorTime", Store.text(q, "F_CreatorTime"));
        JsonArray pic = new JsonArray();
        for (JsonElement url : pics(q)) {
            JsonObject p = new JsonObject();
            p.addProperty("filename", url.getAsString());
            pic.add(p);
        }
        info.add("pic", pic);
        String[] topics = topicsOf(store, q);
        info.addProperty("name", topics[0]);
        info.addProperty("topicid", topics[1]);
        info.addProperty("isfollow", store.isOn("follows", viewerId, id) ? 1 : 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : answers) {
            rows.add(answerRow(store, a, q));
        }
        JsonObject data = new JsonObject();
        data.add("askinfo", info);
        return Lists.page(rows, req, data);
    }

    /** An answer as AskListBean (with its question's title). */
    public static JsonObject answerRow(Store store, JsonObject answer, JsonObject question) {
        String id = Store.text(answer, "F_Id");
        JsonObject by = store.byId("users", Store.text(answer, "F_CreatorUserId"));
        JsonObject row = new JsonObject();
        row.addProperty("F_Id", id);
        row.addProperty("title", question == null ? "" : Store.text(question, "title"));
        row.addProperty("content", Store.text(answer, "content"));
        row.addProperty("nickname", by == null ? "" : Store.text(by, "nickname"));
        row.addProperty("headpic", by == null ? "" : Store.text(by, "headpic"));
        row.addProperty("F_CreatorTime", Store.text(answer, "F_CreatorTime"));
        row.addProperty("prizesnum", store.count("praises", id));
        row.addProperty("commentsnum", store.where("comments", "parentid", id).size());
        return row;
    }

    /** Other questions sharing a topic with Id: the most shared topics first, then the newest. */
    static Object relatedList(Request req) {
        Store store = req.store();
        JsonObject q = store.byId("questions", req.str("Id"));
        if (q == null) {
            throw ApiError.failed("该问题已删除");
        }
        List<String> own = new ArrayList<>();
        for (String t : Store.text(q, "topicid").split(",")) {
            if (!t.trim().isEmpty()) {
                own.add(t.trim());
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject other : newestFirst(store.table("questions"))) {
            if (other == q) {
                continue;
            }
            int shared = 0;
            for (String t : Store.text(other, "topicid").split(",")) {
                if (own.contains(t.trim())) {
                    shared++;
                }
            }
            if (shared > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("F_Id", Store.text(other, "F_Id"));
                row.addProperty("title", Store.text(other, "title"));
                row.addProperty("followcount", store.count("follows", Store.text(other, "F_Id")));
                row.addProperty("shared", shared);
                rows.add(row);
            }
        }
        return Lists.page(Lists.sort(rows, "shared", true), req);
    }

    /**
     * A question of the caller: title, Content, TopicId (CSV of known topics) and at most 9
     * pictures (image parts). Answers the new question's id.
     */
    static Object saveAsk(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        String title = req.str("title").trim();
        String content = req.str("Content").trim();
        if (title.isEmpty()) {
            throw ApiError.failed("请填写问题");
        }
        List<String> topicIds = new ArrayList<>();
        for (String t : req.str("TopicId").split(",")) {
            if (!t.trim().isEmpty()) {
                if (store.byId("topics", t.trim()) == null) {
                    throw ApiError.failed("标签不存在");
                }
                topicIds.add(t.trim());
            }
        }
        if (topicIds.isEmpty()) {
            throw ApiError.failed("请选择标签");
        }
        if (req.uploads().size() > 9) {
            throw ApiError.failed("最多上传9张图片");
        }
        JsonArray pics = new JsonArray();
        for (Request.Upload upload : req.uploads()) {
            pics.add(store.saveUpload(upload));
        }
        JsonObject q = new JsonObject();
        q.addProperty("F_CreatorUserId", Store.text(user, "F_Id"));
        q.addProperty("title", title);
        q.addProperty("content", content);
        q.addProperty("topicid", String.join(",", topicIds));
        q.add("pics", pics);
        q.addProperty("F_CreatorTime", Store.now());
        q.addProperty("F_LastModifyTime", Store.now());
        store.insert("questions", q);
        return Store.text(q, "F_Id");
    }

    /**
     * An answer of the caller (Content) to the question Id. Answers the answer task (TitleBean);
     * on the answer count that a seeded medal names, the medal is won and the answer carries it.
     */
    static Object saveAnswer(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        String content = req.str("Content").trim();
        JsonObject q = store.byId("questions", req.str("Id"));
        if (content.isEmpty()) {
            throw ApiError.failed("回答不能为空");
        }
        if (q == null) {
            throw ApiError.failed("该问题已删除");
        }
        String userId = Store.text(user, "F_Id");
        JsonObject a = new JsonObject();
        a.addProperty("F_AId", Store.text(q, "F_Id"));
        a.addProperty("F_CreatorUserId", userId);
        a.addProperty("content", content);
        a.addProperty("F_CreatorTime", Store.now());
        store.insert("answers", a);
        q.addProperty("F_LastModifyTime", Store.now());

        int count = store.where("answers", "F_CreatorUserId", userId).size();
        return MomentEndpoints.taskTitle(store, userId, Store.text(a, "F_Id"), Store.text(q, "F_Id"), count, "answer", "回答");
    }

    /**
     * One answer (replyinfo: the answer, its question and the viewer's agree) and a page of its
     * comments (datalist: main, newest first, with its replies in list, oldest first).
     */
    static Object answerDetail(Request req) {
        Store store = req.store();
        JsonObject viewer = req.user();
        String viewerId = viewer == null ? "" : Store.text(viewer, "F_Id");
        JsonObject a = store.byId("answers", req.str("Id"));
        if (a == null) {
            throw ApiError.failed("该回答已删除");
        }
        String id = Store.text(a, "F_Id");
        JsonObject q = store.byId("questions", Store.text(a, "F_AId"));
        if (q == null) {
            throw ApiError.failed("该问题已删除");
        }
        JsonObject by = store.byId("users", Store.text(a, "F_CreatorUserId"));
        JsonObject info = new JsonObject();
        info.addProperty("F_Id", id);
        info.addProperty("F_AId", Store.text(q, "F_Id"));
        info.addProperty("title", Store.text(q, "title"));
        info.addProperty("content", Store.text(a, "content"));
        info.addProperty("userid", Store.text(a, "F_CreatorUserId"));
        info.addProperty("nickname", by == null ? "" : Store.text(by, "nickname"));
        info.addProperty("headpic", by == null ? "" : Store.text(by, "headpic"));
        info.addProperty("followcount", store.count("follows", Store.text(q, "F_Id")));
        info.addProperty("replycount", store.where("answers", "F_AId", Store.text(q, "F_Id")).size());
        info.addProperty("publictime", Store.text(q, "F_CreatorTime"));
        info.addProperty("prizesnum", store.count("praises", id));
        info.addProperty("commentsnum", store.where("comments", "parentid", id).size());
        info.addProperty("isprize", store.isOn("praises", viewerId, id) ? 1 : 0);
        info.addProperty("F_CreatorTime", Store.text(a, "F_CreatorTime"));
        String[] topics = topicsOf(store, q);
        info.addProperty("name", topics[0]);
        info.addProperty("topicid", topics[1]);

        JsonObject data = new JsonObject();
        data.add("replyinfo", info);
        return Lists.page(MomentEndpoints.commentTree(store, id), req, data);
    }

    // ---- deleting (from the person page) ----

    /** Deletes one of the caller's own questions with its answers and their comments and agrees. */
    static Object deleteAsk(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        JsonObject q = store.byId("questions", req.str("Id"));
        if (q == null) {
            throw ApiError.failed("该问题已删除");
        }
        if (!Store.text(q, "F_CreatorUserId").equals(Store.text(user, "F_Id"))) {
            throw ApiError.failed("只能删除自己的问题");
        }
        for (JsonObject a : store.where("answers", "F_AId", Store.text(q, "F_Id"))) {
            removeAnswer(store, a);
        }
        store.remove("questions", Store.text(q, "F_Id"));
        store.table("follows").removeAll(store.where("follows", "id", Store.text(q, "F_Id")));
        return null;
    }

    /** Deletes one of the caller's own answers with its comments and agrees. */
    static Object deleteAnswer(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        JsonObject a = store.byId("answers", req.str("Id"));
        if (a == null) {
            throw ApiError.failed("该回答已删除");
        }
        if (!Store.text(a, "F_CreatorUserId").equals(Store.text(user, "F_Id"))) {
            throw ApiError.failed("只能删除自己的回答");
        }
        removeAnswer(store, a);
        return null;
    }

    private static void removeAnswer(Store store, JsonObject a) {
        String id = Store.text(a, "F_Id");
        store.remove("answers", id);
        store.table("comments").removeAll(store.where("comments", "parentid", id));
        store.table("praises").removeAll(store.where("praises", "id", id));
    }

    private static int intOf(JsonObject record, String field) {
        try {
            return (int) Double.parseDouble(Store.text(record, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
