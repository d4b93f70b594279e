package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend (stubs/server): finishing a registration (area login/register).
 * user/GetRecommendUserList pages the registered users a new user may follow, the inviter
 * first; user/SaveUserInfo stores the role, nickname and avatar, records the follows (table
 * "follows": user = follower F_Id, id = followed F_Id, objectcode "08") and marks the
 * registration complete (F_EnabledMark).
 */
public class RegisterEndpoints implements Endpoints {

    @Override
    public void register(Registry r) {
        r.on("user/GetRecommendUserList", RegisterEndpoints::recommendUsers);
        r.on("user/SaveUserInfo", RegisterEndpoints::saveUserInfo);
    }

    /** Registered users other than the caller; the owner of InviteCode comes first. */
    static Object recommendUsers(Request req) {
        Store store = req.store();
        JsonObject me = req.user();
        String invite = req.str("InviteCode").trim();
        List<JsonObject> first = new ArrayList<>();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject u : store.table("users")) {
            if (u == me || !"true".equals(Store.text(u, "F_EnabledMark"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("F_Id", Store.text(u, "F_Id"));
            item.addProperty("mobile", Store.text(u, "mobile"));
            item.addProperty("nickname", Store.text(u, "nickname"));
            item.addProperty("headpic", Store.text(u, "headpic"));
            item.addProperty("usertypename", Store.text(u, "usertypename"));
            if (!invite.isEmpty() && invite.equals(Store.text(u, "promocode"))) {
                first.add(item);
            } else {
                rest.add(item);
            }
        }
        first.addAll(rest);
        return Lists.page(first, req);
    }

    static Object saveUserInfo(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        String mobile = req.str("Mobile").trim();
        if (!mobile.isEmpty() && !mobile.equals(Store.text(user, "mobile"))) {
            throw ApiError.failed("账号不一致");
        }
        String roleName = roleName(req.str("UserTypeCode").trim());
        if (roleName == null) {
            throw ApiError.failed("请选择角色");
        }
        String nickName = req.str("NickName").trim();
        if (nickName.isEmpty()) {
            throw ApiError.failed("请输入昵称");
        }
        List<JsonObject> followed = new ArrayList<>();
        for (String m : req.str("FollowByMobiles").split(",")) {
            JsonObject u = store.find("users", "mobile", m.trim());
            if (u != null && u != user && !followed.contains(u)) {
                followed.add(u);
            }
        }
        if (followed.size() < 2) {
            throw ApiError.failed("关注人数不能小于2个哦");
        }
        for (Request.Upload upload : req.uploads()) {
            if ("image".equals(upload.name)) {
                user.addProperty("headpic", store.saveUpload(upload));
            }
        }
        user.addProperty("usertypecode", req.str("UserTypeCode").trim());
        user.addProperty("usertypename", roleName);
        user.addProperty("nickname", nickName);
        String me = Store.text(user, "F_Id");
        for (JsonObject u : followed) {
            String id = Store.text(u, "F_Id");
            if (!store.isOn("follows", me, id)) {
                JsonObject extra = new JsonObject();
                extra.addProperty("objectcode", "08");
                store.toggle("follows", me, id, extra);
            }
        }
        user.addProperty("F_EnabledMark", true);
        return UserEndpoints.publicView(user);
    }

    /** 01 parent, 02 student, 03 teacher, 04 organisation. */
    static String roleName(String code) {
        switch (code) {
            case "01":
                return "家长";
            case "02":
                return "学生";
            case "03":
                return "老师";
            case "04":
                return "机构";
            default:
                return null;
        }
    }
}
