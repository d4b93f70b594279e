/*
 * Checks the error report screen. With text and one picked photo, the report is saved to the
 * backend's errordata table and the screen finishes. With only blank text it is refused and
 * nothing is saved. Setup resets the server, logs in a seeded user and grants storage and camera
 * permissions, so the photo picker can open the gallery.
 */
package huic.com.xcc.ui.my;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report a data error with photos, from the My tab; an empty report is refused. */
@RunWith(RobolectricTestRunner.class)
public class ErrorCorrectionTest {

    @Before
    public void setUp() throws Exception {
        Mine.startServer();
        Mine.loggedIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void aReportWithTextAndAPhotoIsSent() throws Exception {
        Activity report = Mine.tapAndOpen(Mine.myView(Mine.myTab()).findViewById(R.id.stv_menu_error));
        ((EditText) report.findViewById(R.id.ed_err_post)).setText("育新学校的地址写错了");
        RecyclerView photos = report.findViewById(R.id.rcy_photo);
        // Tapping the first cell of the photo grid opens the picker; pickPicture answers the
        // gallery intent with a temporary image file.
        Screens.tap(Mine.row(photos, 0).findViewById(R.id.fiv));
        PersonPageTest.pickPicture(report);
        Mine.tap(report.getWindow().getDecorView(), "提交");
        Mine.toast("提交成功，感谢您的帮助");

        // The report is read as the first row of errordata. It must carry the typed text, the
        // sender's mobile and one photo entry.
        JsonObject saved = BackendServer.store().table("errordata").get(0);
        assertEquals("育新学校的地址写错了", Store.text(saved, "content"));
        assertEquals("13800000001", Store.text(saved, "mobile"));
        assertEquals(1, saved.getAsJsonArray("pics").size());
        assertTrue(report.isFinishing());
    }

    @Test
    public void aBlankReportWithoutPhotosIsRefused() throws Exception {
        // Opened directly by route instead of through the My tab. The text is only spaces, and
        // this must draw the fill-in toast.
        Activity report = Mine.open("/error/response");
        ((EditText) report.findViewById(R.id.ed_err_post)).setText("   ");
        Mine.tap(report.getWindow().getDecorView(), "提交");
        Mine.toast("请填写内容");
        assertTrue(BackendServer.store().table("errordata").isEmpty());
    }
}
