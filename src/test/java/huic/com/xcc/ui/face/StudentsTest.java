package huic.com.xcc.ui.face;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.ui.face.ui.set.AddStudentActivity;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J34: the organisation's students: list, add a count-based student, delete selected ones. */
@RunWith(RobolectricTestRunner.class)
public class StudentsTest {

    @Before
    public void setUp() throws Exception {
        Attend.orgSignedIn();
        Home.open("/face/attend/main");
    }

    @Test
    public void aCountBasedStudentIsCheckedAddedAndListed() throws Exception {
        Activity students = Home.open("/face/clock_setting/student");
        assertTrue(Home.texts(students.getWindow().getDecorView()).contains("李小花"));
        students.findViewById(R.id.tv_add).performClick();
        Activity add = Home.next();
        assertTrue(add instanceof AddStudentActivity);

        Attend.toolbarRight(add, R.id.tool_bar);
        assertEquals("请输入学生姓名", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.rb_base_number).performClick();
        Attend.type(add, R.id.ed_name, "赵小刚");
        Attend.type(add, R.id.ed_phone, "13800000006");
        Attend.type(add, R.id.tv_birthday_select, "2012-06-01");
        Attend.type(add, R.id.ed_exigency, "赵爸爸");
        Attend.type(add, R.id.ed_exigency_phone, "13900000006");
        Attend.type(add, R.id.ed_course_number, "12");
        Attend.toolbarRight(add, R.id.tool_bar);
        assertEquals("请填写课程名称", ShadowToast.getTextOfLatestToast());

        Attend.type(add, R.id.ed_course_name, "钢琴");
        Attend.type(add, R.id.ed_teacher_name, "李老师");
        Attend.type(add, R.id.ed_teacher_phone, "13800000003");
        Attend.toolbarRight(add, R.id.tool_bar);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        JsonObject saved = BackendServer.store().find("trainstudents", "studentname", "赵小刚");
        assertEquals("1", Store.text(saved, "type"));
        assertEquals("c-03", Store.text(saved, "courseid"));
        assertEquals("12", Store.text(saved, "totalhours"));
    }

    @Test
    public void selectedStudentsAreDeletedAfterTheConfirmAndNoneSelectedIsRefused() throws Exception {
        Activity delete = Home.open("/face/attend/delete_list");
        delete.findViewById(R.id.btn_del).performClick();
        assertEquals("请选择需要删除的学生！", ShadowToast.getTextOfLatestToast());

        delete.findViewById(R.id.tv_select_all).performClick();
        delete.findViewById(R.id.btn_del).performClick();
        huic.com.xcc.Screens.settle(300);
        Home.tap(delete.getWindow().getDecorView(), "确认");
        huic.com.xcc.Screens.settle(1500);
        List<JsonObject> left = BackendServer.store().table("trainstudents");
        assertEquals(0, left.size());
    }
}
