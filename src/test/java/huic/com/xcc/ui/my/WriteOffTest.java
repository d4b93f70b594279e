/*
 * Robolectric test of order write-off for user 13800000004, with camera permission granted before
 * each test. On the 我卖出的 tab, the scan helper taps the title bar's right part and captures the
 * scanner intent started for a result. It starts CaptureActivity and feeds it a camera result
 * holding a QR image made by CodeUtils.createCode. It hands the capture's result back to the
 * orders activity by hand and confirms the dialog. The first scan of code-o-1 moves NO1001 to
 * status 04, and a second scan of the same code brings up the error popup.
 */
package huic.com.xcc.ui.my;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.activity.CaptureActivity;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.my.order.MyOrderTabActivity;
import huic.com.xcc.ui.widget.ToolBar;
import huic.com.xcc.utils.CodeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The organisation verifies a customer's order by scanning its QR code; a used code is refused. */
@RunWith(RobolectricTestRunner.class)
public class WriteOffTest {

    @Before
    public void setUp() throws Exception {
        Mine.startServer();
        Mine.loggedIn("13800000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The title bar's right part, where the scan icon shows. */
    private static View scanIcon(Activity orders) throws Exception {
        // Reads the private linRight field of ToolBar by reflection, so renaming that field makes
        // getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field right = ToolBar.class.getDeclaredField("linRight");
        right.setAccessible(true);
        return (View) right.get(orders.findViewById(R.id.title_bar));
    }

    /** Taps the scan icon, photographs this QR code and confirms the write-off. */
    private static void scan(Activity orders, String code) throws Exception {
        Screens.tap(scanIcon(orders));
        // A one-element array lets the lambda below hand the captured intent back out, since a
        // lambda cannot assign a local variable.
        Intent[] scanner = new Intent[1];
        Screens.until("the scanner", () -> {
            ShadowActivity.IntentForResult next = shadowOf(orders).getNextStartedActivityForResult();
            // getNextStartedActivityForResult consumes the recorded start, so the intent is stored
            // inside the predicate the first time it appears.
            return next != null && (scanner[0] = next.intent) != null;
        });
        assertEquals(CaptureActivity.class.getName(), scanner[0].getComponent().getClassName());
        Activity capture = Screens.start(scanner[0]);
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Answers the camera request with RESULT_OK and a data extra holding the QR image for this
        // code, which the capture screen decodes before finishing.
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", CodeUtils.createCode(capture, code)));
        assertTrue(capture.isFinishing());
        // Robolectric does not deliver a finished activity's result to its caller, so the
        // capture's result code and intent are passed to the orders activity here.
        shadowOf(orders).receiveResult(scanner[0], shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否确认进行核销", shadowOf(confirm).getMessage().toString());
        View ok = confirm.getButton(AlertDialog.BUTTON_POSITIVE);
        // The dialog's positive button is tapped only once it has a non-zero height, that is,
        // after layout.
        Screens.until("the confirm dialog", () -> ok.getHeight() > 0);
        Screens.tap(ok);
    }

    @Test
    public void aScannedOrderIsWrittenOffAndItsCodeIsRefusedOnceUsed() throws Exception {
        Activity orders = Mine.tapAndOpen(Mine.myView(Mine.myTab()).findViewById(R.id.stv_menu_order));
        assertEquals(MyOrderTabActivity.class, orders.getClass());
        View screen = orders.getWindow().getDecorView();
        assertFalse("the scan icon shows on the bought tab", scanIcon(orders).isShown());
        Mine.tap(screen, "我卖出的");

        scan(orders, "code-o-1");
        Screens.until("written off", () -> "04".equals(Store.text(BackendServer.store().find("orders", "orderno", "NO1001"), "status")));
        Screens.until("the success popup", () -> Home.texts(screen).contains("核销成功"));

        // Scanning the same code again goes through the same dialog, but the backend refuses it,
        // and the screen shows the 核销失败 popup instead of 核销成功.
        scan(orders, "code-o-1");
        Screens.until("the error popup", () -> Home.texts(screen).contains("核销失败，该核销码已使用"));
        // its close button says so and closes it
        Mine.tap(screen, "关闭");
        Screens.until("the error popup closed", () -> !Home.texts(screen).contains("核销失败，该核销码已使用"));
    }
}
