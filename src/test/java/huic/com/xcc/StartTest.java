package huic.com.xcc;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import huic.com.xcc.entity.event.PageIntentEvent;
import huic.com.xcc.ui.auth.Auth;
import me.yokeyword.fragmentation.ISupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher from the manifest goes on, through the routes, to the main screen or to
 * login. (Classes are named by string so that this test compiles while the screens wait for
 * other parts.)
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final String LAUNCHER = "huic.com.xcc.ui.LauncherActivity";
    private static final String MAIN = "huic.com.xcc.ui.MainActivity";
    private static final String LOGIN = "huic.com.xcc.ui.auth.LoginActivity";
    private static final String HOME_TAB = "huic.com.xcc.ui.home.HomePageFragment";
    private static final String MINE_TAB = "huic.com.xcc.ui.my.MinePageFragment";

    @Before
    public void setUp() {
        Auth.startServer();
    }

    /** The screen's own fragments (Glide, for one, adds a fragment of its own). */
    private static List<Fragment> tabs(Activity activity) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof ISupportFragment) {
                tabs.add(f);
            }
        }
        return tabs;
    }

    /** The intent of the next screen the app asks for, waiting until it asks. */
    private static Intent nextIntent() throws Exception {
        Intent[] next = new Intent[1];
        Screens.until("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits until this tab, and only it, is shown. */
    private static void shows(Activity activity, String tab) throws Exception {
        Screens.until(tab + " shown", () -> tab.equals(shownTab(activity)));
    }

    private static String shownTab(Activity activity) {
        List<String> shown = new ArrayList<>();
        for (Fragment f : tabs(activity)) {
            if (!f.isHidden()) {
                shown.add(f.getClass().getName());
            }
        }
        return shown.size() == 1 ? shown.get(0) : shown.toString();
    }

    @Test
    public void launcherOpensTheMainScreenWithItsTabs() throws Exception {
        Auth.loggedIn("13800000001");
        Activity launcher = Screens.startLauncher();
        assertEquals(LAUNCHER, launcher.getClass().getName());

        Intent next = nextIntent();
        assertEquals(MAIN, next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        Activity main = Screens.start(next);
        shows(main, HOME_TAB);
        assertEquals(5, tabs(main).size());
        assertTrue(Screens.visibleTexts(main).containsAll(Arrays.asList("首页", "学校", "家长圈", "资讯", "我的")));

        Screens.tap(main.findViewById(R.id.tv_tab_mine));
        shows(main, MINE_TAB);

        // recreated (a configuration change), it keeps its five tabs, on the one shown
        Activity again = Screens.recreate(main);
        shows(again, MINE_TAB);
        assertEquals(5, tabs(again).size());
        Screens.tap(again.findViewById(R.id.tv_tab_home));
        shows(again, HOME_TAB);
    }

    @Test
    public void launcherOpensLoginWhenNobodyIsLoggedIn() throws Exception {
        Screens.startLauncher();
        assertEquals(LOGIN, nextIntent().getComponent().getClassName());
    }

    @Test
    public void signingInLeavesNoLoginFormUnderTheMainScreen() throws Exception {
        Screens.startLauncher();
        Activity login = Screens.start(nextIntent());
        Auth.type(login, R.id.ed_phone_number, "13800000002");
        Auth.click(login, R.id.btn_get_verifi);
        Auth.type(login, R.id.ed_verifi_code, Auth.smsCode("13800000002"));
        Auth.click(login, R.id.cb_agree);
        Auth.click(login, R.id.btn_login);

        Activity main = Screens.start(nextIntent());
        assertEquals(MAIN, main.getClass().getName());
        // Back on the main screen leaves the app instead of showing the filled-in form
        assertTrue(login.isFinishing());
    }

    @Test
    public void webPageSwitchesTheMainTab() throws Exception {
        Auth.loggedIn("13800000001");
        Activity main = Screens.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), MAIN));
        shows(main, HOME_TAB);

        // what NativeInterface.intentNative("/main/index,4,0") posts before it navigates
        EventBus.getDefault().post(new PageIntentEvent("/main/index", 4, 0));
        shows(main, MINE_TAB);
    }
}
