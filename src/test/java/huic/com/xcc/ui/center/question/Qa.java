package huic.com.xcc.ui.center.question;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.Screens;
import huic.com.xcc.utils.AccountPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test helper of the Q&A area: the server, the session, routes, and finding views by their text. */
final class Qa {

    static final String MAIN = "huic.com.xcc.ui.MainActivity";
    /** A screen tall enough that the lists lay out all their rows without scrolling. */
    static final String TALL = "w360dp-h2000dp";

    private Qa() {
    }

    static void startServer() {
        BackendServer.start(0);
        System.setProperty("xcc.base.url", BackendServer.baseUrl());
    }

    static Store store() {
        return BackendServer.store();
    }

    /** The session that a sign-in of the seeded user 13800000001 (u-0001) leaves behind. */
    static void loggedIn() {
        JsonObject user = store().find("users", "mobile", "13800000001");
        AccountPref.saveIsLogin(RuntimeEnvironment.getApplication(), true);
        AccountPref.saveUserAccount(RuntimeEnvironment.getApplication(), "13800000001");
        AccountPref.saveHToken(RuntimeEnvironment.getApplication(), Store.text(user, "htoken"));
        AccountPref.saveUserId(RuntimeEnvironment.getApplication(), Store.text(user, "F_Id"));
    }

    /** Opens a route (with an "Id" extra when given) as the app does; answers the screen it starts. */
    static Activity open(String route, String id) throws Exception {
        ARouter.getInstance().build(route).withString("Id", id).navigation();
        return next();
    }

    /** Starts the next screen the app asks for, as the system does. */
    static Activity next() throws Exception {
        return Screens.start(nextIntent());
    }

    /** The next screen the app asks for (class name and extras), without starting it. */
    static Intent nextIntent() throws Exception {
        Screens.until("a screen to be started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the screen shows all these texts. */
    static void shows(Activity activity, String... texts) throws Exception {
        Screens.until(java.util.Arrays.toString(texts) + " on " + activity, () -> Screens.visibleTexts(activity).containsAll(java.util.Arrays.asList(texts)));
    }

    static void assertNext(String className, String id) throws Exception {
        Intent intent = nextIntent();
        assertEquals(className, String.valueOf(intent.getComponent() == null ? intent : intent.getComponent().getClassName()));
        if (id != null) {
            assertEquals(id, intent.getStringExtra("Id"));
        }
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View view) throws Exception {
        Screens.tap(view);
    }

    static void click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    /** The shown view whose text is exactly this (popups included), or null. */
    static TextView withText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text, once it is laid out (a popup's button, say). */
    static void clickText(Activity activity, String text) throws Exception {
        Screens.until(text + " on " + activity, () -> withText(activity, text) != null && withText(activity, text).getHeight() > 0);
        click(withText(activity, text));
    }

    /** Taps a tag of a TagFlowLayout (the frame around the tag's text takes the tap). */
    static void clickTag(Activity activity, String text) throws Exception {
        Screens.until("tag " + text + " on " + activity, () -> withText(activity, text) != null);
        click((View) withText(activity, text).getParent());
    }

    /** The shown view of this class in the activity's window (a popup, say), or null. */
    static <T extends View> T shown(View view, Class<T> cls) {
        if (!view.isShown()) {
            return null;
        }
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                T found = shown(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (direct child of a RecyclerView) that holds the text. */
    static View row(Activity activity, String text) {
        View view = withText(activity, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Both texts are shown, a before b. */
    static void assertBefore(java.util.List<String> shown, String a, String b) {
        org.junit.Assert.assertTrue(a + " before " + b + " in " + shown,
                shown.contains(a) && shown.contains(b) && shown.indexOf(a) < shown.indexOf(b));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text (later toasts, say of a page below that reloads, may follow it). */
    static void toast(String text) throws Exception {
        Screens.until("toast " + text, () -> ShadowToast.showedToast(text));
    }
}
