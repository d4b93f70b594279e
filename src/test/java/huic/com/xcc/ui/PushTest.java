package huic.com.xcc.ui;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import huic.com.xcc.Screens;
import huic.com.xcc.ui.auth.Auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tapped push notification (as the push service broadcasts it, or as it starts
 * DealPushActivity) and a deep link through SchemeActivity open the screen the routing names;
 * a user who isn't logged in is sent to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final String MESSAGE = "huic.com.xcc.ui.my.MessageActivity";
    private static final String WEB = "huic.com.xcc.ui.web.SchoolDetailWeb";
    private static final String LOGIN = "huic.com.xcc.ui.auth.LoginActivity";

    @Before
    public void setUp() {
        Auth.startServer();
    }

    /** The next screen the app starts. */
    private static Intent nextScreen() throws Exception {
        // A one-element array is used because the lambda may only capture effectively final
        // locals; the intent is stored inside the condition, so the one that ended the wait is
        // returned. getNextStartedActivity removes the intent it returns, so each call yields a
        // later start.
        Intent[] next = new Intent[1];
        Screens.until("a started screen", () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** What the push service broadcasts when the user taps a notification. */
    private static void tapNotification(String extraJson) {
        // The category and package are the app's own, so the broadcast is addressed to the app's
        // receivers; the payload rides in the JSON extra.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extraJson);
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
    }

    @Test
    public void tappedFollowNotificationOpensTheMessagesOnItsTab() throws Exception {
        Auth.loggedIn("13800000001");
        tapNotification("{\"TaskCode\":\"GZ\",\"Id\":\"7\"}");
        Intent next = nextScreen();
        assertEquals(MESSAGE, next.getComponent().getClassName());
        // A default of -1 tells a missing extra apart from a real tab index; task code GZ is
        // expected to land on page 2.
        assertEquals(2, next.getIntExtra("pageNumber", -1));
    }

    @Test
    public void tappedNotificationSendsALoggedOutUserToLogin() throws Exception {
        tapNotification("{\"TaskCode\":\"GZ\",\"Id\":\"7\"}");
        Intent next = nextScreen();
        assertEquals(LOGIN, next.getComponent().getClassName());
    }

    @Test
    public void dealPushActivityOpensTheLikesTab() throws Exception {
        Auth.loggedIn("13800000001");
        // Here the payload comes in the data extra of DealPushActivity rather than in a broadcast,
        // and task code DZ is expected to open page 1.
        Screens.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), DealPushActivity.class.getName())
                .putExtra("data", "{\"TaskCode\":\"DZ\",\"Id\":\"7\"}"));
        Intent next = nextScreen();
        assertEquals(MESSAGE, next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("pageNumber", -1));
    }

    @Test
    public void deepLinkOpensItsPageAndNoOtherHosts() throws Exception {
        Auth.loggedIn("13800000001");
        String link = "https://share.learning-app.example/#/information_info?id=12";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // the manifest's intent filter picks the scheme activity for this link
        view.setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // The component was copied from the resolved activity, so this checks the manifest's
        // routing and not a name the test chose.
        assertEquals(SchemeActivity.class.getName(), view.getComponent().getClassName());
        Screens.start(view);
        Intent next = nextScreen();
        assertEquals(WEB, next.getComponent().getClassName());
        // The web screen must receive the link unchanged in its webUrl extra.
        assertEquals(link, next.getStringExtra("webUrl"));

        // a link to another host, sent to the screen by name, opens the app and not the link
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/#/x?id=12"))
                .setClassName(RuntimeEnvironment.getApplication(), SchemeActivity.class.getName()));
        // The previous nextScreen call already consumed the web screen's start, so this reads the
        // start caused by the second link.
        assertEquals(LauncherActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void deepLinkSendsALoggedOutUserToLogin() throws Exception {
        Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.learning-app.example/#/x?id=12"))
                .setClassName(RuntimeEnvironment.getApplication(), SchemeActivity.class.getName()));
        Intent next = nextScreen();
        assertEquals(LOGIN, next.getComponent().getClassName());
    }
}
