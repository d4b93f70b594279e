/*
 * Signs the user out on this device and sends them to the login screen. It shows a toast, resets
 * the saved account fields in AccountPref, and clears the sticky User event before posting an
 * empty User. It then stops JPush and opens the login route in a new task.
 */
package huic.com.xcc.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;

import huic.com.xcc.entity.User;

import org.greenrobot.eventbus.EventBus;

public class LoginOutUtil {
    public static void toLoginOut(Context context) {
        toLoginOut(context, null);
    }

    public static void toLoginOut(Context context, String msg) {
        if (msg != null) {
            // A caller's message stays on screen longer than the default expiry message used when
            // msg is null.
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "您的登录状态失效，请重新登录", Toast.LENGTH_SHORT).show();
        }
        AccountPref.saveIsLogin(context, false);
        AccountPref.saveHToken(context, "");
        AccountPref.saveUserAccount(context, "");
        AccountPref.saveUserId(context, "");
        AccountPref.saveNickName(context, "注册/登录");
        AccountPref.saveHeadIcon(context, "");
        // The sticky User is removed first, so later subscribers do not receive the old user,
        // while the empty User tells current subscribers the account is gone.
        EventBus.getDefault().removeStickyEvent(User.class);
        EventBus.getDefault().post(new User());
        JPushInterface.stopPush(context);
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back cannot return to
        // signed-in screens.
        ARouter.getInstance().build("/main/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }
}
