package huic.com.xcc.ui.event;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.home.HomePageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test helper of the calendar area (and the attendance area's taps by text): the way in from the home page, started screens and the time picker. */
public final class Events {

    private Events() {
    }

    /** The seeded parent, signed in, opens the calendar with the home page's calendar icon. */
    static EventHomeActivity openCalendar() throws Exception {
        Home.startServer();
        Home.loggedIn("13800000001");
        Activity main = Home.open("/main/index");
        View icon = Home.fragment(main, HomePageFragment.class).getView().findViewById(R.id.img_calendar);
        Screens.until("the home page's calendar icon", icon::isShown);
        Screens.tap(icon);
        return next(EventHomeActivity.class);
    }

    /** Starts the screen the app asks for, once it asks, over the screens started before; it must be of this class. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> cls) throws Exception {
        Intent[] intent = new Intent[1];
        Screens.until("a started screen", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        return (T) Screens.start(intent[0]);
    }

    /**
     * Taps the view showing this text (or its nearest clickable parent) through Screens.tap, once it
     * shows in the window; of several, the last drawn (a popup's over the screen's).
     */
    public static void tap(View root, String text) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        Screens.until(text + " shown", () -> {
            found.clear();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            found.removeIf(v -> !v.isShown() || !v.getGlobalVisibleRect(new Rect()) || !(v instanceof TextView)
                    || !text.equals(((TextView) v).getText().toString().trim()));
            return !found.isEmpty();
        });
        View view = found.get(found.size() - 1);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }

    /** Turns the shown wheels of the time picker just opened to these values, in order, and taps 确定. */
    public static void pick(int... values) throws Exception {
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
        Screens.tap(dialog.findViewById(R.id.tv_confirm));
    }

    private static void collect(View view, List<WheelView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the field as a user would and types the text into it. */
    static void type(Activity activity, int id, String text) throws Exception {
        Screens.tap(activity.findViewById(id));
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Lets calls and the clock run until this toast shows. */
    static void toast(String text) throws Exception {
        Screens.until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
