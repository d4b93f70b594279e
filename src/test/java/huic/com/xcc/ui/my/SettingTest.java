/*
 * Robolectric tests that open the settings screen through Mine.open and check what each row
 * changes: account preferences, push state, the cache directory, backend records and the next
 * started intent. Before each test, setUp starts the backend with Auth.startServer and logs in the
 * seeded user 13800000003. After each test, tearDown clears the system property that the WeChat
 * binding test sets, so it does not carry over into later tests in the same JVM.
 */
package huic.com.xcc.ui.my;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.widget.CompoundButton;

import com.allen.library.SuperTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import backend.Store;
import cn.jpush.android.api.JPushInterface;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.auth.Auth;
import huic.com.xcc.utils.AccountPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out, bind a third-party account and settings, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Application context used to read and write AccountPref values, to find the cache directory
     * and to grant permissions through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Auth.startServer();
        // 李老师 has QQ bound, WeChat not
        Auth.loggedIn("13800000003");
    }

    @After
    public void tearDown() {
        // Only aWeChatAccountIsBoundToTheCurrentUser sets this property, but clearing it after
        // every test is harmless when it is unset.
        System.clearProperty("xcc.share.account");
    }

    /**
     * Casts the view with this id to SuperTextView, so an id of any other view type fails with
     * ClassCastException.
     */
    private static SuperTextView row(Activity settings, int id) {
        return (SuperTextView) settings.findViewById(id);
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() throws Exception {
        Activity settings = Mine.open("/mine/setting");
        Screens.tap(settings.findViewById(R.id.tv_login_out));
        // Tapping the logout row only opens a confirmation, so nothing is cleared until 确认 is
        // tapped in the window's decor view.
        Mine.tap(settings.getWindow().getDecorView(), "确认");

        Mine.toast("已退出登录");
        assertFalse(AccountPref.getIsLogin(app));
        assertEquals("", AccountPref.getHToken(app));
        // After logout, the nickname preference falls back to the 注册/登录 placeholder rather than an
        // empty string, while the token becomes empty.
        assertEquals("注册/登录", AccountPref.getNickName(app));
        assertTrue(JPushInterface.isPushStopped(app));
        assertEquals("huic.com.xcc.ui.auth.LoginActivity", Mine.nextIntent().getComponent().getClassName());
    }

    @Test
    public void anExpiredLoginIsLoggedOut() throws Exception {
        // Overwrites the token that loggedIn saved, so the settings screen's first request runs
        // with a token the server did not issue.
        AccountPref.saveHToken(app, "expired-token");
        Mine.open("/mine/setting");
        assertEquals("huic.com.xcc.ui.auth.LoginActivity", Mine.nextIntent().getComponent().getClassName());
        assertFalse(AccountPref.getIsLogin(app));
        Mine.toast("您的登录状态失效，请重新登录");
    }

    @Test
    public void aWeChatAccountIsBoundToTheCurrentUser() throws Exception {
        Activity settings = Mine.open("/mine/setting");
        // The bindings arrive asynchronously, so the test waits until the QQ row's right text is
        // non-empty before reading any row.
        Screens.until("bindings", () -> !row(settings, R.id.stv_qq).getRightString().isEmpty());
        assertEquals("已绑定", row(settings, R.id.stv_qq).getRightString());
        assertFalse(row(settings, R.id.stv_qq).isEnabled());
        assertEquals("去绑定", row(settings, R.id.stv_weixin).getRightString());

        // Set before the tap, and the test later expects exactly wx-3003 as the user's uuid_wx in
        // the backend store.
        System.setProperty("xcc.share.account", "wx-3003");
        Screens.tap(row(settings, R.id.stv_weixin));
        Screens.until("bound", () -> "已绑定".equals(row(settings, R.id.stv_weixin).getRightString()));
        assertFalse(row(settings, R.id.stv_weixin).isEnabled());
        // Weibo stays unbound
        assertEquals("去绑定", row(settings, R.id.stv_weibo).getRightString());
        assertTrue(row(settings, R.id.stv_weibo).isEnabled());
        assertEquals("wx-3003", Store.text(Auth.user("13800000003"), "uuid_wx"));
        // The token in the backend after binding must equal the one saved locally, so binding has
        // to store the server's new token in the preferences.
        assertEquals(Store.text(Auth.user("13800000003"), "htoken"), AccountPref.getHToken(app));
    }

    @Test
    public void pushCanBeTurnedOffAndOn() throws Exception {
        AccountPref.saveIsOpenPush(app, true);
        Activity settings = Mine.open("/mine/setting");
        CompoundButton pushSwitch = findSwitch(row(settings, R.id.stv_push));
        assertTrue(pushSwitch.isChecked());

        // Each tap flips both the saved preference and the push service, so two taps end back at
        // enabled with push running.
        Screens.tap(pushSwitch);
        assertFalse(AccountPref.getIsOpenPush(app));
        assertTrue(JPushInterface.isPushStopped(app));
        Screens.tap(pushSwitch);
        assertTrue(AccountPref.getIsOpenPush(app));
        assertFalse(JPushInterface.isPushStopped(app));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // 2048 bytes is 2048 / 1024 = 2 KB, which the clear row shows with two decimals as 2.00KB.
        FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "picture.tmp"));
        out.write(new byte[2048]);
        out.close();
        Activity settings = Mine.open("/mine/setting");
        assertEquals("2.00KB", row(settings, R.id.stv_clear).getRightString());

        Screens.tap(settings.findViewById(R.id.stv_clear));
        Mine.toast("清除缓存成功");
        // After clearing, the row shows 0B and the file is gone from disk, not just hidden from
        // the size count.
        assertEquals("0B", row(settings, R.id.stv_clear).getRightString());
        assertFalse(new File(app.getCacheDir(), "picture.tmp").exists());
    }

    @Test
    public void theUpdateCheckNeedsStorageAccess() throws Exception {
        Activity settings = Mine.open("/mine/setting");
        Screens.tap(row(settings, R.id.stv_update));
        // Without WRITE_EXTERNAL_STORAGE, tapping the update row shows only the permission toast;
        // the second tap, after the grant, reaches the version check.
        Mine.toast("获取存储空间读写权限失败，请尝试在设置中打开该权限");

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(row(settings, R.id.stv_update));
        Mine.toast("你已经是最新版了");
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        Activity settings = Mine.open("/mine/setting");
        // The update row and the about screen both show the same 当前版本 text.
        assertEquals("当前版本1.4.1", row(settings, R.id.stv_update).getRightString());
        Activity about = Mine.tapAndOpen(settings.findViewById(R.id.stv_about));
        assertEquals("当前版本1.4.1", ((android.widget.TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    /**
     * Scans only the row's direct children and returns the first CompoundButton, so a switch
     * nested deeper is not found and an AssertionError is thrown.
     */
    private static CompoundButton findSwitch(SuperTextView row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof CompoundButton) {
                return (CompoundButton) row.getChildAt(i);
            }
        }
        throw new AssertionError("no switch on the row");
    }
}
