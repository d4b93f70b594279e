/*
 * Robolectric tests of the school, organisation and teacher list screen, run against the local
 * backend. Each test opens the list in one of two ways: through the main screen's tab, or through
 * the router route with the extras a home menu passes. Because rows arrive asynchronously, each
 * test then waits with Screens.until on the list adapter's data. A filter is chosen by tapping its
 * tab label and then picking a drop-down row with Rows.pick. Results are checked on the adapter's
 * beans, the backend store or the app's database, and any screen the list opens is checked through
 * the next started intent.
 */
package huic.com.xcc.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.core.App;
import huic.com.xcc.entity.GetSchoolListBean;
import huic.com.xcc.entity.SchoolBean;
import huic.com.xcc.ui.fragment.SchoolPageFragment;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Find schools, organisations or teachers with the filters; refresh and load more. */
@RunWith(RobolectricTestRunner.class)
public class FindSchoolTest {

    @Before
    public void setUp() {
        // Runs before every test: the list screens fetch their rows from this backend, so each
        // count asserted below depends on its seeded data and on a logged-in session.
        Home.startServer();
        Home.loggedIn("13800000001");
    }

    /** Opens the list as a home menu does. */
    private static View openFromHome(String menuName, String periodCode) throws Exception {
        // Passes the same three extras a home menu does; startBy marks the home entry, and the
        // period code selects which list, map screen and search tab the screen uses.
        ARouter.getInstance().build("/index/menu/query/school").withString("menuName", menuName)
                .withString("periodCode", periodCode).withString("startBy", "start_by_home").navigation();
        // Returns the routed activity's decor view, so text and id lookups search the whole
        // window.
        return Home.next().getWindow().getDecorView();
    }

    private static List<SchoolBean> rows(View root) {
        // Reads the adapter's data, not the laid-out views, so counts include rows that are off
        // screen.
        return Rows.rows(root, R.id.rcy_list);
    }

    @Test
    public void theSchoolsTabLoadsMoreFiltersByAreaAndKeepsItsFirstPage() throws Exception {
        Activity main = Home.open("/main/index");
        Home.tap(main.getWindow().getDecorView(), "学校");
        View tab = Home.fragment(main, SchoolPageFragment.class).getView();
        // The first page holds 25 rows; scrolling to the last one (index 24) makes the list load
        // more, and 25 + 5 gives the 30 awaited next.
        Screens.until("25 schools", () -> rows(tab).size() == 25);
        ((RecyclerView) tab.findViewById(R.id.rcy_list)).scrollToPosition(24);
        Screens.until("30 schools", () -> rows(tab).size() == 30);

        Home.tap(tab, "区域");
        Rows.pick(tab, "东湖区");
        // Picking an area replaces the loaded list: 8 rows instead of 30, not 30 plus 8.
        Screens.until("8 schools", () -> rows(tab).size() == 8);
        assertTrue(Home.texts(tab).contains("东湖区"));
        for (SchoolBean s : rows(tab)) {
            // The address itself is the failure message, so a row outside the area shows which
            // school slipped through.
            assertTrue(s.getAddress(), s.getAddress().startsWith("南昌市东湖区"));
        }
        // After the filter the app's database holds a single cached list whose data is the 8
        // filtered schools, not the 30 loaded before.
        List<GetSchoolListBean> cached = ((App) main.getApplication()).getDaoSession().getGetSchoolListBeanDao().loadAll();
        assertEquals(1, cached.size());
        assertEquals(8, cached.get(0).getDatalist().size());

        Screens.tap(tab.findViewById(R.id.tv_search));
        // The search box starts the all-content search screen; only the started intent is checked,
        // the target is not run.
        assertEquals("huic.com.xcc.ui.search.SearchAllActivity", Home.nextIntent().getComponent().getClassName());
    }

    @Test
    public void organisationsAreFilteredByTypeAndSortedByScore() throws Exception {
        // Period 05 from a home menu lists organisations, with an organisation hint in the search
        // box and a map button.
        View root = openFromHome("培训机构", "05");
        Screens.until("4 organisations", () -> rows(root).size() == 4);
        Home.shows(root, "阳光培训", "效果：4.5", "输入关键词查询机构", "地图");

        Home.tap(root, "评分");
        Rows.pick(root, "评分从高到低");
        // Sorting by score from high to low puts a different organisation first and leaves a known
        // one last, at index 3 of the 4 rows.
        Screens.until("the best first", () -> "启航艺术中心".equals(rows(root).get(0).getName()));
        assertEquals("小牛英语", rows(root).get(3).getName());
        assertTrue("the tab shows the choice", Home.texts(root).contains("评分从高到低"));

        Home.tap(root, "类别");
        Rows.pick(root, "科技");
        Screens.until("1 organisation", () -> rows(root).size() == 1);
        // The category filter narrows the 4 organisations to the one in that category.
        assertEquals("星空编程学院", rows(root).get(0).getName());
    }

    @Test
    public void anUnlistedPeriodFromHomeListsPrivateSchoolsAndATagReopensTheListByThatTag() throws Exception {
        // An empty period code is the unlisted case the next comment refers to.
        View root = openFromHome("学校", "");
        // an unlisted period from home lists the private (民办) schools only
        Screens.until("7 schools", () -> rows(root).size() == 7);
        for (SchoolBean s : rows(root)) {
            // Each row is checked against the backend's own record, looked up by F_Id, rather than
            // against any displayed text.
            assertEquals("02", BackendServer.store().byId("schools", s.getF_Id()).get("propertycode").getAsString());
        }
        View high = openFromHome("中学", "03");
        Screens.until("6 schools", () -> rows(high).size() == 6);
        // Tapping a tag label on a row does not filter in place; it starts a new list screen whose
        // intent carries the tag code.
        Home.tap(high, "省重点");
        Intent byTag = Home.nextIntent();
        assertEquals("T01", byTag.getStringExtra("schoolTagCode"));
        // The captured intent is started by hand, so the tag list opens with exactly that extra;
        // it shows the tag's description and its 3 schools.
        View tagged = Screens.start(byTag).getWindow().getDecorView();
        Home.shows(tagged, "省重点：省级重点学校，师资与升学率在全省领先。");
        Screens.until("3 schools", () -> rows(tagged).size() == 3);
    }

    @Test
    public void theMapAndSearchButtonsFollowThePeriodAndTeachersShowTheirOwnCards() throws Exception {
        View root = openFromHome("培训机构", "05");
        Home.tap(root, "地图");
        // For period 05 the map button opens the organisation map.
        assertEquals("huic.com.xcc.ui.map.OrgMapActivity", Home.nextIntent().getComponent().getClassName());
        Screens.tap(root.findViewById(R.id.tv_search));
        Intent search = Home.nextIntent();
        assertEquals("huic.com.xcc.ui.search.SearchAllActivity", search.getComponent().getClassName());
        // The search screen opens on tab item 3 for this period; the default of -1 makes a missing
        // extra fail the assertion.
        assertEquals(3, search.getIntExtra("searchPageItem", -1));

        root = openFromHome("中学", "03");
        Home.tap(root, "地图");
        // The map target follows the period code: 03 opens the high school map, and 01 below opens
        // the school district map.
        assertEquals("huic.com.xcc.ui.map.HeightSchoolMapActivity", Home.nextIntent().getComponent().getClassName());
        root = openFromHome("小学", "01");
        Home.tap(root, "地图");
        assertEquals("huic.com.xcc.ui.map.MapSchoolDistrictActivity", Home.nextIntent().getComponent().getClassName());

        // Period 06 lists teachers, whose cards show age, title and the gender and teaching-years
        // filters instead of school fields.
        View teachers = openFromHome("名师", "06");
        Home.shows(teachers, "输入关键词查询教师", "张华", "38岁", "特级教师", "性别", "教龄");
        Home.tap(teachers, "教龄");
        Rows.pick(teachers, "10年以上");
        // Only 2 teachers have more than ten years of teaching, and they come in a fixed order.
        Screens.until("2 teachers", () -> rows(teachers).size() == 2);
        // Teacher rows are read through the same SchoolBean type, by their true name.
        assertEquals(java.util.Arrays.asList("张华", "刘强"), java.util.Arrays.asList(rows(teachers).get(0).getTruename(), rows(teachers).get(1).getTruename()));
        Home.tap(teachers, "学科");
        Rows.pick(teachers, "数学");
        // The subject filter applies on top of the teaching-years filter, so together they leave
        // one teacher.
        Screens.until("the maths teacher alone", () -> rows(teachers).size() == 1 && "张华".equals(rows(teachers).get(0).getTruename()));
    }

    @Test
    public void anEmptyListReloadsWhenItsEmptyViewIsTapped() throws Exception {
        // Opens the list with only a period code and a keyword, without menuName or startBy, so
        // the keyword matches no school at first.
        ARouter.getInstance().build("/index/menu/query/school").withString("periodCode", "01")
                .withString("keyword", "青云谱").navigation();
        View root = Home.next().getWindow().getDecorView();
        // The cast reaches BaseQuickAdapter so the test can get at its empty view.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.rcy_list)).getAdapter();
        // An empty answer changes no row count, so the test waits for the empty view to get its
        // click listener.
        Screens.until("the empty list's view", () -> adapter.getEmptyView().hasOnClickListeners());
        assertTrue(rows(root).isEmpty());

        JsonObject school = new JsonObject();
        school.addProperty("name", "南昌市青云谱小学");
        school.addProperty("periodcode", "01");
        school.addProperty("address", "南昌市青云谱区井冈山大道");
        // Adds a school that matches both the period code and the keyword to the backend, so the
        // next request can find it.
        BackendServer.store().insert("schools", school);
        // Tapping the empty view sends the request again, and the list fills with the new school.
        Screens.tap(adapter.getEmptyView());
        Screens.until("the new school", () -> !rows(root).isEmpty());
        assertEquals("南昌市青云谱小学", rows(root).get(0).getName());
    }
}
