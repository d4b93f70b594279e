/*
 * Stand-in for JPush's TagAliasCallback (JPush Android SDK, not served): the answer to an alias/tag
 * call; the JPushInterface stand-in always answers code 0 (success).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
