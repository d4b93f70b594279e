package huic.com.xcc.ui.my;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.auth.Auth;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.utils.AccountPref;

/** Test helper of the My area: the session a sign-in leaves, the My tab and list contents. */
final class Mine {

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

    /** The main screen with its My tab shown. */
    static Activity myTab() throws Exception {
        Activity main = Home.open("/main/index");
        main.findViewById(R.id.tv_tab_mine).performClick();
        Screens.settle(1500);
        return main;
    }

    static View myView(Activity main) {
        return Home.fragment(main, MinePageFragment.class).getView();
    }

    /** Taps a view of the screen and starts the screen the app asks for. */
    static Activity tapAndOpen(View view) throws Exception {
        view.performClick();
        return Home.next();
    }

    /** The rows a list holds. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(View list) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getData();
    }
}
