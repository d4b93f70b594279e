package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's backend (stubs/server): the family circle (家长圈) and the calls it shares
 * with questions and answers: Family/GetFamilyCycleList, SaveFamilyCycle, GetFamilyCycleDetail,
 * DelFamilyCycle, GetShareList, GetCommentList, GetPraiseList, SaveComment, family/DeleteComment,
 * SavePraise, SaveFollow, SaveShare. Seeded from data/moments.json.
 *
 * <p>Tables (other areas may read them):
 * <ul>
 * <li>"moments": F_Id, F_CreatorUserId (a users F_Id), content, address, periodcode (the school's
 * ObjectCode when posted from a school, else "08"), schoolid, source (school name), topic (1 =
 * recommended), pics (array of picture URLs), publishdate.</li>
 * <li>"comments": F_Id, parentid (the moment or answer commented on), typecode ("01" moment,
 * "06" answer), topcommmentid (the top comment a reply belongs to, "" for a top comment),
 * commmentid (the comment a reply answers), receiveby (its author), commentby (user F_Id),
 * content, commentdate. A reply (TypeCode "03") takes parentid/typecode of the comment it answers.</li>
 * <li>"praises" (likes of moments, agrees of answers) and "follows" (users, topics, questions):
 * toggle pairs {user, id, date, objectcode, typecode} keyed by the liked/followed id.</li>
 * <li>"shares": F_Id, parentid (shared content id, "" for the app), typecode (its ObjectCode),
 * sharetype (ShareSDK platform name), shareby (user F_Id), title, contenttype, sharedate.</li>
 * <li>"sharemedals" (seeded): a medal given on the user's Nth share (count, rankname, rankcolor,
 * rankicon, brankicon); "usermedals": medals won {user, rankid, rankname, rankicon, rankcolor...},
 * shown as a moment author's Rank.</li>
 * </ul>
 * {@link #momentItem} builds the feed row of a moment for a viewer (the MomentBean of
 * entity.MomentListBean), for other lists that show moments.
 */
public class MomentEndpoints implements Endpoints {

    @Override
    public void register(Registry r) {
        r.on("Family/GetFamilyCycleList", MomentEndpoints::list);
        r.on("Family/SaveFamilyCycle", MomentEndpoints::save);
        r.on("Family/GetFamilyCycleDetail", MomentEndpoints::detail);
        r.on("Family/DelFamilyCycle", MomentEndpoints::delete);
        r.on("Family/GetShareList", MomentEndpoints::shareList);
        r.on("Family/GetCommentList", MomentEndpoints::commentList);
        r.on("Family/GetPraiseList", MomentEndpoints::praiseList);
        r.on("Family/SaveComment", MomentEndpoints::saveComment);
        r.on("family/DeleteComment", MomentEndpoints::deleteComment);
        r.on("Family/SavePraise", MomentEndpoints::savePraise);
        r.on("Family/SaveFollow", MomentEndpoints::saveFollow);
        r.on("Family/SaveShare", MomentEndpoints::saveShare);
    }

    // ---- moments ----

    /** The feed, newest first, paged by CurrentPage/PageSize. */
    static Object list(Request req) {
        Store store = req.store();
        JsonObject viewer = req.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : newestFirst(store.table("moments"))) {
            rows.add(momentItem(store, m, viewer));
        }
        return Lists.page(rows, req);
    }

    /** Moments newest first; of two with the same date, the one saved later first. */
    static List<JsonObject> newestFirst(List<JsonObject> moments) {
        List<JsonObject> copy = new ArrayList<>(moments);
        Collections.reverse(copy);
        return Lists.sort(copy, "publishdate", true);
    }

    /** A moment as the feed shows it to the viewer (null viewer: not signed in). */
    public static JsonObject momentItem(Store store, JsonObject moment, JsonObject viewer) {
        String id = Store.text(moment, "F_Id");
        JsonObject author = store.byId("users", Store.text(moment, "F_CreatorUserId"));
        String viewerId = viewer == null ? "" : Store.text(viewer, "F_Id");
        JsonObject item = new JsonObject();
        item.addProperty("F_id", id);
        item.addProperty("F_CreatorUserId", Store.text(moment, "F_CreatorUserId"));
        item.addProperty("typecode", "02");
        item.addProperty("contenttype", Store.text(moment, "contenttype"));
        item.addProperty("content", Store.text(moment, "content"));
        item.add("pic", pics(moment));
        item.addProperty("nickname", author == null ? "" : Store.text(author, "nickname"));
        item.addProperty("headpic", author == null ? "" : Store.text(author, "headpic"));
        item.addProperty("mobile", author == null ? "" : Store.text(author, "mobile"));
        item.addProperty("publishdate", Store.text(moment, "publishdate"));
        item.addProperty("address", Store.text(moment, "address"));
        item.addProperty("periodcode", Store.text(moment, "periodcode"));
        item.addProperty("praise", store.count("praises", id));
        item.addProperty("comment", store.where("comments", "parentid", id).size());
        item.addProperty("share", store.where("shares", "parentid", id).size());
        item.addProperty("ispraise", store.isOn("praises", viewerId, id) ? "1" : "0");
        item.addProperty("isfollow", store.isOn("follows", viewerId, Store.text(moment, "F_CreatorUserId")) ? "1" : "0");
        item.addProperty("topic", intOf(moment, "topic"));
        item.addProperty("authentication", author == null ? 0 : intOf(author, "authentication"));
        item.add("Rank", Store.array(store.where("usermedals", "user", Store.text(moment, "F_CreatorUserId"))));
        return item;
    }

    private static JsonArray pics(JsonObject moment) {
        JsonArray out = new JsonArray();
        JsonElement list = moment.get("pics");
        if (list != null && list.isJsonArray()) {
            for (JsonElement url : list.getAsJsonArray()) {
                JsonObject pic = new JsonObject();
                pic.addProperty("filename", url.getAsString());
                out.add(pic);
            }
        }
        return out;
    }

    private static int intOf(JsonObject record, String field) {
        try {
            return (int) Double.parseDouble(Store.text(record, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Posts a moment of the caller: text and/or pictures (image parts), the POI address and the
     * school it is about. Nothing at all to post is refused.
     */
    static Object save(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        String content = req.str("Content").trim();
        if (content.isEmpty() && req.uploads().isEmpty()) {
            throw ApiError.failed("请填写内容");
        }
        if (req.uploads().size() > 9) {
            throw ApiError.failed("最多上传9张图片");
        }
        JsonArray pics = new JsonArray();
        for (Request.Upload upload : req.uploads()) {
            pics.add(store.saveUpload(upload));
        }
        JsonObject moment = new JsonObject();
        moment.addProperty("F_CreatorUserId", Store.text(user, "F_Id"));
        moment.addProperty("content", content);
        moment.addProperty("address", req.str("Address"));
        moment.addProperty("periodcode", req.has("ObjectCode") ? req.str("ObjectCode") : "08");
        moment.addProperty("schoolid", req.str("Id"));
        moment.addProperty("source", req.str("Source"));
        moment.addProperty("topic", 0);
        moment.add("pics", pics);
        moment.addProperty("publishdate", Store.now());
        store.insert("moments", moment);
        return null;
    }

    /** One moment: the header (baseinfo) and its pictures. */
    static Object detail(Request req) {
        Store store = req.store();
        JsonObject moment = store.byId("moments", req.str("Id"));
        if (moment == null) {
            throw ApiError.failed("该动态已删除");
        }
        JsonObject item = momentItem(store, moment, req.user());
        JsonObject base = new JsonObject();
        base.addProperty("F_Id", Store.text(item, "F_id"));
        for (String f : new String[]{"nickname", "headpic", "mobile", "F_CreatorUserId", "publishdate", "content",
                "address", "ispraise"}) {
            base.add(f, item.get(f));
        }
        for (String f : new String[]{"praise", "share", "comment", "topic", "authentication"}) {
            base.add(f, item.get(f));
        }
        base.addProperty("isFollw", "1".equals(Store.text(item, "isfollow")));
        JsonObject data = new JsonObject();
        data.add("baseinfo", base);
        data.add("pic", item.get("pic"));
        return data;
    }

    /** Deletes one of the caller's own moments with its comments, likes and shares. */
    static Object delete(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        String id = req.str("F_Id");
        JsonObject moment = store.byId("moments", id);
        if (moment == null) {
            throw ApiError.failed("该动态已删除");
        }
        if (!Store.text(moment, "F_CreatorUserId").equals(Store.text(user, "F_Id"))) {
            throw ApiError.failed("只能删除自己的动态");
        }
        store.remove("moments", id);
        store.table("comments").removeAll(store.where("comments", "parentid", id));
        store.table("praises").removeAll(store.where("praises", "id", id));
        store.table("shares").removeAll(store.where("shares", "parentid", id));
        return null;
    }

    // ---- reposts, comments, likes of one moment (Id) ----

    private static final String[][] PLATFORMS = {
            {"Wechat", "微信"}, {"WechatMoments", "朋友圈"}, {"QQ", "QQ"}, {"SinaWeibo", "微博"}};

    static String platformName(String shareType) {
        for (String[] p : PLATFORMS) {
            if (p[0].equalsIgnoreCase(shareType)) {
                return p[1];
            }
        }
        return shareType;
    }

    static Object shareList(Request req) {
        Store store = req.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : Lists.sort(store.where("shares", "parentid", req.str("Id")), "sharedate", true)) {
            JsonObject by = store.byId("users", Store.text(s, "shareby"));
            JsonObject row = new JsonObject();
            row.addProperty("F_Id", Store.text(s, "F_Id"));
            row.addProperty("parentid", Store.text(s, "parentid"));
            row.addProperty("typecode", Store.text(s, "sharetype"));
            row.addProperty("typename", platformName(Store.text(s, "sharetype")));
            row.addProperty("shareby", Store.text(s, "shareby"));
            row.addProperty("content", Store.text(s, "title"));
            row.addProperty("sharedate", Store.text(s, "sharedate"));
            row.addProperty("name", Store.text(s, "title"));
            row.addProperty("sharebynickname", by == null ? "" : Store.text(by, "nickname"));
            row.addProperty("sharebyheadpic", by == null ? "" : Store.text(by, "headpic"));
            rows.add(row);
        }
        return Lists.page(rows, req);
    }

    /** Top comments of the moment or answer (newest first), each with its replies (oldest first). */
    static Object commentList(Request req) {
        return Lists.page(commentTree(req.store(), req.str("Id")), req);
    }

    /** The rows of commentList: {main: the top comment, list: its replies}. */
    static List<JsonObject> commentTree(Store store, String id) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = store.where("comments", "parentid", id);
        List<JsonObject> tops = new ArrayList<>();
        for (JsonObject c : all) {
            if (Store.text(c, "topcommmentid").isEmpty()) {
                tops.add(c);
            }
        }
        Collections.reverse(tops);
        for (JsonObject top : Lists.sort(tops, "commentdate", true)) {
            JsonObject row = new JsonObject();
            row.add("main", commentRow(store, top, 1));
            JsonArray replies = new JsonArray();
            for (JsonObject reply : Lists.sort(store.where("comments", "topcommmentid", Store.text(top, "F_Id")), "commentdate", false)) {
                replies.add(commentRow(store, reply, 2));
            }
            row.add("list", replies);
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject commentRow(Store store, JsonObject c, int level) {
        JsonObject by = store.byId("users", Store.text(c, "commentby"));
        JsonObject row = new JsonObject();
        row.addProperty("F_Id", Store.text(c, "F_Id"));
        row.addProperty("parentid", Store.text(c, "parentid"));
        row.addProperty("objectcode", Store.text(c, "typecode"));
        row.addProperty("typecode", Store.text(c, "typecode"));
        row.addProperty("commentby", Store.text(c, "commentby"));
        row.addProperty("userid", Store.text(c, "commentby"));
        row.addProperty("nickname", by == null ? "" : Store.text(by, "nickname"));
        row.addProperty("headpic", by == null ? "" : Store.text(by, "headpic"));
        row.addProperty("content", Store.text(c, "content"));
        row.addProperty("commentdate", Store.text(c, "commentdate"));
        row.addProperty("level", level);
        row.addProperty("commmentid", Store.text(c, "commmentid"));
        row.addProperty("topcommmentid", Store.text(c, "topcommmentid"));
        row.addProperty("name", by == null ? "" : Store.text(by, "nickname"));
        row.addProperty("commentbynickname", by == null ? "" : Store.text(by, "nickname"));
        row.addProperty("commentbyheadpic", by == null ? "" : Store.text(by, "headpic"));
        row.addProperty("commentbymobile", by == null ? "" : Store.text(by, "mobile"));
        if (level > 1) {
            JsonObject to = store.byId("users", Store.text(c, "receiveby"));
            row.addProperty("receivebyname", to == null ? "" : Store.text(to, "nickname"));
            row.addProperty("receivebymobile", to == null ? "" : Store.text(to, "mobile"));
        }
        return row;
    }

    /** Who liked the moment (or agreed with the answer), newest first. */
    static Object praiseList(Request req) {
        Store store = req.store();
        String id = req.str("Id");
        JsonObject moment = store.byId("moments", id);
        JsonObject owner = moment == null ? null : store.byId("users", Store.text(moment, "F_CreatorUserId"));
        List<JsonObject> likes = new ArrayList<>(store.where("praises", "id", id));
        Collections.reverse(likes);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : Lists.sort(likes, "date", true)) {
            JsonObject by = store.byId("users", Store.text(p, "user"));
            JsonObject row = new JsonObject();
            row.addProperty("F_Id", Store.text(p, "user") + "-" + id);
            row.addProperty("commentby", Store.text(p, "user"));
            row.addProperty("commentdate", Store.text(p, "date"));
            row.addProperty("commentbynickname", by == null ? "" : Store.text(by, "nickname"));
            row.addProperty("commentbyheadpic", by == null ? "" : Store.text(by, "headpic"));
            row.addProperty("commentbymobile", by == null ? "" : Store.text(by, "mobile"));
            row.addProperty("receivebyname", owner == null ? "" : Store.text(owner, "nickname"));
            row.addProperty("receivebymobile", owner == null ? "" : Store.text(owner, "mobile"));
            row.addProperty("receivebyheadpic", owner == null ? "" : Store.text(owner, "headpic"));
            rows.add(row);
        }
        return Lists.page(rows, req);
    }

    /**
     * A comment by the caller: TypeCode "01" on the moment Id, "06" on the answer Id, "03" a reply
     * to the comment Id (kept under that comment's top comment).
     */
    static Object saveComment(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        String content = req.str("Content").trim();
        String type = req.str("TypeCode");
        String id = req.str("Id");
        if (content.isEmpty()) {
            throw ApiError.failed("请输入评论内容");
        }
        JsonObject c = new JsonObject();
        if ("03".equals(type)) {
            JsonObject target = store.byId("comments", id);
            if (target == null) {
                throw ApiError.failed("该评论已删除");
            }
            String top = Store.text(target, "topcommmentid");
            c.addProperty("parentid", Store.text(target, "parentid"));
            c.addProperty("typecode", Store.text(target, "typecode"));
            c.addProperty("topcommmentid", top.isEmpty() ? id : top);
            c.addProperty("commmentid", id);
            c.addProperty("receiveby", Store.text(target, "commentby"));
        } else if ("01".equals(type) || "06".equals(type)) {
            if ("01".equals(type) && store.byId("moments", id) == null) {
                throw ApiError.failed("该动态已删除");
            }
            if (id.isEmpty()) {
                throw ApiError.failed("评论对象为空");
            }
            c.addProperty("parentid", id);
            c.addProperty("typecode", type);
            c.addProperty("topcommmentid", "");
            c.addProperty("commmentid", "");
            c.addProperty("receiveby", "");
        } else {
            throw ApiError.failed("评论类型错误");
        }
        c.addProperty("commentby", Store.text(user, "F_Id"));
        c.addProperty("content", content);
        c.addProperty("commentdate", Store.now());
        store.insert("comments", c);
        return null;
    }

    /** Deletes one of the caller's own comments; a top comment takes its replies along. */
    static Object deleteComment(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        String id = req.str("Id");
        JsonObject c = store.byId("comments", id);
        if (c == null) {
            throw ApiError.failed("该评论已删除");
        }
        if (!Store.text(c, "commentby").equals(Store.text(user, "F_Id"))) {
            throw ApiError.failed("只能删除自己的评论");
        }
        store.remove("comments", id);
        store.table("comments").removeAll(store.where("comments", "topcommmentid", id));
        return null;
    }

    // ---- toggles and shares ----

    /** Like / unlike the moment (or agree with the answer) Id: the same call toggles. */
    static Object savePraise(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        String id = req.str("Id");
        if (id.isEmpty()) {
            throw ApiError.failed("点赞对象为空");
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("objectcode", req.str("ObjectCode"));
        extra.addProperty("typecode", req.str("TypeCode"));
        boolean on = store.toggle("praises", Store.text(user, "F_Id"), id, extra);
        return Reply.of(null).message(on ? "点赞成功" : "取消点赞");
    }

    /** Follow / unfollow the user, topic or question Id: the same call toggles. */
    static Object saveFollow(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        String id = req.str("Id");
        if (id.isEmpty()) {
            throw ApiError.failed("关注对象为空");
        }
        if (id.equals(Store.text(user, "F_Id"))) {
            throw ApiError.failed("不能关注自己");
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("objectcode", req.str("ObjectCode"));
        extra.addProperty("typecode", req.str("TypeCode"));
        boolean on = store.toggle("follows", Store.text(user, "F_Id"), id, extra);
        return Reply.of(null).message(on ? "关注成功" : "取消关注");
    }

    /**
     * Records a share made through ShareSDK (ContentType "01" a page with id, "02" the app) and
     * answers the share task; on the share count that a seeded medal names, the medal is won and
     * the answer carries it (brankicon).
     */
    static Object saveShare(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        if (user == null) {
            user = store.find("users", "mobile", req.str("mobile"));
        }
        if (user == null) {
            throw new ApiError(ApiError.TOKEN_FAILURE, "请先登录");
        }
        String userId = Store.text(user, "F_Id");
        JsonObject share = new JsonObject();
        share.addProperty("parentid", "02".equals(req.str("ContentType")) ? "" : req.str("id"));
        share.addProperty("typecode", req.str("ObjectCode"));
        share.addProperty("sharetype", req.str("ShareType"));
        share.addProperty("contenttype", req.str("ContentType"));
        share.addProperty("shareby", userId);
        share.addProperty("title", req.str("Title"));
        share.addProperty("sharedate", Store.now());
        store.insert("shares", share);

        int count = store.where("shares", "shareby", userId).size();
        return taskTitle(store, userId, Store.text(share, "F_Id"), Store.text(share, "parentid"), count, "share", "分享");
    }

    /**
     * The task answer (TitleBean) on the caller's count-th record (id) of a task ("share", "answer"): its
     * score is the setting taskcode + "Score"; on the count that a medal of the seeded table
     * taskcode + "medals" names, the medal is won and the answer carries it (brankicon).
     */
    static JsonObject taskTitle(Store store, String userId, String id, String parentId, int count, String taskcode, String taskname) {
        JsonObject title = new JsonObject();
        title.addProperty("F_Id", id);
        title.addProperty("parentid", parentId);
        title.addProperty("taskcode", taskcode);
        title.addProperty("taskname", taskname);
        title.addProperty("des", "已" + taskname + count + "次");
        JsonElement score = store.setting(taskcode + "Score");
        title.addProperty("score", score == null ? "" : score.getAsString());
        for (JsonObject medal : store.table(taskcode + "medals")) {
            if (intOf(medal, "count") == count && store.find("usermedals", "rankid", userKey(userId, medal)) == null) {
                JsonObject won = new JsonObject();
                won.addProperty("F_Id", store.newId());
                won.addProperty("user", userId);
                won.addProperty("rankid", userKey(userId, medal));
                won.addProperty("parentid", Store.text(medal, "F_Id"));
                won.addProperty("rankname", Store.text(medal, "rankname"));
                won.addProperty("rankcolor", Store.text(medal, "rankcolor"));
                won.addProperty("rankicon", Store.text(medal, "rankicon"));
                won.addProperty("des", Store.text(medal, "des"));
                won.addProperty("taskname", taskname);
                store.table("usermedals").add(won);
                title.addProperty("rankname", Store.text(medal, "rankname"));
                title.addProperty("rankcolor", Store.text(medal, "rankcolor"));
                title.addProperty("rankicon", Store.text(medal, "rankicon"));
                title.addProperty("brankicon", Store.text(medal, "brankicon"));
            }
        }
        return title;
    }

    private static String userKey(String userId, JsonObject medal) {
        return userId + "/" + Store.text(medal, "F_Id");
    }
}
