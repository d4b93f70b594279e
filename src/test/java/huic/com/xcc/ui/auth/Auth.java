package huic.com.xcc.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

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

    /** Starts the next screen the app asks for (letting calls and the clock run until it does). */
    public static Activity next() throws Exception {
        return Screens.start(nextIntent());
    }

    /** The class name of the next screen the app asks for. */
    public static String nextScreen() throws Exception {
        return nextIntent().getComponent().getClassName();
    }

    /** True when the app has asked for no further screen (asked once the answer has shown). */
    public static boolean noNextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null;
    }

    /** The intent of the next screen the app asks for, waiting until it asks. */
    public static Intent nextIntent() throws Exception {
        Intent[] next = new Intent[1];
        until("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lets the app and the network run until the condition holds. */
    public static void until(String what, Callable<Boolean> condition) throws Exception {
        Screens.until(what, condition);
    }

    /**
     * Ends these screens as the system does when they close (a code's countdown stops with its
     * screen), so that none of them ticks into the next test.
     */
    public static void close(Activity... screens) {
        for (Activity screen : screens) {
            if (screen != null && !screen.isDestroyed()) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
            }
        }
    }

    /** Waits for a toast with this text. */
    public static void toast(String text) throws Exception {
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the field, as a user would, and types the text into it. */
    public static void type(Activity activity, int id, String text) throws Exception {
        Screens.tap(activity.findViewById(id));
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) throws Exception {
        Screens.tap(activity.findViewById(id));
    }

    /** Taps the view showing exactly this text (a dialog's button, say). */
    public static void clickText(Activity activity, String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        Screens.tap(view);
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

    /** The code the SMS stand-in last issued (and logged) for this phone, waiting until it has. */
    public static String smsCode(String phone) throws Exception {
        String[] code = new String[1];
        until("a code for " + phone, () -> (code[0] = loggedCode(phone)) != null);
        return code[0];
    }

    private static String loggedCode(String phone) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        for (int i = logs.size() - 1; i >= 0; i--) {
            String msg = logs.get(i).msg;
            if (msg.startsWith("code for " + phone + " ")) {
                return msg.substring(msg.lastIndexOf(' ') + 1);
            }
        }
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
