/*
 * Stand-in for MobSDK (Mob common SDK, not served; its hosts can't be had here). The ShareSDK and
 * MobPush stand-ins need no set-up, so init does nothing.
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
