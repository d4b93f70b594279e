/*
 * Tests the face clock-in screen opened from the clock-type list, once by attendance and once by
 * course count. Each test takes a plain-colour photo, sees it rejected because no face matches,
 * and then registers that same picture in the store under the organisation's group. It retakes the
 * same colour, so whether the student is found depends only on that registration. Results are read
 * from tv_result, and the store is then checked for the sign-in or the course punch.
 */
package huic.com.xcc.ui.face;

import android.app.Activity;
import android.graphics.Color;
import android.util.Base64;
import android.widget.TextView;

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
import huic.com.xcc.Screens;
import huic.com.xcc.ui.event.Events;
import huic.com.xcc.ui.face.ui.FaceDetectLoginActivity;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Clocking in by face (found only when registered in the organisation's group) and by count. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {

    /**
     * Set in setUp after the attendance home has saved the train id; each test opens its clock
     * screen from this list.
     */
    private Activity clockTypes;

    @Before
    public void setUp() throws Exception {
        Attend.orgSignedIn();
        Attend.home();
        clockTypes = Home.open("/face/clock_type_list");
    }

    /**
     * The card id picks the clocking mode, and both cards lead to FaceDetectLoginActivity.
     */
    private Activity clockScreen(int card) throws Exception {
        Screens.tap(clockTypes.findViewById(card));
        Activity screen = Home.next();
        assertTrue(screen instanceof FaceDetectLoginActivity);
        return screen;
    }

    /**
     * The result text comes after a backend answer, so it is polled until it matches rather than
     * read once.
     */
    private static void result(Activity screen, String text) throws Exception {
        Screens.until(text, () -> text.equals(((TextView) screen.findViewById(R.id.tv_result)).getText().toString()));
    }

    /** Registers the picture the screen last took as this student's face in the organisation's group. */
    private static void register(Activity screen, String studentId) throws Exception {
        // head_tmp.jpg in the screen's files dir is read as the last picture taken. Its bytes are
        // stored Base64 with NO_WRAP, so the encoded image has no line breaks.
        File photo = new File(screen.getFilesDir(), "head_tmp.jpg");
        JsonObject face = new JsonObject();
        face.addProperty("group_id", "train_0001");
        face.addProperty("user_id", studentId);
        face.addProperty("image", Base64.encodeToString(Files.readAllBytes(photo.toPath()), Base64.NO_WRAP));
        BackendServer.store().insert("faces", face);
    }

    @Test
    public void aRegisteredFaceClocksTheStudentIntoTodaysClass() throws Exception {
        // A schedule row dated Store.today() is added to class cl-01, so the sign-in has a class
        // on the current day.
        JsonObject today = new JsonObject();
        today.addProperty("scheduleid", "sc-today");
        today.addProperty("daydate", Store.today());
        today.addProperty("begintime", "09:00");
        today.addProperty("endtime", "10:00");
        BackendServer.store().find("trainclasses", "classid", "cl-01").getAsJsonArray("schedulelist").add(today);

        Activity screen = clockScreen(R.id.card_attend_up);
        Attend.takePhoto(screen, Color.BLUE);
        result(screen, "match user is not found");

        // the same picture, once registered in the organisation's group, is found
        register(screen, "st-0001");
        // Tapping the button asks for a new camera intent, because Attend.takePhoto answers the
        // next started-for-result activity and the earlier one has already been used.
        Screens.tap(screen.findViewById(R.id.btn_take_photo));
        Attend.takePhoto(screen, Color.BLUE);
        result(screen, "王小宝 签到成功");
        assertEquals("signin", Store.text(BackendServer.store().find("classsigns", "studentid", "st-0001"), "attendtype"));
    }

    /**
     * Student st-0002 has two course rows, ts-02 and ts-03, so a matched face leads to the course
     * choice instead of a direct punch.
     */
    @Test
    public void byCountAStudentWithTwoCoursesIsPunchedForTheCourseChosen() throws Exception {
        Activity screen = clockScreen(R.id.card_attend_number);
        Attend.takePhoto(screen, Color.GREEN);
        result(screen, "match user is not found");
        register(screen, "st-0002");

        Screens.tap(screen.findViewById(R.id.btn_take_photo));
        Attend.takePhoto(screen, Color.GREEN);
        result(screen, "请选择打卡课程");
        // DialogMoreCourses lists the student's two courses; 书法 is chosen
        Events.tap(screen.getWindow().getDecorView(), "书法");
        Events.tap(screen.getWindow().getDecorView(), "确定");
        result(screen, "小明 打卡成功");
        // One punch with course c-02 and the counts below show that only the chosen course is
        // charged: completehours on ts-03 goes to 1, while ts-02 stays at 0.
        List<JsonObject> punches = BackendServer.store().where("coursepunches", "studentid", "st-0002");
        assertEquals(1, punches.size());
        assertEquals("c-02", Store.text(punches.get(0), "courseid"));
        assertEquals("1", Store.text(BackendServer.store().find("trainstudents", "F_Id", "ts-03"), "completehours"));
        assertEquals("0", Store.text(BackendServer.store().find("trainstudents", "F_Id", "ts-02"), "completehours"));
    }
}
