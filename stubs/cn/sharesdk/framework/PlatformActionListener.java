/*
 * Stand-in for ShareSDK's PlatformActionListener (Mob ShareSDK, not served): the answer to a
 * sign-in or share; the Platform stand-in answers onComplete on the main looper.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
