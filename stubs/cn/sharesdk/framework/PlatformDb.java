/*
 * Stand-in for ShareSDK's PlatformDb (Mob ShareSDK, not served): the signed-in account kept for
 * one platform (platform name, user id, nickname), set by the Platform stand-in's showUser.
 */
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformDb {
    private final String platformName;
    private String userId;
    private String userName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    synchronized void signIn(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    synchronized void clear() {
        userId = null;
        userName = null;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized String exportData() {
        JSONObject data = new JSONObject();
        try {
            data.put("platform", platformName);
            data.put("userID", userId);
            data.put("nickname", userName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data.toString();
    }
}
