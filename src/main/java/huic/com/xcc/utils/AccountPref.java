/*
 * Static getters and setters over a single SharedPreferences file named account, one key per
 * stored value. The methods that take a Context go through its application context, and the others
 * through App.getContext(), so both sets read and write the same file. Each save opens its own
 * editor and calls apply, so the new value can be read back at once while the disk write happens
 * in the background. A key never saved gives a fixed default: an empty string for text, false for
 * login and debug, true for push, and the default city code.
 */
package huic.com.xcc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import huic.com.xcc.core.App;

/**
 * 账号信息（SharedPreferences）。The calls without a Context use the application's.
 */
public class AccountPref {

    /**
     * Stored values are found by this file name; changing it makes every getter start again from
     * its defaults.
     */
    private static final String PREF_NAME = "account";

    /**
     * Keys are stored as written here; renaming one leaves its old value unread under the old key.
     */
    private static final String IS_LOGIN = "isLogin";
    private static final String H_TOKEN = "hToken";
    private static final String USER_ACCOUNT = "userAccount";
    private static final String USER_ID = "userId";
    private static final String NICK_NAME = "nickName";
    private static final String HEAD_ICON = "headIcon";
    private static final String IS_OPEN_PUSH = "isOpenPush";
    private static final String CITY_CODE = "cityCode";
    private static final String USER_ROLE_NAME = "userRoleName";
    private static final String USER_ROLE_CODE = "userRoleCode";
    private static final String INVITE_CODE = "inviteCode";
    private static final String INVITE_CODE_BY = "inviteCodeBy";
    private static final String IS_DEBUG = "isDebug";
    private static final String FACE_TOKEN = "faceToken";
    private static final String FACE_GROUP = "faceGroup";
    private static final String TRAIN_ID = "trainId";

    // 默认城市：南昌
    private static final String DEFAULT_CITY_CODE = "360100";

    private static SharedPreferences pref(Context context) {
        // Going through the application context means passing an Activity or any other Context
        // reaches the same file.
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences pref() {
        return pref(App.getContext());
    }

    private static void put(SharedPreferences pref, String key, String value) {
        // Separate saves are separate edits, so saving several values is not one atomic change.
        pref.edit().putString(key, value).apply();
    }

    private static void put(SharedPreferences pref, String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public static void saveIsLogin(Context context, boolean isLogin) {
        put(pref(context), IS_LOGIN, isLogin);
    }

    public static boolean getIsLogin(Context context) {
        // False until saveIsLogin(true) has been called.
        return pref(context).getBoolean(IS_LOGIN, false);
    }

    public static void saveHToken(Context context, String hToken) {
        put(pref(context), H_TOKEN, hToken);
    }

    public static String getHToken(Context context) {
        // An empty string is returned both when no token was saved and when an empty one was.
        return pref(context).getString(H_TOKEN, "");
    }

    public static void saveUserAccount(Context context, String account) {
        put(pref(context), USER_ACCOUNT, account);
    }

    public static String getUserAccount(Context context) {
        return pref(context).getString(USER_ACCOUNT, "");
    }

    public static void saveUserId(Context context, String userId) {
        put(pref(context), USER_ID, userId);
    }

    public static String getUserId(Context context) {
        return pref(context).getString(USER_ID, "");
    }

    public static void saveNickName(Context context, String nickName) {
        put(pref(context), NICK_NAME, nickName);
    }

    public static String getNickName(Context context) {
        return pref(context).getString(NICK_NAME, "");
    }

    public static void saveHeadIcon(Context context, String headIcon) {
        put(pref(context), HEAD_ICON, headIcon);
    }

    public static String getHeadIcon(Context context) {
        return pref(context).getString(HEAD_ICON, "");
    }

    public static void saveIsOpenPush(Context context, boolean isOpenPush) {
        put(pref(context), IS_OPEN_PUSH, isOpenPush);
    }

    public static boolean getIsOpenPush(Context context) {
        // Push counts as on until the user turns it off.
        return pref(context).getBoolean(IS_OPEN_PUSH, true);
    }

    public static String getCityCode(Context context) {
        // Falls back to the default city code when no city was stored.
        return pref(context).getString(CITY_CODE, DEFAULT_CITY_CODE);
    }

    public static void saveUserRoleName(String roleName) {
        put(pref(), USER_ROLE_NAME, roleName);
    }

    public static String getUserRoleName() {
        return pref().getString(USER_ROLE_NAME, "");
    }

    public static void saveUserRoleCode(String roleCode) {
        put(pref(), USER_ROLE_CODE, roleCode);
    }

    public static String getUserRoleCode() {
        return pref().getString(USER_ROLE_CODE, "");
    }

    public static void saveInviteCode(String inviteCode) {
        put(pref(), INVITE_CODE, inviteCode);
    }

    public static String getInviteCode() {
        return pref().getString(INVITE_CODE, "");
    }

    public static void saveInviteCodeBy(String inviteCodeBy) {
        put(pref(), INVITE_CODE_BY, inviteCodeBy);
    }

    public static String getInviteCodeBy() {
        return pref().getString(INVITE_CODE_BY, "");
    }

    public static void saveIsDebug(boolean isDebug) {
        put(pref(), IS_DEBUG, isDebug);
    }

    public static boolean getIsDebug() {
        // Debug stays off unless saveIsDebug(true) has been called.
        return pref().getBoolean(IS_DEBUG, false);
    }

    public static void saveFaceToken(String faceToken) {
        put(pref(), FACE_TOKEN, faceToken);
    }

    public static String getFaceToken() {
        // Empty when absent, like the other string getters here.
        return pref().getString(FACE_TOKEN, "");
    }

    public static void saveFaceGroup(String faceGroup) {
        put(pref(), FACE_GROUP, faceGroup);
    }

    public static String getFaceGroup() {
        return pref().getString(FACE_GROUP, "");
    }

    public static void saveTrainId(String trainId) {
        put(pref(), TRAIN_ID, trainId);
    }

    public static String getTrainId() {
        return pref().getString(TRAIN_ID, "");
    }
}
