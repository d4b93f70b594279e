package huic.com.xcc.ui.event;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.home.HomePageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Test helper of the calendar area: the way in from the home page, started screens and the time picker. */
final class Events {

    private Events() {
    }

    /** The seeded parent, signed in, opens the calendar with the home page's calendar icon. */
    static ActivityController<EventHomeActivity> openCalendar() throws Exception {
        Home.startServer();
        Home.loggedIn("13800000001");
        Activity main = Home.open("/main/index");
        Home.fragment(main, HomePageFragment.class).getView().findViewById(R.id.img_calendar).performClick();
        return next(EventHomeActivity.class);
    }

    /** Starts the screen the app asked for, which must be of this class. */
    static <T extends Activity> ActivityController<T> next(Class<T> cls) throws Exception {
        Intent intent = Screens.awaitStartedActivity(3000);
        assertNotNull("no screen was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        Screens.settle(1000);
        return controller;
    }

    /** Turns the wheels of the time picker just opened to these values, in order, and taps 确定. */
    static void pick(int... values) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker", dialog);
        List<WheelView> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // a turn by the user: the wheel's value changes and its listener is told
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        for (int i = 0; i < values.length; i++) {
            turn.invoke(wheels.get(i), values[i], true);
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
        Screens.settle(500);
    }

    private static void collect(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
