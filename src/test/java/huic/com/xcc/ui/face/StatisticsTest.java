package huic.com.xcc.ui.face;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;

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
import huic.com.xcc.ui.event.Events;
import huic.com.xcc.ui.face.ui.FacePunchHistoryDetailActivity;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A day's classes, a class's not-yet-punched students, punched in by hand; the count-based records. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Before
    public void setUp() throws Exception {
        Attend.orgSignedIn();
        Attend.home();
    }

    @Test
    public void aStudentIsPunchedInByHandAndNoneSelectedIsRefused() throws Exception {
        Activity history = Home.open("/face/punch/history");
        // the first day's list has come (its loading dialog is gone)
        Screens.until("the first day's list", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // the day picked with the title's date picker: a day of the class's schedule
        Screens.tap(history.findViewById(R.id.tv_title));
        Events.pick(2019, 3, 2);
        Attend.waitFor(history, "游泳一班");
        Events.tap(history.getWindow().getDecorView(), "游泳一班");
        Activity detail = Home.next();
        assertTrue(detail instanceof FacePunchHistoryDetailActivity);
        View screen = detail.getWindow().getDecorView();
        // the class's students come with the screen
        Attend.waitFor(detail, "王小宝");

        // on the 未打卡 tab, 全选 checks every not-punched student; unchecking the only one leaves none
        Events.tap(screen, "未打卡");
        // the pager scrolls to the page as frames are drawn
        ViewPager pager = detail.findViewById(R.id.view_pager);
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        Screens.until("the 未打卡 page on screen", () -> {
            screen.draw(frame);
            return pager.getScrollX() == pager.getWidth();
        });
        Screens.tap(detail.findViewById(R.id.tv_all));
        Events.tap(screen, "王小宝");
        Events.tap(screen, "全部打卡");
        assertEquals("未选择需要打卡的学生！", ShadowToast.getTextOfLatestToast());

        Events.tap(screen, "王小宝");
        Events.tap(screen, "全部打卡");
        Attend.toast("打卡成功");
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
        Screens.tap(statistics.findViewById(R.id.card_number));
        Activity students = Home.next();
        Events.tap(students.getWindow().getDecorView(), "书法");
        Activity records = Home.next();
        Attend.waitFor(records, "2026-12-01 10:00:00");
    }
}
