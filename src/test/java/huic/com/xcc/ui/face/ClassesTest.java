/*
 * Drives the class-setting screens against the in-process backend, then reads the backend's store
 * to check what the app saved. Each test starts from the signed-in organisation and the attendance
 * home. The first test fills the add form, adds three schedule rows one at a time and checks the
 * last row's date and times. The second opens the first listed class for editing. It checks that
 * an empty name is refused, then renames the class and checks that the new name reaches both the
 * class record and a student's class name.
 */
package huic.com.xcc.ui.face;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.event.Events;
import huic.com.xcc.ui.face.ui.set.AddClassActivity;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A class added with a schedule of three rows, their times turned on the wheels; one opened from the class list is edited, its required fields checked, its schedule kept. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

    /**
     * Order matters here: Attend.home opens a screen and waits for a saved train id, so the
     * server, the face cloud address and the login from orgSignedIn must already be in place.
     */
    @Before
    public void setUp() throws Exception {
        Attend.orgSignedIn();
        Attend.home();
    }

    @Test
    public void aClassIsAddedWithThreeScheduleRows() throws Exception {
        Activity classes = Home.open("/face/clock_setting/class");
        // Waiting for the seeded class means the list has loaded before 添加 is tapped, so Home.next
        // returns the add form opened by that tap.
        Attend.waitFor(classes, "游泳一班");
        Events.tap(classes.getWindow().getDecorView(), "添加");
        Activity add = Home.next();
        View screen = add.getWindow().getDecorView();
        Attend.type(add, R.id.ed_class_name, "游泳二班");
        // Only a prefix is typed; the course is then picked from the suggestion 游泳, and that pick
        // is why courseid is later expected to be c-01.
        Attend.type(add, R.id.ed_course_name, "游");
        Events.tap(screen, "游泳");
        Screens.tap(add.findViewById(R.id.stv_begin_time));
        // The begin and end dates go through the date picker; the row asserts below show how the
        // picked numbers map onto the stored text.
        Events.pick(2025, 3, 1);
        Screens.tap(add.findViewById(R.id.stv_end_time));
        Events.pick(2025, 6, 30);
        // As with the course, typing a prefix and tapping the suggestion sets the teacher; the
        // saved teachermobile is checked against that pick.
        Attend.type(add, R.id.ed_teacher_name, "李");
        Events.tap(screen, "李老师");
        RecyclerView rows = add.findViewById(R.id.rcy_schedule);
        // Each pass adds one row and fills its date and two times, so the form ends with exactly
        // three schedule rows.
        for (int row = 0; row < 3; row++) {
            Events.tap(screen, "添加");
            // row is not effectively final, so the lambda below cannot capture it; count copies
            // the expected child count, which is 1, 2 and then 3.
            int count = row + 1;
            Screens.until("a new schedule row", () -> rows.getChildCount() == count);
            // The wait above guarantees the new row is laid out, so the view holder for this
            // position exists when it is looked up.
            View item = rows.findViewHolderForAdapterPosition(row).itemView;
            // the user scrolls the form until the row shows
            item.requestRectangleOnScreen(new Rect(0, 0, item.getWidth(), item.getHeight()), true);
            Screens.tap(item.findViewById(R.id.tv_add_class_date));
            // Worked example for row 2: the date is 2025-03-06 plus 2, giving 2025-03-08; the
            // begin time is 8+2 hours, giving 10:30; the end time is 10+2 hours, giving 12:00.
            // These are the values asserted on schedule.get(2).
            Events.pick(2025, 3, 6 + row);
            Screens.tap(item.findViewById(R.id.tv_add_class_begin_time));
            Events.pick(8 + row, 30);
            Screens.tap(item.findViewById(R.id.tv_add_class_end_time));
            Events.pick(10 + row, 0);
        }
        // The toolbar's right part submits the form; the toast confirms the save, and the class
        // list then has to show the new name.
        Attend.toolbarRight(add, R.id.tool_bar);
        Attend.toast("保存成功");
        Attend.waitFor(classes, "游泳二班");

        // The record is found by its new name; its course id and teacher phone come from the two
        // suggestions tapped in the form.
        JsonObject saved = BackendServer.store().find("trainclasses", "name", "游泳二班");
        assertEquals("c-01", Store.text(saved, "courseid"));
        assertEquals("13800000003", Store.text(saved, "teachermobile"));
        JsonArray schedule = saved.getAsJsonArray("schedulelist");
        assertEquals(3, schedule.size());
        JsonObject last = schedule.get(2).getAsJsonObject();
        assertEquals("2025-03-08", Store.text(last, "daydate"));
        assertEquals("10:30", Store.text(last, "begintime"));
        assertEquals("12:00", Store.text(last, "endtime"));
    }

    @Test
    public void aClassIsEditedFromTheListAndANameIsRequired() throws Exception {
        Activity classes = Home.open("/face/clock_setting/class");
        Attend.waitFor(classes, "游泳一班");
        // 修改 is tapped before the row's edit icon; the test reaches img_edit only after that tap.
        Events.tap(classes.getWindow().getDecorView(), "修改");
        RecyclerView list = classes.findViewById(R.id.rcy_list);
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_edit));
        Activity edit = Home.next();
        assertTrue(edit instanceof AddClassActivity);
        // Waiting until the form holds the stored name keeps details that arrive later from
        // replacing the text the test types next.
        Screens.until("the class's details", () -> "游泳一班".equals(((TextView) edit.findViewById(R.id.ed_class_name)).getText().toString()));

        Attend.type(edit, R.id.ed_class_name, "");
        Attend.toolbarRight(edit, R.id.tool_bar);
        // The toast is read at once, without waiting, so the empty name must be refused on submit,
        // before any request.
        assertEquals("请输入班级名称", ShadowToast.getTextOfLatestToast());

        Attend.type(edit, R.id.ed_class_name, "游泳提高班");
        Attend.toolbarRight(edit, R.id.tool_bar);
        Attend.toast("保存成功");
        Attend.waitFor(classes, "游泳提高班");
        JsonObject saved = BackendServer.store().find("trainclasses", "classid", "cl-01");
        assertEquals("游泳提高班", Store.text(saved, "name"));
        // Renaming leaves the class's two schedule rows as they were.
        assertEquals(2, saved.getAsJsonArray("schedulelist").size());
        // The new name also appears as classname on student st-0001's record.
        assertEquals("游泳提高班", Store.text(BackendServer.store().find("trainstudents", "studentid", "st-0001"), "classname"));
    }
}
