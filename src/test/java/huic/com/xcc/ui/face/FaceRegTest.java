/*
 * Registers a face for student st-0001 from the student list. Tapping the name starts the capture
 * screen for a result; Attend.captureFace runs it with a red picture and hands its result back,
 * and 确定 in the confirm dialog sends the registration. The test then checks that the stored face
 * carries the organisation's group and that the list's first entry now has a face head.
 */
package huic.com.xcc.ui.face;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.event.Events;
import huic.com.xcc.ui.face.entity.StudentListBean;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;

/** Registering a student's face from the student list, through the capture screen. */
@RunWith(RobolectricTestRunner.class)
public class FaceRegTest {

    @Before
    public void setUp() throws Exception {
        Attend.orgSignedIn();
        Attend.home();
    }

    @Test
    public void aStudentWithoutAFaceIsPhotographedRegisteredAndThenShowsAsRegistered() throws Exception {
        Activity students = Home.open("/face/clock_setting/student");
        View screen = students.getWindow().getDecorView();
        Events.tap(screen, "王小宝");
        Attend.captureFace(students, Color.RED);

        // the confirm dialog shows the photo and the name; confirming registers the face
        Screens.until("the confirm dialog", () -> screen.findViewById(R.id.btn_positive) != null);
        Events.tap(screen, "确定");
        Attend.toast("人脸登记成功！");

        // The face is stored under the student id as user_id, in group train_0001, the same group
        // ClockHomeTest sees saved as the face group.
        JsonObject face = BackendServer.store().find("faces", "user_id", "st-0001");
        assertEquals("train_0001", Store.text(face, "group_id"));
        RecyclerView list = students.findViewById(R.id.rcy_list);
        // The adapter's data is read instead of the views, so the check depends on the reloaded
        // entry and not on how its row is drawn.
        Screens.until("the list shows the face", () -> {
            StudentListBean.StudentBean first = (StudentListBean.StudentBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
            return "王小宝".equals(first.getStudentname()) && !first.getFacehead().isEmpty();
        });
    }
}
