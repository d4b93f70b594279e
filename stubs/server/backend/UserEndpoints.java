package backend;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for the app's backend (stubs/server): sign-in (User/UserSignIn). Users live in table
 * "users" (data/user.json): F_Id, F_CreatorUserId, mobile, nickname, headpic, promocode (own
 * invite code), promocodeby (inviter's code), usertypecode/usertypename, F_EnabledMark
 * (registration completed), uuid_wx/uuid_qq/uuid_xl (bound third-party accounts, left out while
 * unbound, as the app takes any id it is sent as bound), htoken.
 */
public class UserEndpoints implements Endpoints {

    @Override
    public void register(Registry r) {
        r.onWithoutLogin("User/UserSignIn", UserEndpoints::signIn);
    }

    /**
     * Phone sign-in finds or creates the user by mobile (a new user starts unregistered:
     * F_EnabledMark false); with thirdparty+uuid and a mobile it also binds that account; with
     * thirdparty+uuid alone it signs in the user bound to it (0003 when none). Each sign-in issues
     * a new token, returned as the envelope's htoken.
     */
    static Object signIn(Request req) {
        Store store = req.store();
        String mobile = req.str("mobile").trim();
        String platform = req.str("thirdparty").trim();
        String uuid = req.str("uuid").trim();
        String invite = req.str("invitecode").trim();

        if (mobile.isEmpty()) {
            if (platform.isEmpty() || uuid.isEmpty()) {
                throw new ApiError(ApiError.BAD_PHONE, "请输入正确的手机号码");
            }
            String field = uuidField(platform);
            JsonObject user = store.find("users", field, uuid);
            if (user == null) {
                throw new ApiError(ApiError.UUID_NOT_BOUND, "该账号未绑定手机号");
            }
            return issueToken(user, req);
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(ApiError.BAD_PHONE, "请输入正确的手机号码");
        }
        JsonObject user = store.find("users", "mobile", mobile);
        String field = null;
        if (!platform.isEmpty() || !uuid.isEmpty()) {
            field = uuidField(platform);
            if (uuid.isEmpty()) {
                throw new ApiError(ApiError.UUID_TYPE, "第三方账号标识为空");
            }
            JsonObject owner = store.find("users", field, uuid);
            String bound = user == null ? "" : Store.text(user, field);
            if ((owner != null && owner != user) || (!bound.isEmpty() && !bound.equals(uuid))) {
                throw new ApiError(ApiError.PHONE_BOUND, "该手机号码已被绑定");
            }
        }
        JsonObject inviter = null;
        if (!invite.isEmpty()) {
            inviter = store.find("users", "promocode", invite);
            if (inviter == null || inviter == user) {
                throw new ApiError(ApiError.INVITE_UNKNOWN, "邀请码不存在");
            }
            if (user != null && !Store.text(user, "promocodeby").isEmpty()) {
                throw new ApiError(ApiError.INVITE_USED, "邀请码已使用");
            }
        } else if (user == null && store.settingTrue("inviteCodeRequired")) {
            throw new ApiError(ApiError.INVITE_REQUIRED, "请输入邀请码");
        }
        if (user == null) {
            user = newUser(store, mobile, req.str("registerAddress"));
        }
        if (inviter != null) {
            user.addProperty("promocodeby", invite);
        }
        if (field != null) {
            user.addProperty(field, uuid);
        }
        return issueToken(user, req);
    }

    /** The column of a ShareSDK platform name (Wechat, QQ, SinaWeibo); 0002 for any other. */
    static String uuidField(String platform) {
        String p = platform.toLowerCase(Locale.ROOT);
        if (p.contains("wechat") || p.contains("weixin")) {
            return "uuid_wx";
        }
        if (p.contains("qq")) {
            return "uuid_qq";
        }
        if (p.contains("sina") || p.contains("weibo")) {
            return "uuid_xl";
        }
        throw new ApiError(ApiError.UUID_TYPE, "第三方类型错误");
    }

    static JsonObject newUser(Store store, String mobile, String address) {
        JsonObject user = new JsonObject();
        String id = store.newId();
        user.addProperty("F_Id", id);
        user.addProperty("F_CreatorUserId", id);
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("headpic", "");
        String code;
        do {
            code = Integer.toString(100000 + store.next() * 7919 % 900000);
        } while (store.find("users", "promocode", code) != null);
        user.addProperty("promocode", code);
        user.addProperty("promocodeby", "");
        user.addProperty("usertypecode", "");
        user.addProperty("usertypename", "");
        user.addProperty("F_EnabledMark", false);
        user.addProperty("registerAddress", address);
        return store.insert("users", user);
    }

    private static Reply issueToken(JsonObject user, Request req) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("htoken", token);
        user.addProperty("lastlogintime", Store.now());
        return Reply.of(publicView(user)).htoken(token).message("登录成功");
    }

    /** A user as the app's User bean receives it (no token). */
    public static JsonObject publicView(JsonObject user) {
        return Store.without(user, "htoken");
    }
}
