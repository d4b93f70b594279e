package huic.com.xcc.ui.face;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.StudentListBean;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J35: registering a student's face from the student list, through the capture screen. */
@RunWith(RobolectricTestRunner.class)
public class FaceRegTest {

    @Before
    public void setUp() throws Exception {
        Attend.orgSignedIn();
        Home.open("/face/attend/main");
    }

    @Test
    public void aStudentWithoutAFaceIsPhotographedRegisteredAndThenShowsAsRegistered() throws Exception {
        Activity students = Home.open("/face/clock_setting/student");
        Home.tap(students.getWindow().getDecorView(), "王小宝");
        Attend.captureFace(students, Color.RED);

        // the confirm dialog shows the photo and the name; confirming registers the face
        assertTrue(Home.texts(students.getWindow().getDecorView()).contains("王小宝"));
        students.getWindow().getDecorView().findViewById(R.id.btn_positive).performClick();
        huic.com.xcc.Screens.settle(2000);
        assertEquals("人脸登记成功！", ShadowToast.getTextOfLatestToast());

        JsonObject face = BackendServer.store().find("faces", "user_id", "st-0001");
        assertEquals("train_0001", Store.text(face, "group_id"));
        RecyclerView list = students.findViewById(R.id.rcy_list);
        StudentListBean.StudentBean first = (StudentListBean.StudentBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("王小宝", first.getStudentname());
        assertFalse("the list shows the face", first.getFacehead().isEmpty());
    }
}
