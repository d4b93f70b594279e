/*
 * Drives the phone-and-code login screen against a backend that setUp starts for each test: each
 * test opens /main/login, types into fields, taps buttons and waits for toasts, then checks what
 * AccountPref holds and which screen the app asks for next. The opened screen stays in login so
 * tearDown can destroy it.
 */
package huic.com.xcc.ui.auth;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.utils.AccountPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in with phone number and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String MAIN = "huic.com.xcc.ui.MainActivity";

    private Activity login;

    @Before
    public void setUp() {
        // Port 0 picks a free port; the app reads the backend address from the property, so this
        // runs before any screen opens.
        Auth.startServer();
    }

    @After
    public void tearDown() {
        // Destroying the screen stops a code countdown started by btn_get_verifi from ticking into
        // the next test; close skips a null screen if opening failed.
        Auth.close(login);
    }

    private static void agree(Activity login) throws Exception {
        // Each tap toggles the checkbox, so a second call unticks it again.
        Auth.click(login, R.id.cb_agree);
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        login = Auth.open("/main/login");
        Auth.type(login, R.id.ed_phone_number, "13800000002");
        Auth.click(login, R.id.btn_get_verifi);
        // Waiting for the sent toast first means the request reached the server before the code is
        // read.
        Auth.toast("验证码发送成功，请注意查收短信");
        Auth.type(login, R.id.ed_verifi_code, Auth.smsCode("13800000002"));
        agree(login);
        Auth.click(login, R.id.btn_login);

        // Login finishes asynchronously, so the flag is polled before the stored values are
        // checked.
        Auth.until("login", () -> AccountPref.getIsLogin(RuntimeEnvironment.getApplication()));
        assertEquals(Store.text(Auth.user("13800000002"), "htoken"), AccountPref.getHToken(RuntimeEnvironment.getApplication()));
        assertEquals("u-0002", AccountPref.getUserId(RuntimeEnvironment.getApplication()));
        assertEquals("小明", AccountPref.getNickName(RuntimeEnvironment.getApplication()));
        assertEquals("02", AccountPref.getUserRoleCode());
        assertEquals(MAIN, Auth.nextScreen());
    }

    @Test
    public void loginStaysOffForAShortPhoneOrAnUntickedAgreement() throws Exception {
        login = Auth.open("/main/login");
        // Ten digits: even with a code typed and the agreement ticked, the button stays off.
        Auth.type(login, R.id.ed_phone_number, "1380000000");
        Auth.type(login, R.id.ed_verifi_code, "123456");
        agree(login);
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        Auth.click(login, R.id.btn_get_verifi);
        Auth.toast("请输入正确的手机号码");

        Auth.type(login, R.id.ed_phone_number, "13800000002");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        // This second tap unticks the agreement, which turns the button off again.
        agree(login);
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        login = Auth.open("/main/login");
        Auth.type(login, R.id.ed_phone_number, "13800000002");
        Auth.click(login, R.id.btn_get_verifi);
        String code = Auth.smsCode("13800000002");
        // Picks a six-digit code that surely differs from the issued one: 000000, or 111111 when
        // 000000 was issued.
        Auth.type(login, R.id.ed_verifi_code, code.equals("000000") ? "111111" : "000000");
        agree(login);
        Auth.click(login, R.id.btn_login);

        Auth.toast("验证码不正确");
        // Checked after the toast, once the server's refusal has arrived.
        assertTrue(Auth.noNextScreen());
        assertFalse(AccountPref.getIsLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aTestNumberSkipsTheSmsCheck() throws Exception {
        login = Auth.open("/main/login");
        Auth.type(login, R.id.ed_phone_number, "13900000000");
        // For this number the button is on with no code typed and no agreement ticked.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        Auth.click(login, R.id.btn_login);
        // a number the server has not seen yet: registration comes next
        assertEquals("huic.com.xcc.ui.auth.register.RegisterProcess", Auth.nextScreen());
    }

    @Test
    public void anUnknownInviteCodeIsRefused() throws Exception {
        login = Auth.open("/main/login");
        Auth.type(login, R.id.ed_phone_number, "13900000000");
        // 999999 is expected to be unknown to the server, so login is refused before any screen
        // opens.
        Auth.type(login, R.id.ed_invite, "999999");
        Auth.click(login, R.id.btn_login);
        Auth.toast("邀请码不存在");
        assertTrue(Auth.noNextScreen());
    }
}
