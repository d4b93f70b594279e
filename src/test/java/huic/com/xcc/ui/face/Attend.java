package huic.com.xcc.ui.face;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import backend.BackendServer;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;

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

    /** Taps the right-hand button of the screen's ToolBar (its submit). */
    static void toolbarRight(Activity screen, int toolbarId) throws Exception {
        java.lang.reflect.Field right = huic.com.xcc.ui.widget.ToolBar.class.getDeclaredField("linRight");
        right.setAccessible(true);
        ((android.view.View) right.get(screen.findViewById(toolbarId))).performClick();
        Screens.settle(1000);
    }

    /** Lets calls and the clock run (up to 5 s) until the screen shows this text. */
    static void waitFor(Activity screen, String text) throws Exception {
        for (int i = 0; i < 50 && !huic.com.xcc.ui.home.Home.texts(screen.getWindow().getDecorView()).contains(text); i++) {
            Screens.settle(100);
        }
    }

    static void type(Activity screen, int id, String text) {
        ((android.widget.TextView) screen.findViewById(id)).setText(text);
    }

    /** Answers the camera intent the screen asked for with a picture of this colour. */
    static void takePhoto(Activity screen, int color) throws Exception {
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        Screens.settle(500);
    }

    /** Runs the face capture screen the caller started for a result and hands its result back. */
    static void captureFace(Activity caller, int color) throws Exception {
        Intent detect = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertNotNull(detect);
        Activity capture = Screens.start(detect);
        takePhoto(capture, color);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        shadowOf(caller).receiveResult(detect, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        Screens.settle(1000);
    }
}
