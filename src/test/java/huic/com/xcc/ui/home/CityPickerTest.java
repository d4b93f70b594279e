/*
 * Checks the home tab's city label against the city picker under Robolectric. setUp starts the
 * local backend, saves a signed-in session, opens the main route and keeps the label view. Each
 * test taps that label and takes the next started activity as the picker. It then taps a city or
 * 取消 and reads the same label again.
 */
package huic.com.xcc.ui.home;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import huic.com.xcc.R;
import huic.com.xcc.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The city label of the home tab opens the city list; the city tapped there becomes the label. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    private Activity main;
    private TextView label;

    @Before
    public void setUp() throws Exception {
        Home.startServer();
        Home.loggedIn("13800000001");
        main = Home.open("/main/index");
        // Kept as a field so both tests read the very view the picker must update when it closes.
        label = Home.fragment(main, HomePageFragment.class).getView().findViewById(R.id.tv_local_str);
    }

    @Test
    public void theTappedCityBecomesTheHomeLabel() throws Exception {
        Screens.tap(label);
        Activity picker = Home.next();
        assertEquals(CityPickerActivity.class, picker.getClass());
        Home.shows(picker.getWindow().getDecorView(), "城市选择", "杭州市", "宁波市", "绍兴市");

        Home.tap(picker.getWindow().getDecorView(), "宁波市");
        assertTrue(picker.isFinishing());
        assertEquals("宁波市", label.getText().toString());
    }

    @Test
    public void cancelLeavesTheLabelAsItWas() throws Exception {
        // Read before tapping, so the check holds whatever city the label starts with.
        String before = label.getText().toString();
        Screens.tap(label);
        Activity picker = Home.next();
        Home.tap(picker.getWindow().getDecorView(), "取消");
        assertTrue(picker.isFinishing());
        assertEquals(before, label.getText().toString());
    }
}
