/*
 * Checks the attendance home reached through the home page's 学生打卡 entry. It covers what the home
 * saves about the organisation, where its 人脸打卡 menu leads, and how an expired service turns 打卡设置,
 * 人脸打卡 and 打卡统计 into a recharge prompt. Unlike the other attendance tests, setUp only signs in,
 * because each test reaches the home through the menu in clockHome.
 */
package huic.com.xcc.ui.face;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.event.Events;
import huic.com.xcc.ui.face.ui.ClockHomeActivity;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.home.HomePageFragment;
import huic.com.xcc.utils.AccountPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The attendance home, opened from the organisation's home menu. */
@RunWith(RobolectricTestRunner.class)
public class ClockHomeTest {

    @Before
    public void setUp() {
        Attend.orgSignedIn();
    }

    /** Opens the attendance home from the home menu and waits for its expiry date. */
    private static Activity clockHome(String dueTo) throws Exception {
        Activity main = Home.open("/main/index");
        Events.tap(Home.fragment(main, HomePageFragment.class).getView(), "学生打卡");
        Activity home = Home.next();
        assertTrue(home instanceof ClockHomeActivity);
        // The expected text is the expiry date followed by 到期, for example 2030-12-31到期, so the
        // wait also proves the organisation's details have arrived.
        Screens.until("the expiry date", () -> dueTo.equals(((TextView) home.findViewById(R.id.tv_due_to)).getText().toString()));
        return home;
    }

    @Test
    public void theHomeMenuOpensTheAttendanceHomeWithItsExpiryAndItsMenus() throws Exception {
        Activity home = clockHome("2030-12-31到期");
        // Once the expiry shows, the face group, the train id and a face token have been saved.
        // The token's own value is the assertion message, so a failure shows what was stored.
        assertEquals("train_0001", AccountPref.getFaceGroup());
        assertEquals("t-0001", AccountPref.getTrainId());
        assertTrue(AccountPref.getFaceToken(), AccountPref.getFaceToken().startsWith("face-token-"));

        Events.tap(home.getWindow().getDecorView(), "人脸打卡");
        assertEquals("huic.com.xcc.ui.face.ui.FaceClockTypeListActivity", Attend.nextScreen());
    }

    @Test
    public void anExpiredServiceSendsEveryMenuToRecharge() throws Exception {
        // The store is changed before the home opens, so the home reads the past limit 2019-01-01
        // and shows it as expired.
        BackendServer.store().find("trains", "F_Id", "t-0001").addProperty("timelimit", "2019-01-01");
        Activity home = clockHome("2019-01-01到期");
        for (String menu : new String[]{"打卡设置", "人脸打卡", "打卡统计"}) {
            // Resetting before each tap makes the assertion see the toast from this menu, not one
            // left by the menu before it. The menu name is the assertion message, so a failure
            // names the menu.
            ShadowToast.reset();
            Events.tap(home.getWindow().getDecorView(), menu);
            assertEquals(menu, "您的服务已到期，请续费", ShadowToast.getTextOfLatestToast());
            assertEquals(menu, "huic.com.xcc.ui.face.ui.recharge.RechargeManageActivity", Attend.nextScreen());
        }
    }
}
