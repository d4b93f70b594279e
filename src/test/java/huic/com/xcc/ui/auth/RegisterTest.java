/*
 * Registers a number the server does not know: it logs in with the issued SMS code, lands on
 * RegisterProcess, then goes through its fragment steps (role, nickname and avatar, follows) and
 * checks the stored user. Step views are looked up in the top fragment only, so an id resolves in
 * the step that is showing.
 */
package huic.com.xcc.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.auth.register.RegisterProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new user chooses a role, a nickname and an avatar, and follows at least 2 users. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String PHONE = "13911112222";

    /**
     * Only the login screen is kept for tearDown; the registration screen is left open.
     */
    private Activity login;

    @Before
    public void setUp() {
        Auth.startServer();
    }

    @After
    public void tearDown() {
        Auth.close(login);
    }

    /** A view of the registration step on top. */
    private static View step(Activity register, int id) {
        return ((Fragment) ((RegisterProcess) register).getTopFragment()).getView().findViewById(id);
    }

    private static void clickStep(Activity register, int id) throws Exception {
        Screens.tap(step(register, id));
    }

    /** A new phone logs in and lands on the registration steps. */
    private Activity newUserLogsIn() throws Exception {
        login = Auth.open("/main/login");
        Auth.type(login, R.id.ed_phone_number, PHONE);
        Auth.click(login, R.id.btn_get_verifi);
        Auth.type(login, R.id.ed_verifi_code, Auth.smsCode(PHONE));
        Auth.click(login, R.id.cb_agree);
        Auth.click(login, R.id.btn_login);
        // The login asks for the registration screen because PHONE is new; next starts it.
        Activity register = Auth.next();
        assertTrue(register instanceof RegisterProcess);
        return register;
    }

    @Test
    public void aNewUserCompletesTheRegistration() throws Exception {
        Activity register = newUserLogsIn();
        clickStep(register, R.id.rb_jiao_shi);
        clickStep(register, R.id.btn_next);

        Screens.tap(step(register, R.id.ed_nick_name));
        ((EditText) step(register, R.id.ed_nick_name)).setText("张老师");
        clickStep(register, R.id.img_head);
        // The avatar tap asks for a GET_CONTENT picker; the test answers it with a file Uri
        // instead of starting a picker.
        Intent pick = Auth.nextIntent();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        clickStep(register, R.id.btn_next);

        RecyclerView users = (RecyclerView) step(register, R.id.rcy_list);
        // Rows are counted against registeredUsers: with 4 enabled users 4 rows are expected, with
        // 12 only 9.
        Auth.until("recommended users", () -> users.getChildCount() == registeredUsers());
        Screens.tap(users.getChildAt(0));
        clickStep(register, R.id.btn_next);
        // One follow is too few: the step stays and a toast refuses it.
        Auth.toast("关注人数不能小于2个哦");

        Screens.tap(users.getChildAt(1));
        clickStep(register, R.id.btn_next);
        assertEquals("huic.com.xcc.ui.MainActivity", Auth.nextScreen());

        JsonObject user = Auth.user(PHONE);
        assertEquals("张老师", Store.text(user, "nickname"));
        assertEquals("03", Store.text(user, "usertypecode"));
        assertEquals("true", Store.text(user, "F_EnabledMark"));
        // The avatar must have been uploaded, as the stored picture path points under /files/.
        assertTrue(Store.text(user, "headpic").contains("/files/"));
        // Exactly the two tapped users are followed by the new user's F_Id.
        assertEquals(2, BackendServer.store().where("follows", "user", Store.text(user, "F_Id")).size());
    }

    /** Users who completed their registration (those recommended, up to a page of 9). */
    private static int registeredUsers() {
        int n = 0;
        for (JsonObject u : BackendServer.store().table("users")) {
            if ("true".equals(Store.text(u, "F_EnabledMark"))) {
                n++;
            }
        }
        // Capped at 9, one page of recommendations.
        return Math.min(n, 9);
    }

    private static File picture() throws Exception {
        // A temporary file with a .png suffix holding the decoded bytes, handed to the picker
        // answer as a file Uri.
        File file = File.createTempFile("avatar", ".png");
        FileOutputStream out = new FileOutputStream(file);
        out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT));
        // Closed before returning so all bytes are written before the app reads the file.
        out.close();
        return file;
    }
}
