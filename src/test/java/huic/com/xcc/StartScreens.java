package huic.com.xcc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import huic.com.xcc.ui.auth.Auth;

/**
 * What the start command runs (through AppStart, which starts the backend stand-in first): the
 * launcher named by the manifest, then every screen it goes on to, printing the texts each one
 * shows and saving a picture of it under target/screens/. When the app sends the user to the login
 * screen, the user signs in there as xcc.start.phone (default the seeded 13800000001) with the
 * code that the SMS stand-in writes to the log. On the main screen each tab is shown in turn.
 * Not a test surefire runs (its name does not match).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartScreens {

    private static final String LOGIN = "huic.com.xcc.ui.auth.LoginActivity";
    private static final String MAIN = "huic.com.xcc.ui.MainActivity";
    private static final int[] TABS = {R.id.tv_tab_home, R.id.tv_tab_school, R.id.tv_tab_center,
            R.id.tv_tab_information, R.id.tv_tab_mine};

    private int shot;

    @Test
    public void start() throws Exception {
        Activity screen = Screens.startLauncher();
        Screens.settle(1000); // the start picture loads while the launcher waits
        show(screen, "launcher");
        for (int step = 0; step < 5 && screen != null; step++) {
            Intent next = Screens.awaitStartedActivity(10000);
            if (next == null) {
                System.out.println("(no further screen)");
                return;
            }
            screen = Screens.start(next);
            Screens.settle(1500);
            String name = screen.getClass().getName();
            show(screen, name.substring(name.lastIndexOf('.') + 1));
            if (LOGIN.equals(name)) {
                signIn(screen, System.getProperty("xcc.start.phone", "13800000001"));
            } else if (MAIN.equals(name)) {
                for (int i = 1; i < TABS.length; i++) {
                    View tab = screen.findViewById(TABS[i]);
                    Screens.tap(tab);
                    Screens.settle(1500);
                    show(screen, "MainActivity tab " + ((android.widget.TextView) tab).getText());
                }
                return;
            }
        }
    }

    /** Types the phone number, asks for a code, types the code from the log, agrees and signs in (tapping as a user would). */
    private void signIn(Activity login, String phone) throws Exception {
        System.out.println("-> signing in as " + phone);
        Screens.tap(login.findViewById(R.id.ed_phone_number));
        ((EditText) login.findViewById(R.id.ed_phone_number)).setText(phone);
        Screens.tap(login.findViewById(R.id.btn_get_verifi));
        Screens.tap(login.findViewById(R.id.ed_verifi_code));
        ((EditText) login.findViewById(R.id.ed_verifi_code)).setText(Auth.smsCode(phone));
        Screens.tap(login.findViewById(R.id.cb_agree));
        Screens.tap(login.findViewById(R.id.btn_login));
    }

    private void show(Activity activity, String title) {
        System.out.println();
        System.out.println("=== " + title + " ===");
        for (String text : Screens.visibleTexts(activity)) {
            System.out.println("  " + text);
        }
        savePicture(activity);
    }

    private void savePicture(Activity activity) {
        try {
            View root = activity.getWindow().getDecorView();
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (picture: " + file.getPath() + ")");
        } catch (Throwable e) {
            System.out.println("  (no picture: " + e + ")");
        }
    }
}
