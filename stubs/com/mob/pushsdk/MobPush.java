/*
 * Stand-in for MobPush (Mob push SDK, not served; its push host can't be had here). Nothing is
 * pushed: it only keeps whether push is stopped and the alias last set, for this process.
 */
package com.mob.pushsdk;

public class MobPush {
    private static boolean stopped;
    private static String alias;

    public static void stopPush() {
        stopped = true;
    }

    public static void restartPush() {
        stopped = false;
    }

    public static boolean isPushStopped() {
        return stopped;
    }

    public static void setAlias(String newAlias) {
        alias = newAlias;
    }
}
