package huic.com.xcc.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.auth.Auth;
import huic.com.xcc.utils.AccountPref;

/** Test helper of the home, city and information area: server, session, routes and what a view shows. */
public final class Home {

    private Home() {
    }

    public static void startServer() {
        BackendServer.start(0);
        System.setProperty("xcc.base.url", BackendServer.baseUrl());
    }

    /** The session a sign-in of a seeded user leaves behind. */
    public static void loggedIn(String mobile) {
        JsonObject user = BackendServer.store().find("users", "mobile", mobile);
        AccountPref.saveIsLogin(RuntimeEnvironment.getApplication(), true);
        AccountPref.saveUserAccount(RuntimeEnvironment.getApplication(), mobile);
        AccountPref.saveHToken(RuntimeEnvironment.getApplication(), Store.text(user, "htoken"));
    }

    /** Opens a route as the app does and starts the screen it leads to. */
    public static Activity open(String route) throws Exception {
        ARouter.getInstance().build(route).navigation();
        return next();
    }

    /** Starts the next screen the app asks for, letting calls and the clock run until it does. */
    public static Activity next() throws Exception {
        return Auth.next();
    }

    /** The intent of the next screen the app asks for, waiting until it asks. */
    public static Intent nextIntent() throws Exception {
        return Auth.nextIntent();
    }

    /** Waits until the view shows all these texts. */
    public static void shows(View root, String... texts) throws Exception {
        Screens.until(Arrays.toString(texts), () -> texts(root).containsAll(Arrays.asList(texts)));
    }

    /** The fragment of this class, looked for through the activity's fragments and their children. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        return find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), cls);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = find(f.getChildFragmentManager().getFragments(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The texts shown inside a view, in view-tree order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Taps the shown view with this text (or its nearest clickable parent), as a user would, once it
     * shows and the pagers holding it have scrolled to their page.
     */
    public static void tap(View root, String text) throws Exception {
        View[] found = new View[1];
        Screens.until(text + " shown", () -> (found[0] = withText(root, text)) != null && paged(found[0]));
        View view = found[0];
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }

    /**
     * Draws a frame of the window, as the display would (a pager scrolls to its page while frames are
     * drawn), and tells whether every pager holding the view shows its current page.
     */
    public static boolean paged(View view) {
        View top = view.getRootView();
        top.draw(new Canvas(Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888)));
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ViewPager && ((ViewPager) p).getScrollX() != ((ViewPager) p).getCurrentItem() * ((ViewPager) p).getWidth()) {
                return false;
            }
        }
        return true;
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
