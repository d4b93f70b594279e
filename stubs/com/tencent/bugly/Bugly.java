/*
 * Stand-in for Bugly (Tencent crash reporting and upgrade, stand-in recommended: the served jar
 * fails bytecode verification on JDK 17, and its host can't be had here). No crash is reported;
 * init only keeps the application context for the upgrade check's message.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    static Context context;

    public static void init(Context ctx, String appId, boolean debug) {
        context = ctx.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return context;
    }
}
