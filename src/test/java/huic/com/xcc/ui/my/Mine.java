package huic.com.xcc.ui.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.auth.Auth;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.utils.AccountPref;


/** Test helper of the My area: the session a sign-in leaves, the My tab and list contents. */
public final class Mine {

    private Mine() {
    }

    /**
     * A fresh server, and a fresh EventBus: no sticky user or menu, and no subscriber of an
     * earlier test's screens, left over (EventBus keeps them in a static).
     */
    static void startServer() throws ReflectiveOperationException {
        Home.startServer();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** What LoginHelper.login stores for a seeded user. */
    static JsonObject loggedIn(String mobile) {
        Application app = RuntimeEnvironment.getApplication();
        Home.loggedIn(mobile);
        JsonObject user = Auth.user(mobile);
        AccountPref.saveUserId(app, Store.text(user, "F_Id"));
        AccountPref.saveNickName(app, Store.text(user, "nickname"));
        AccountPref.saveHeadIcon(app, Store.text(user, "headpic"));
        AccountPref.saveUserRoleCode(Store.text(user, "usertypecode"));
        AccountPref.saveUserRoleName(Store.text(user, "usertypename"));
        return user;
    }

    /** The main screen with its My tab shown, tapped as a user would. */
    static Activity myTab() throws Exception {
        Activity main = open("/main/index");
        Screens.tap(main.findViewById(R.id.tv_tab_mine));
        Screens.until("the My tab", () -> Home.fragment(main, MinePageFragment.class) != null
                && myView(main) != null && myView(main).isShown());
        return main;
    }

    static View myView(Activity main) {
        return Home.fragment(main, MinePageFragment.class).getView();
    }

    /** Opens a route as the app does and starts the screen it leads to. */
    public static Activity open(String route) throws Exception {
        return Auth.open(route);
    }

    /** Waits for the screen the app asks for and starts it. */
    public static Activity next() throws Exception {
        return Auth.next();
    }

    public static Intent nextIntent() throws Exception {
        return Auth.nextIntent();
    }

    /** Taps a view of the screen and starts the screen the app asks for. */
    public static Activity tapAndOpen(View view) throws Exception {
        Screens.tap(view);
        return next();
    }

    /** Taps the view showing exactly this text (or its nearest clickable parent) once it shows. */
    public static void tap(View root, String text) throws Exception {
        Home.tap(root, text);
    }

    public static void toast(String text) throws Exception {
        Screens.until("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The rows a list holds. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(View list) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    /**
     * The view of a list's row, once the row is laid out and its list has come on screen. A pager
     * moves on only as frames are drawn, and the host draws none: each step draws one.
     */
    public static View row(RecyclerView list, int position) throws Exception {
        int[] at = new int[2];
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Screens.until("row " + position, () -> {
            list.getRootView().draw(frame);
            list.getLocationInWindow(at);
            return at[0] >= 0 && at[0] < list.getRootView().getWidth() && list.findViewHolderForAdapterPosition(position) != null
                    && list.findViewHolderForAdapterPosition(position).itemView.getHeight() > 0;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
