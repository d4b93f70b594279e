/*
 * Stand-in for MobTools' UIHandler (Mob tools library, not served): hands a message to the
 * callback's handleMessage on the main looper, as the library does.
 */
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {
    public static boolean sendMessage(Message msg, Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback).sendMessage(msg);
    }
}
