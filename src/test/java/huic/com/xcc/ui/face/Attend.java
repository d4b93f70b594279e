package huic.com.xcc.ui.face;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.utils.AccountPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test helper of the attendance area: the organisation's session, the face cloud and the camera. */
final class Attend {

    private Attend() {
    }

    /** Server up, the face cloud at the same server, signed in as the training organisation. */
    static void orgSignedIn() {
        Home.startServer();
        System.setProperty("xcc.face.url", BackendServer.baseUrl().replace("api/", ""));
        Home.loggedIn("13800000004");
    }

    /** Opens the attendance home and waits until it has saved the organisation (its train id). */
    static Activity home() throws Exception {
        Activity home = Home.open("/face/attend/main");
        Screens.until("the organisation's train id", () -> AccountPref.getTrainId() != null && !AccountPref.getTrainId().isEmpty());
        return home;
    }

    /** Taps the right-hand part of the screen's ToolBar (its submit) as a user would. */
    static void toolbarRight(Activity screen, int toolbarId) throws Exception {
        java.lang.reflect.Field right = huic.com.xcc.ui.widget.ToolBar.class.getDeclaredField("linRight");
        right.setAccessible(true);
        Screens.tap((android.view.View) right.get(screen.findViewById(toolbarId)));
    }

    /** Lets calls and the clock run until the screen shows this text. */
    static void waitFor(Activity screen, String text) throws Exception {
        Screens.until(text + " shown", () -> Home.texts(screen.getWindow().getDecorView()).contains(text));
    }

    /** The class name of the next screen the app asks for, once it asks. */
    static String nextScreen() throws Exception {
        Intent[] next = new Intent[1];
        Screens.until("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** Lets calls and the clock run until this toast shows. */
    static void toast(String text) throws Exception {
        Screens.until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the field as a user would (which gives it the focus) and types the text into it. */
    static void type(Activity screen, int id, String text) throws Exception {
        Screens.tap(screen.findViewById(id));
        screen.findViewById(id).requestFocus();
        ((android.widget.TextView) screen.findViewById(id)).setText(text);
    }

    /** Answers the camera intent the screen asked for with a picture of this colour. */
    static void takePhoto(Activity screen, int color) throws Exception {
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
    }

    /** Runs the face capture screen the caller started for a result and hands its result back. */
    static void captureFace(Activity caller, int color) throws Exception {
        Intent detect = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertNotNull(detect);
        Activity capture = Screens.start(detect);
        takePhoto(capture, color);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        shadowOf(caller).receiveResult(detect, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
    }
}
