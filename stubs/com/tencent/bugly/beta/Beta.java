/*
 * Stand-in for Bugly's Beta upgrade module (Tencent Bugly, see Bugly.java): there is no upgrade
 * host, so a manual check always finds no upgrade and says so as Bugly does (a toast when Bugly
 * was initialised, a log line always).
 */
package com.tencent.bugly.beta;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {
    public static void checkUpgrade() {
        Log.i("Bugly", "upgrade check: no upgrade");
        Context context = Bugly.getApplicationContext();
        if (context != null) {
            Toast.makeText(context, "你已经是最新版了", Toast.LENGTH_SHORT).show();
        }
    }
}
