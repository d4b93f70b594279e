package huic.com.xcc.ui.face;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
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
import huic.com.xcc.ui.face.ui.set.AddClassActivity;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J36: a class opened from the class list is edited, its required fields checked, its schedule kept. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

    @Before
    public void setUp() throws Exception {
        Attend.orgSignedIn();
        Attend.home();
    }

    @Test
    public void aClassIsEditedFromTheListAndANameIsRequired() throws Exception {
        Activity classes = Home.open("/face/clock_setting/class");
        Attend.waitFor(classes, "游泳一班");
        Events.tap(classes.getWindow().getDecorView(), "修改");
        RecyclerView list = classes.findViewById(R.id.rcy_list);
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_edit));
        Activity edit = Home.next();
        assertTrue(edit instanceof AddClassActivity);
        Screens.until("the class's details", () -> "游泳一班".equals(((TextView) edit.findViewById(R.id.ed_class_name)).getText().toString()));

        Attend.type(edit, R.id.ed_class_name, "");
        Attend.toolbarRight(edit, R.id.tool_bar);
        assertEquals("请输入班级名称", ShadowToast.getTextOfLatestToast());

        Attend.type(edit, R.id.ed_class_name, "游泳提高班");
        Attend.toolbarRight(edit, R.id.tool_bar);
        Attend.toast("保存成功");
        JsonObject saved = BackendServer.store().find("trainclasses", "classid", "cl-01");
        assertEquals("游泳提高班", Store.text(saved, "name"));
        assertEquals(2, saved.getAsJsonArray("schedulelist").size());
        assertEquals("游泳提高班", Store.text(BackendServer.store().find("trainstudents", "studentid", "st-0001"), "classname"));
    }
}
