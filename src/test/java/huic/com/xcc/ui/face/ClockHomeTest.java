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
import huic.com.xcc.ui.face.ui.ClockHomeActivity;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.home.HomePageFragment;
import huic.com.xcc.utils.AccountPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J33: the attendance home, opened from the organisation's home menu. */
@RunWith(RobolectricTestRunner.class)
public class ClockHomeTest {

    @Before
    public void setUp() {
        Attend.orgSignedIn();
    }

    private static Activity clockHome() throws Exception {
        Activity main = Home.open("/main/index");
        Home.tap(Home.fragment(main, HomePageFragment.class).getView(), "学生打卡");
        Activity home = Home.next();
        assertTrue(home instanceof ClockHomeActivity);
        return home;
    }

    @Test
    public void theHomeMenuOpensTheAttendanceHomeWithItsExpiryAndItsMenus() throws Exception {
        Activity home = clockHome();
        assertEquals("2030-12-31到期", ((TextView) home.findViewById(R.id.tv_due_to)).getText().toString());
        assertEquals("train_0001", AccountPref.getFaceGroup());
        assertEquals("t-0001", AccountPref.getTrainId());
        assertTrue(AccountPref.getFaceToken(), AccountPref.getFaceToken().startsWith("face-token-"));

        Home.tap(home.getWindow().getDecorView(), "人脸打卡");
        assertEquals("huic.com.xcc.ui.face.ui.FaceClockTypeListActivity",
                Screens.awaitStartedActivity(1000).getComponent().getClassName());
    }

    @Test
    public void anExpiredServiceSendsEveryMenuToRecharge() throws Exception {
        BackendServer.store().find("trains", "F_Id", "t-0001").addProperty("timelimit", "2019-01-01");
        Activity home = clockHome();
        Home.tap(home.getWindow().getDecorView(), "打卡设置");
        assertEquals("您的服务已到期，请续费", ShadowToast.getTextOfLatestToast());
        assertEquals("huic.com.xcc.ui.face.ui.recharge.RechargeManageActivity",
                Screens.awaitStartedActivity(1000).getComponent().getClassName());
    }
}
