/*
 * Drives WeChat sign-in: the xcc.share.account property names the account that the sign-in on the
 * login screen yields; it is set before the tap and cleared in tearDown. An unknown account is
 * sent to the bind screen, where a phone, its SMS code and an invite code are needed; a bound
 * account goes straight to the main screen.
 */
package huic.com.xcc.ui.auth;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.utils.AccountPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in with WeChat, Weibo or QQ; an unknown account binds a phone first. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    private static final String BIND = "huic.com.xcc.ui.auth.register.BindPhoneActivity";

    /**
     * Holds the bind screen when a test starts one, so tearDown can destroy it.
     */
    private Activity screen;

    @Before
    public void setUp() {
        Auth.startServer();
    }

    @After
    public void tearDown() {
        // Cleared so no later test signs in with this account.
        System.clearProperty("xcc.share.account");
        Auth.close(screen);
    }

    /** Signs in on the login screen as the given WeChat account; returns the bind screen's intent. */
    private static Intent weChatSignIn(String account) throws Exception {
        System.setProperty("xcc.share.account", account);
        Activity login = Auth.open("/main/login");
        Auth.click(login, R.id.img_wx);
        // Returns the requested intent without starting it, so each test checks or starts it
        // itself.
        return Auth.nextIntent();
    }

    @Test
    public void anUnknownWeChatAccountBindsAPhoneAndRegisters() throws Exception {
        Intent bind = weChatSignIn("wx-new-7788");
        assertEquals(BIND, bind.getComponent().getClassName());

        // Started from the intent, which carries the WeChat account; opened without one, the
        // screen closes, as the last test shows.
        screen = Screens.start(bind);
        Auth.type(screen, R.id.ed_phone_number, "13912345678");
        Auth.click(screen, R.id.btn_get_verifi);
        Auth.type(screen, R.id.ed_verifi_code, Auth.smsCode("13912345678"));
        Auth.type(screen, R.id.ed_invite, "100001");
        Auth.click(screen, R.id.btn_next);

        assertEquals("huic.com.xcc.ui.auth.register.RegisterProcess", Auth.nextScreen());
        assertEquals("wx-new-7788", Store.text(Auth.user("13912345678"), "uuid_wx"));
        // The typed invite code is stored as promocodeby.
        assertEquals("100001", Store.text(Auth.user("13912345678"), "promocodeby"));
        assertEquals("13912345678", AccountPref.getUserAccount(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aBoundWeChatAccountLogsIn() throws Exception {
        Intent next = weChatSignIn("wx-0001");
        // A bound account skips the bind screen; the saved account is the phone it is bound to.
        assertEquals("huic.com.xcc.ui.MainActivity", next.getComponent().getClassName());
        assertEquals("13800000001", AccountPref.getUserAccount(RuntimeEnvironment.getApplication()));
        assertTrue(AccountPref.getIsLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void bindingNeedsAnInviteCodeAndAFreePhone() throws Exception {
        screen = Screens.start(weChatSignIn("wx-new-7788"));
        Auth.type(screen, R.id.ed_phone_number, "13800000001");
        Auth.click(screen, R.id.btn_get_verifi);
        Auth.type(screen, R.id.ed_verifi_code, Auth.smsCode("13800000001"));
        // With phone and code but no invite code, the next button stays off.
        assertFalse(screen.findViewById(R.id.btn_next).isEnabled());

        Auth.type(screen, R.id.ed_invite, "100002");
        Auth.click(screen, R.id.btn_next);
        // 13800000001 is already bound to another WeChat account
        Auth.toast("该手机号码已被绑定");
        assertTrue(Auth.noNextScreen());
    }

    @Test
    public void theBindScreenClosesWithoutItsAccount() throws Exception {
        screen = Auth.open("/register/bind_phone");
        assertTrue(screen.isFinishing());
        // Read without waiting: the toast comes while the screen starts.
        assertEquals("发生错误", ShadowToast.getTextOfLatestToast());
    }
}
