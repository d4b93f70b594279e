package huic.com.xcc.ui.face;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.necer.calendar.BaseCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.auth.Auth;
import huic.com.xcc.ui.face.ui.FacePunchHistoryDetailActivity;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J38: a day's classes, a class's not-yet-punched students, punched in by hand; the count-based records. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Before
    public void setUp() throws Exception {
        Attend.orgSignedIn();
        Home.open("/face/attend/main");
    }

    @Test
    public void aStudentIsPunchedInByHandAndNoneSelectedIsRefused() throws Exception {
        Activity history = Home.open("/face/punch/history");
        // the first day's list has come (its loading dialog is gone)
        Auth.until("the first day's list", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // the day picked on the calendar: a day of the class's schedule
        ((BaseCalendar) history.findViewById(R.id.miui10Calendar)).jumpDate("2019-03-02");
        Attend.waitFor(history, "游泳一班");
        Home.tap(history.getWindow().getDecorView(), "游泳一班");
        Activity detail = Home.next();
        assertTrue(detail instanceof FacePunchHistoryDetailActivity);
        // the clock type chosen in its list reloads the class's students
        detail.findViewById(R.id.tv_class_type).performClick();
        Home.tap(detail.getWindow().getDecorView(), "上课");
        Auth.until("the students not punched in", () -> Home.texts(detail.getWindow().getDecorView()).contains("王小宝"));

        // 全选 checks every not-punched student; unchecking the only one leaves none
        detail.findViewById(R.id.tv_all).performClick();
        Screens.settle(300);
        Home.tap(detail.getWindow().getDecorView(), "王小宝");
        Home.tap(detail.getWindow().getDecorView(), "全部打卡");
        assertEquals("未选择需要打卡的学生！", ShadowToast.getTextOfLatestToast());

        Home.tap(detail.getWindow().getDecorView(), "王小宝");
        Home.tap(detail.getWindow().getDecorView(), "全部打卡");
        Screens.settle(1500);
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        JsonObject sign = BackendServer.store().find("classsigns", "studentid", "st-0001");
        assertNotNull(sign);
        assertEquals("2019-03-02", Store.text(sign, "daydate"));
    }

    @Test
    public void theCountBasedRecordsListACoursesPunches() throws Exception {
        // a punch by count, as the clock-in screen records it
        JsonObject punch = new JsonObject();
        punch.addProperty("F_Id", "cp-test");
        punch.addProperty("studentid", "st-0002");
        punch.addProperty("courseid", "c-02");
        punch.addProperty("truename", "小明");
        punch.addProperty("coursename", "书法");
        punch.addProperty("punchdate", "2026-12-01 10:00:00");
        BackendServer.store().insert("coursepunches", punch);

        Activity statistics = Home.open("/face/clock_statistics");
        statistics.findViewById(R.id.card_number).performClick();
        Activity students = Home.next();
        Auth.until("the students by count", () -> Home.texts(students.getWindow().getDecorView()).contains("书法"));
        Home.tap(students.getWindow().getDecorView(), "书法");
        Activity records = Home.next();
        Auth.until("the course's punches", () -> Home.texts(records.getWindow().getDecorView()).contains("2026-12-01 10:00:00"));
    }
}
