/*
 * Robolectric tests of the 比一比 page opened through Home.open for user 13800000001. The page has
 * two school slots filled from a school list activity. pickSchool taps a slot, can choose a period
 * from the list's 学段 menu, taps a school and checks that the list finishes. The tests check the
 * validation toasts given for each missing choice and the text shown in each slot. They also check
 * that a first school from another period clears the second slot, that a school found through
 * search fills a slot, and which extras the compare intent carries.
 */
package huic.com.xcc.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Compare two schools (比一比): pick both from the list, then the compare page opens with both. */
@RunWith(RobolectricTestRunner.class)
public class CompareSchoolsTest {

    @Before
    public void setUp() {
        Home.startServer();
        Home.loggedIn("13800000001");
    }

    /** Taps a slot, picks the school with this name in the list that opens, and comes back. */
    private static View pickSchool(Activity compare, int slot, String period, String name) throws Exception {
        // A null period skips the 学段 menu, which is needed for the second slot because its list
        // hides that menu.
        Screens.tap(compare.findViewById(slot));
        Activity list = Home.next();
        View root = list.getWindow().getDecorView();
        if (period != null) {
            Home.tap(root, "学段");
            Rows.pick(root, period);
        }
        Rows.tapSchool(root, name);
        // Picking a school must finish the list, which returns control to the compare page with
        // the slot filled.
        assertTrue("the list closes", list.isFinishing());
        return root;
    }

    private static void click(Activity activity, int id) throws Exception {
        Screens.tap(activity.findViewById(id));
    }

    private static String shown(Activity compare, int id) {
        return ((TextView) compare.findViewById(id)).getText().toString();
    }

    @Test
    public void bothSchoolsArePickedFromTheListAndTheComparePageOpensWithBoth() throws Exception {
        Activity compare = Home.open("/index/menu/bi_yi_bi");
        // With nothing picked, the second slot and the next button each give their own toast, so
        // the second slot checks first that the first slot is filled.
        click(compare, R.id.tv_select_school_2);
        assertEquals("请先选择第一所学校", ShadowToast.getTextOfLatestToast());
        click(compare, R.id.btn_next);
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());

        pickSchool(compare, R.id.view_select_1, "初中", "南昌市第十中学");
        // The slot shows its own text for the school, which here differs from the name tapped in
        // the list.
        assertEquals("第十中学", shown(compare, R.id.tv_select_school_1));
        click(compare, R.id.btn_next);
        assertEquals("请选择需要对比的学校", ShadowToast.getTextOfLatestToast());

        // the second list keeps to the first school's period and hides the 学段 menu
        click(compare, R.id.view_select_2);
        Activity second = Home.next();
        View root = second.getWindow().getDecorView();
        assertFalse(Home.texts(root).contains("学段"));
        // The second list loads asynchronously, so the test waits for all 10 rows of the first
        // school's period before tapping.
        Screens.until("10 schools", () -> Rows.rows(root, R.id.rcy_list).size() == 10);
        Rows.tapSchool(root, "南昌市育华学校");
        assertEquals("育华学校", shown(compare, R.id.tv_select_school_2));

        click(compare, R.id.btn_next);
        Intent web = Home.nextIntent();
        assertEquals("huic.com.xcc.ui.web.ComparesSchoolWebActivity", web.getComponent().getClassName());
        // The compare intent carries both picked schools' IDs in slot order, plus a period code.
        assertEquals("sc-016", web.getStringExtra("schoolID1"));
        assertEquals("sc-021", web.getStringExtra("schoolID2"));
        assertEquals("02", web.getStringExtra("periodCode"));
    }

    @Test
    public void aFirstSchoolOfAnotherPeriodClearsTheSecond() throws Exception {
        Activity compare = Home.open("/index/menu/bi_yi_bi");
        pickSchool(compare, R.id.view_select_1, "初中", "南昌市第十中学");
        pickSchool(compare, R.id.view_select_2, null, "南昌市育华学校");
        // Repicking the first slot with a different period resets the second slot to its 请选择对比学校
        // placeholder, so next again asks for the school to compare.
        pickSchool(compare, R.id.view_select_1, "高中", "南昌一中");
        assertEquals("南昌一中", shown(compare, R.id.tv_select_school_1));
        assertEquals("请选择对比学校", shown(compare, R.id.tv_select_school_2));
        click(compare, R.id.btn_next);
        assertEquals("请选择需要对比的学校", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSchoolFoundByThePickersSearchFillsTheSlot() throws Exception {
        Activity compare = Home.open("/index/menu/bi_yi_bi");
        click(compare, R.id.view_select_1);
        Activity list = Home.next();
        click(list, R.id.tv_search);
        Intent searchIntent = Home.nextIntent();
        // The list's search button passes searchType 1 and a comma-separated period code string to
        // the search screen.
        assertEquals(1, searchIntent.getIntExtra("searchType", 0));
        assertEquals("01,02,03", searchIntent.getStringExtra("searchPeriodCodeStr"));
        Activity search = Screens.start(searchIntent);

        EditText field = search.findViewById(R.id.ed_search);
        Screens.tap(field);
        field.setText("外国语");
        // Sends the IME search action that the keyboard's search key would send, which starts the
        // query for 外国语.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Home.tap(search.getWindow().getDecorView(), "南昌市外国语学校初中部");
        assertTrue(search.isFinishing());
        // Choosing a search result finishes both the search screen and the list under it, so the
        // compare page gets the school directly.
        assertTrue(list.isFinishing());
        assertEquals("南昌市外国语学校初中部", shown(compare, R.id.tv_select_school_1));
    }
}
