package huic.com.xcc.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.Screens;
import huic.com.xcc.utils.AccountPref;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helper of the login area: the server, routes, typing and the SMS code that was issued. */
public final class Auth {

    private Auth() {
    }

    public static void startServer() {
        BackendServer.start(0);
        System.setProperty("xcc.base.url", BackendServer.baseUrl());
    }

    /** Opens a route as the app does and starts the screen it leads to. */
    public static Activity open(String route) throws Exception {
        ARouter.getInstance().build(route).navigation();
        return next();
    }

    /** Starts the next screen the app asks for (letting calls and the clock run, at most 10 s). */
    public static Activity next() throws Exception {
        Intent intent = nextIntent();
        assertNotNull("no screen was started", intent);
        return Screens.start(intent);
    }

    /** The class name of the next screen the app asks for (at most 10 s), or null. */
    public static String nextScreen() throws Exception {
        Intent intent = nextIntent();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** True when the app asks for no further screen (checked after the answers have arrived). */
    public static boolean noNextScreen() throws Exception {
        return Screens.awaitStartedActivity(1000) == null;
    }

    /** The intent of the next screen the app asks for (at most 10 s), or null. */
    public static Intent nextIntent() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Screens.settle(100);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Lets the app and the network run until the condition holds (at most 10 s). */
    public static void until(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Screens.settle(100);
        }
    }

    /** Waits for a toast with this text. */
    public static void toast(String text) throws Exception {
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        view.performClick();
        Screens.settle(300);
    }

    /** Clicks the view showing exactly this text (a dialog's button, say). */
    public static void clickText(Activity activity, String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        view.performClick();
        Screens.settle(300);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The code the SMS stand-in last issued (and logged) for this phone. */
    public static String smsCode(String phone) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        for (int i = logs.size() - 1; i >= 0; i--) {
            String msg = logs.get(i).msg;
            if (msg.startsWith("code for " + phone + " ")) {
                return msg.substring(msg.lastIndexOf(' ') + 1);
            }
        }
        fail("no code was issued for " + phone);
        return null;
    }

    /** The server's record of a user. */
    public static JsonObject user(String mobile) {
        return BackendServer.store().find("users", "mobile", mobile);
    }

    /** The session a sign-in of a seeded user leaves behind. */
    public static void loggedIn(String mobile) {
        AccountPref.saveIsLogin(RuntimeEnvironment.getApplication(), true);
        AccountPref.saveUserAccount(RuntimeEnvironment.getApplication(), mobile);
        AccountPref.saveHToken(RuntimeEnvironment.getApplication(), Store.text(user(mobile), "htoken"));
    }
}
