/*
 * Covers the student screens against the backend store. It checks the add form's refusals and
 * saves for a count-based student (type 1, with a course and hours) and a time-based one (type 0,
 * with a class). It also edits a count-based student's hours from the list's edit icon and deletes
 * every student from the delete list. Forms are filled through Attend.type and the pickers and
 * submitted with the toolbar's right part. Results are checked by reading trainstudents after the
 * 保存成功 toast.
 */
package huic.com.xcc.ui.face;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import huic.com.xcc.ui.face.ui.set.AddStudentActivity;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The organisation's students: list, add a count-based and a time-based student, edit one, delete selected ones. */
@RunWith(RobolectricTestRunner.class)
public class StudentsTest {

    @Before
    public void setUp() throws Exception {
        Attend.orgSignedIn();
        Attend.home();
    }

    /** The add form, opened from the loaded student list. */
    private static Activity addForm(Activity students) throws Exception {
        // Waiting for a seeded student makes sure the list has loaded before tv_add is tapped and
        // Home.next returns the form.
        Attend.waitFor(students, "李小花");
        Screens.tap(students.findViewById(R.id.tv_add));
        return Home.next();
    }

    @Test
    public void aCountBasedStudentIsCheckedAddedAndListed() throws Exception {
        Activity students = Home.open("/face/clock_setting/student");
        Activity add = addForm(students);
        assertTrue(add instanceof AddStudentActivity);
        View screen = add.getWindow().getDecorView();

        // An untouched form is refused with the name prompt, and the toast is read at once, so the
        // check runs on submit before any request.
        Attend.toolbarRight(add, R.id.tool_bar);
        assertEquals("请输入学生姓名", ShadowToast.getTextOfLatestToast());

        // rb_base_number makes this a count-based student, which is saved as type 1 and needs a
        // course and an hour count.
        Screens.tap(add.findViewById(R.id.rb_base_number));
        Attend.type(add, R.id.ed_name, "赵小刚");
        Attend.type(add, R.id.ed_phone, "13800000006");
        Screens.tap(add.findViewById(R.id.tv_birthday_select));
        Events.pick(2012, 6, 1);
        Attend.type(add, R.id.ed_exigency, "赵爸爸");
        Attend.type(add, R.id.ed_exigency_phone, "13900000006");
        Attend.type(add, R.id.ed_course_number, "12");
        Attend.toolbarRight(add, R.id.tool_bar);
        // With every other field filled and no course, the course prompt shows that the course is
        // required once the name is given.
        assertEquals("请填写课程名称", ShadowToast.getTextOfLatestToast());

        // the course and the teacher are picked from the suggestions their fields show, the form
        // scrolled down to them
        Attend.type(add, R.id.ed_course_name, "钢");
        View form = add.findViewById(R.id.scroll_view);
        Screens.until("the course suggestions", () -> Home.texts(add.findViewById(R.id.rcy_select_course)).contains("钢琴"));
        // Both suggestion lists sit low on the form, so it is scrolled to the bottom before the
        // tap; the wait just before makes sure the suggestion has arrived.
        form.scrollTo(0, form.getHeight());
        Events.tap(screen, "钢琴");
        Attend.type(add, R.id.ed_teacher_name, "李");
        Screens.until("the teacher suggestions", () -> Home.texts(add.findViewById(R.id.rcy_teacher)).contains("李老师"));
        form.scrollTo(0, form.getHeight());
        Events.tap(screen, "李老师");
        Attend.toolbarRight(add, R.id.tool_bar);
        Attend.toast("保存成功");
        // The form finishes itself after a successful save, and the list behind it then shows the
        // new student.
        assertTrue(add.isFinishing());
        Attend.waitFor(students, "赵小刚");

        JsonObject saved = BackendServer.store().find("trainstudents", "studentname", "赵小刚");
        // The saved values trace back to the form: type 1 from rb_base_number, c-03 from the 钢琴
        // pick, 12 from ed_course_number, and the teacher phone from the 李老师 pick.
        assertEquals("1", Store.text(saved, "type"));
        assertEquals("c-03", Store.text(saved, "courseid"));
        assertEquals("12", Store.text(saved, "totalhours"));
        assertEquals("13800000003", Store.text(saved, "teachermobile"));
    }

    @Test
    public void aTimeBasedStudentIsAddedToTheClassPicked() throws Exception {
        Activity students = Home.open("/face/clock_setting/student");
        Activity add = addForm(students);
        Attend.type(add, R.id.ed_name, "钱小丽");
        Screens.tap(add.findViewById(R.id.rb_woman));
        Attend.type(add, R.id.ed_phone, "13800000007");
        Screens.tap(add.findViewById(R.id.tv_birthday_select));
        Events.pick(2013, 9, 1);
        Attend.type(add, R.id.ed_exigency, "钱妈妈");
        Attend.type(add, R.id.ed_exigency_phone, "13900000007");
        // The class is picked by tapping its name; rb_base_number is left untapped, and the
        // student is saved as type 0 with that class's id.
        Events.tap(add.getWindow().getDecorView(), "游泳一班");
        Attend.toolbarRight(add, R.id.tool_bar);
        Attend.toast("保存成功");

        JsonObject saved = BackendServer.store().find("trainstudents", "studentname", "钱小丽");
        assertEquals("0", Store.text(saved, "type"));
        assertEquals("cl-01", Store.text(saved, "classid"));
        assertEquals("女", Store.text(saved, "sex"));
        // Only the start of the birthday is checked, so any text stored after the date still
        // passes; the value is the failure message.
        assertTrue(Store.text(saved, "birthday"), Store.text(saved, "birthday").startsWith("2013-09-01"));
    }

    @Test
    public void aStudentIsEditedFromItsRowsEditIconPastAnotherStudentsFacePhoto() throws Exception {
        // Another student's record is given a facehead on the server's files path, so the list
        // loads a photo above the row being edited.
        BackendServer.store().find("trainstudents", "studentname", "王小宝")
                .addProperty("facehead", BackendServer.baseUrl().replace("api/", "files/head.png"));
        Activity students = Home.open("/face/clock_setting/student");
        Attend.waitFor(students, "李小花");
        Screens.tap(students.findViewById(R.id.tv_edit));
        RecyclerView list = students.findViewById(R.id.rcy_list);
        // The assertion just below confirms that this child really is the last student's row.
        View row = list.getChildAt(list.getChildCount() - 2); // the last student's, above the list's end
        assertEquals("李小花", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        Screens.tap(row.findViewById(R.id.img_edit));

        Activity edit = Home.next();
        // Waiting for the stored count of 8 keeps the loaded value from replacing the 16 typed
        // next.
        Screens.until("her course count", () -> "8".equals(((TextView) edit.findViewById(R.id.ed_course_number)).getText().toString()));
        Attend.type(edit, R.id.ed_course_number, "16");
        Attend.toolbarRight(edit, R.id.tool_bar);
        Attend.toast("保存成功");
        assertEquals("16", Store.text(BackendServer.store().find("trainstudents", "studentname", "李小花"), "totalhours"));
        // the count-based student keeps her teacher's phone
        assertEquals("13800000003", Store.text(BackendServer.store().find("trainstudents", "studentname", "李小花"), "teachermobile"));
    }

    @Test
    public void selectedStudentsAreDeletedAfterTheConfirmAndNoneSelectedIsRefused() throws Exception {
        Activity delete = Home.open("/face/attend/delete_list");
        Attend.waitFor(delete, "王小宝");
        Screens.tap(delete.findViewById(R.id.btn_del));
        // With no student selected, delete is refused at once with a toast and no confirm dialog.
        assertEquals("请选择需要删除的学生！", ShadowToast.getTextOfLatestToast());

        // tv_select_all selects every student, so after 确认 the test waits until the trainstudents
        // table is empty.
        Screens.tap(delete.findViewById(R.id.tv_select_all));
        Screens.tap(delete.findViewById(R.id.btn_del));
        Events.tap(delete.getWindow().getDecorView(), "确认");
        Screens.until("every student deleted", () -> BackendServer.store().table("trainstudents").isEmpty());
    }
}
