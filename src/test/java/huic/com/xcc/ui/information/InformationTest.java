/*
 * Checks the information tab and the keyword search against a local backend under Robolectric.
 * setUp starts the server and saves a session. The helpers find the tab fragment and take the
 * pager's current page as the shown category list. They poll its texts until the expected rows
 * appear, since each page fills only after the server answers.
 */
package huic.com.xcc.ui.information;

import android.app.Activity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.activity.ShowFragmentActivity;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The information tab with its category tabs, and the keyword search of information. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    @Before
    public void setUp() {
        Home.startServer();
        Home.loggedIn("13800000001");
    }

    private static View tab(Activity main) {
        return Home.fragment(main, HomeInformationTabFragment.class).getView();
    }

    /** The list of the category tab being shown. */
    private static View page(Activity main) {
        ViewPager pager = tab(main).findViewById(R.id.view_pager);
        // The page is read from the adapter at the pager's current item, so after a tab tap it
        // follows the newly selected category.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Waits until the list of the category tab being shown shows these texts. */
    private static void pageShows(Activity main, String... texts) throws Exception {
        Screens.until(Arrays.toString(texts), () -> {
            ViewPager pager = tab(main).findViewById(R.id.view_pager);
            // Each poll checks the adapter and the page first, because both stay null until the
            // tab and its first page have loaded.
            return pager.getAdapter() != null && page(main) != null && Home.texts(page(main)).containsAll(Arrays.asList(texts));
        });
    }

    @Test
    public void theInformationTabListsEachCategory() throws Exception {
        Activity main = Home.open("/main/index");
        Screens.tap(main.findViewById(R.id.tv_tab_information));

        Home.shows(tab(main), "升学政策", "教育新闻", "家庭教育");
        pageShows(main, "2019年中考招生政策解读", "小学一年级入学报名时间公布", "初中学区划分调整说明", "市教育局");
        List<String> shown = Home.texts(page(main));
        // Checks row order in the view tree: 2019年中考招生政策解读 comes before the district row.
        assertTrue(shown.indexOf("2019年中考招生政策解读") < shown.indexOf("初中学区划分调整说明"));
        // A 家庭教育 row here would mean the first category shows another category's rows.
        assertFalse(shown.contains("如何陪孩子度过中考冲刺期"));

        Home.tap(tab(main), "家庭教育");
        pageShows(main, "如何陪孩子度过中考冲刺期", "培养阅读习惯的五个方法");
        assertFalse(Home.texts(page(main)).contains("2019年中考招生政策解读"));
    }

    @Test
    public void aKeywordSearchedFromTheSearchScreenListsTheMatchingInformation() throws Exception {
        // Opens the search screen directly by route, with object code 09 and a normal click type
        // as the arguments the search takes from its caller.
        ARouter.getInstance().build("/search/activity").withString("objectCode", "09").withString("clickType", "normal").navigation();
        Activity search = Home.next();
        EditText box = search.findViewById(R.id.ed_search);
        Screens.tap(box);
        // Setting the text without the search action lists matches as the user types.
        box.setText("中考");
        // the typed word lists the matching information; a row opens its page
        Home.tap(search.getWindow().getDecorView(), "如何陪孩子度过中考冲刺期");
        // A matching row opens its page with the information id in the schoolID extra.
        assertEquals("info-06", Home.nextIntent().getStringExtra("schoolID"));
        // The search action then submits the word and starts the result screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Activity found = Home.next();
        assertEquals(ShowFragmentActivity.class, found.getClass());
        Home.shows(found.getWindow().getDecorView(), "中考", "2019年中考招生政策解读", "如何陪孩子度过中考冲刺期");
        // A non-matching information row must stay out of the results.
        assertFalse(Screens.visibleTexts(found).contains("全市中小学开展科技节活动"));

        Screens.tap(found.findViewById(R.id.img_back));
        assertTrue(found.isFinishing());
    }

    @Test
    public void pullingTheListDownShowsNewInformationFirst() throws Exception {
        Activity main = Home.open("/main/index");
        Screens.tap(main.findViewById(R.id.tv_tab_information));
        pageShows(main, "2019年中考招生政策解读");

        // Added after the first page loaded, so it shows only once the list asks the server again.
        JsonObject info = new JsonObject();
        info.addProperty("F_Id", "info-99");
        info.addProperty("TypeCode", "01");
        info.addProperty("title", "新学期课后服务安排");
        info.addProperty("source", "市教育局");
        info.addProperty("publishdate", "2019-06-01 08:00:00");
        info.addProperty("contenttype", "01");
        info.addProperty("topic", 1);
        BackendServer.store().table("informations").add(info);
        ((SmartRefreshLayout) page(main).findViewById(R.id.mFilterContentView)).autoRefresh();
        pageShows(main, "新学期课后服务安排");

        List<String> shown = Home.texts(page(main));
        assertTrue(shown.toString(), shown.contains("新学期课后服务安排"));
        // The new row must lead the older policy row, showing the refreshed list puts the newest
        // first.
        assertTrue(shown.indexOf("新学期课后服务安排") < shown.indexOf("2019年中考招生政策解读"));
    }
}
