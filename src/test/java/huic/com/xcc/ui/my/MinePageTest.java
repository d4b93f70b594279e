/*
 * Checks the My tab of the main screen. It covers the profile and menu texts for a seeded parent,
 * and which screen each icon or menu asks for. It also covers the share popup recording a share in
 * the backend, the redirect to login when nobody is logged in, and a teacher's medal tags with the
 * role-limited menu hidden.
 */
package huic.com.xcc.ui.my;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;

/** The My tab of the main screen: profile, medals, menus and the routes they open. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    @Before
    public void setUp() throws Exception {
        Mine.startServer();
    }

    /**
     * Taps a view of the My tab and returns the class of the screen the app asks for next, so
     * calls can follow one another on the same main screen.
     */
    private static String opens(Activity main, int id) throws Exception {
        Screens.tap(Mine.myView(main).findViewById(id));
        return Mine.nextIntent().getComponent().getClassName();
    }

    @Test
    public void myTabShowsTheProfileAndEachMenuOpensItsRoute() throws Exception {
        Mine.loggedIn("13800000001");
        Activity main = Mine.myTab();
        List<String> expected = Arrays.asList("王妈妈", "家长", "课程打卡", "我的邀请码", "系统通知");
        // Waits for the texts, because the profile and menus are filled after the tab shows.
        Screens.until("the profile and menus", () -> Home.texts(Mine.myView(main)).containsAll(expected));

        assertEquals("huic.com.xcc.ui.person.PersonTabPage2Activity", opens(main, R.id.img_head));
        assertEquals("huic.com.xcc.ui.my.MessageActivity", opens(main, R.id.img_message));
        assertEquals("huic.com.xcc.ui.concern.MyConcernActivity", opens(main, R.id.img_focus));
        assertEquals("huic.com.xcc.ui.my.ErrorCorrectionActivity", opens(main, R.id.stv_menu_error));
        assertEquals("huic.com.xcc.ui.my.MyInviteCodeActivity", opens(main, R.id.stv_menu_my_invite_num));
        assertEquals("huic.com.xcc.ui.my.SystemNoticeListActivity", opens(main, R.id.stv_menu_notification));
        assertEquals("huic.com.xcc.ui.my.SettingActivity", opens(main, R.id.stv_menu_setting));
        // This menu entry is a row of the menu list, not a view with a fixed id, so it is tapped
        // by its text.
        Mine.tap(Mine.myView(main), "课程打卡");
        assertEquals("huic.com.xcc.ui.my.CourseCardRecordActivity", Mine.nextIntent().getComponent().getClassName());
    }

    @Test
    public void theAppIsSharedToAPlatformPickedInThePopup() throws Exception {
        Mine.loggedIn("13800000001");
        Activity main = Mine.myTab();
        Screens.tap(Mine.myView(main).findViewById(R.id.stv_menu_share));
        View qq = main.getWindow().getDecorView().findViewById(R.id.img_qq);
        // Waits until the platform icon is laid out, so the tap lands on a measured view.
        Screens.until("the platforms", () -> qq != null && qq.getHeight() > 0);
        Screens.tap(qq);
        Mine.toast("分享成功");
        // The share record is found by its sharer id u-0001, the logged-in user, and must hold the
        // picked platform and content type "02".
        JsonObject share = BackendServer.store().find("shares", "shareby", "u-0001");
        assertEquals("QQ", Store.text(share, "sharetype"));
        assertEquals("02", Store.text(share, "contenttype"));
    }

    @Test
    public void aUserWhoIsNotLoggedInIsSentToLogIn() throws Exception {
        // No user is logged in in this test, so both the invite menu and the head image ask for
        // the login screen.
        Activity main = Mine.myTab();
        assertEquals("huic.com.xcc.ui.auth.LoginActivity", opens(main, R.id.stv_menu_my_invite_num));
        assertEquals("huic.com.xcc.ui.auth.LoginActivity", opens(main, R.id.img_head));
    }

    @Test
    public void wonMedalsShowAsTagsAndAnEmptyMenuIsHidden() throws Exception {
        // 李老师 (a teacher) has won a medal; the 课程打卡 menu is for parents and students only
        Mine.loggedIn("13800000003");
        Activity main = Mine.myTab();
        TagFlowLayout tags = Mine.myView(main).findViewById(R.id.tag_flow_layout);
        // Tags appear once the medals load; exactly one child means one medal tag.
        Screens.until("medal tags", () -> tags.getChildCount() == 1);
        assertEquals(View.GONE, Mine.myView(main).findViewById(R.id.rcy_mine_menu).getVisibility());
    }
}
