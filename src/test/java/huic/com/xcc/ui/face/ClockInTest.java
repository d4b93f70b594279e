package huic.com.xcc.ui.face;

import android.app.Activity;
import android.graphics.Color;
import android.util.Base64;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.ui.face.entity.MoreCoursesListBean;
import huic.com.xcc.ui.face.ui.FaceDetectLoginActivity;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J37: clocking in by face (found only when registered in the organisation's group) and by count. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {

    private Activity clockTypes;

    @Before
    public void setUp() throws Exception {
        Attend.orgSignedIn();
        Home.open("/face/attend/main");
        clockTypes = Home.open("/face/clock_type_list");
    }

    private Activity clockScreen(int card) throws Exception {
        clockTypes.findViewById(card).performClick();
        Activity screen = Home.next();
        assertTrue(screen instanceof FaceDetectLoginActivity);
        return screen;
    }

    private static String result(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void aRegisteredFaceClocksTheStudentIntoTodaysClass() throws Exception {
        JsonObject today = new JsonObject();
        today.addProperty("scheduleid", "sc-today");
        today.addProperty("daydate", Store.today());
        today.addProperty("begintime", "09:00");
        today.addProperty("endtime", "10:00");
        BackendServer.store().find("trainclasses", "classid", "cl-01").getAsJsonArray("schedulelist").add(today);

        Activity screen = clockScreen(R.id.card_attend_up);
        Attend.takePhoto(screen, Color.BLUE);
        huic.com.xcc.Screens.settle(1500);
        assertEquals("match user is not found", result(screen));

        // the same picture, once registered in the organisation's group, is found
        File photo = new File(screen.getFilesDir(), "head_tmp.jpg");
        JsonObject face = new JsonObject();
        face.addProperty("group_id", "train_0001");
        face.addProperty("user_id", "st-0001");
        face.addProperty("image", Base64.encodeToString(Files.readAllBytes(photo.toPath()), Base64.NO_WRAP));
        BackendServer.store().insert("faces", face);

        screen.findViewById(R.id.btn_take_photo).performClick();
        Attend.takePhoto(screen, Color.BLUE);
        huic.com.xcc.Screens.settle(1500);
        assertEquals("王小宝 签到成功", result(screen));
        assertEquals("signin", Store.text(BackendServer.store().find("classsigns", "studentid", "st-0001"), "attendtype"));
    }

    @Test
    public void byCountAStudentWithSeveralCoursesIsOfferedTheCourses() throws Exception {
        JsonObject face = new JsonObject();
        Activity screen = clockScreen(R.id.card_attend_number);
        Attend.takePhoto(screen, Color.GREEN);
        File photo = new File(screen.getFilesDir(), "head_tmp.jpg");
        face.addProperty("group_id", "train_0001");
        face.addProperty("user_id", "st-0002");
        face.addProperty("image", Base64.encodeToString(Files.readAllBytes(photo.toPath()), Base64.NO_WRAP));
        BackendServer.store().insert("faces", face);

        screen.findViewById(R.id.btn_take_photo).performClick();
        Attend.takePhoto(screen, Color.GREEN);
        huic.com.xcc.Screens.settle(1500);
        assertEquals("请选择打卡课程", result(screen));
        // DialogMoreCourses lists the student's courses
        RecyclerView courses = screen.getWindow().getDecorView().findViewById(R.id.rcy_dialog_class);
        List<?> data = ((BaseQuickAdapter<?, ?>) courses.getAdapter()).getData();
        assertEquals(2, data.size());
        assertEquals("书法", ((MoreCoursesListBean.MoreCoursesBean) data.get(1)).getCoursename());
    }
}
