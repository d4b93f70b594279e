/*
 * Checks the sign-in records list reached from the My tab. Before the test, setup punches a child
 * in through a raw HTTP call to the backend made as another seeded user. The test opens the list
 * by its menu text and waits for the punched record. It then narrows the list with the today
 * filter, and with a range event posted on the default EventBus as the range picker would post it.
 */
package huic.com.xcc.ui.my;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.entity.CourseCardRecordListBean;
import huic.com.xcc.entity.event.SelectTimeRangeEvent;
import huic.com.xcc.ui.auth.Auth;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My course sign-in records, from the 课程打卡 menu of the My tab, with the date filters. */
@RunWith(RobolectricTestRunner.class)
public class CourseCardRecordTest {

    @Before
    public void setUp() throws Exception {
        Mine.startServer();
        Mine.loggedIn("13800000001");
        // 阳光培训's phone punches 王小宝 (王妈妈's child) in to his swimming class by hand
        URL url = new URL(BackendServer.baseUrl() + "Train/PunchSignIn?ClassId=cl-01&DayDate=2019-03-02&StudentId=st-0001");
        HttpURLConnection call = (HttpURLConnection) url.openConnection();
        // The POST authenticates with the Mobile and HToken headers of the punching user, not the
        // logged-in one. The body must contain the "0000" code, or setup fails before the test
        // runs.
        call.setRequestMethod("POST");
        call.setRequestProperty("Mobile", "13800000004");
        call.setRequestProperty("HToken", Store.text(Auth.user("13800000004"), "htoken"));
        try (InputStream in = call.getInputStream()) {
            // The \A delimiter makes the Scanner return the whole body as a single token.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("\"0000\""));
        }
    }

    private static CourseCardRecordListBean.CourseCardRecordBean row(RecyclerView list) {
        // Reads only the first row; callers check the row count separately.
        return (CourseCardRecordListBean.CourseCardRecordBean) Mine.rows(list).get(0);
    }

    @Test
    public void myChildsSignInsAreListedAndFilteredByDate() throws Exception {
        Activity main = Mine.myTab();
        Mine.tap(Mine.myView(main), "课程打卡");
        Activity records = Mine.next();
        RecyclerView list = records.findViewById(R.id.rcy_list);
        // Waits on the shown texts rather than on the row count, so the row is bound and displayed
        // before it is read.
        Screens.until("sign-ins", () -> Home.texts(list).containsAll(java.util.Arrays.asList("阳光培训", "游泳", "游泳一班")));
        assertEquals(1, Mine.rows(list).size());
        assertEquals("王小宝", row(list).getTruename());

        // Keeps the adapter's current list object. Because the count stays at one, the today
        // filter is taken as applied once the adapter holds a different list instance.
        Object all = Mine.rows(list);
        Mine.tap(records.getWindow().getDecorView(), "今天");
        Screens.until("today's", () -> Mine.rows(list) != all);
        assertEquals(1, Mine.rows(list).size());

        // A range that leaves out the punch day must empty the list.
        EventBus.getDefault().post(new SelectTimeRangeEvent("2019-03-01", "2019-03-31"));
        Screens.until("none punched in March", () -> Mine.rows(list).isEmpty());
    }
}
