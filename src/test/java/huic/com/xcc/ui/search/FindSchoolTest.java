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

/** J25: find schools, organisations or teachers with the filters; refresh and load more. */
@RunWith(RobolectricTestRunner.class)
public class FindSchoolTest {

    @Before
    public void setUp() {
        Home.startServer();
        Home.loggedIn("13800000001");
    }

    /** Opens the list as a home menu does. */
    private static View openFromHome(String menuName, String periodCode) throws Exception {
        ARouter.getInstance().build("/index/menu/query/school").withString("menuName", menuName)
                .withString("periodCode", periodCode).withString("startBy", "start_by_home").navigation();
        return Home.next().getWindow().getDecorView();
    }

    private static List<SchoolBean> rows(View root) {
        return Rows.rows(root, R.id.rcy_list);
    }

    @Test
    public void theSchoolsTabLoadsMoreFiltersByAreaAndKeepsItsFirstPage() throws Exception {
        Activity main = Home.open("/main/index");
        Home.tap(main.getWindow().getDecorView(), "学校");
        View tab = Home.fragment(main, SchoolPageFragment.class).getView();
        assertEquals(25, rows(tab).size());
        ((RecyclerView) tab.findViewById(R.id.rcy_list)).scrollToPosition(24);
        Screens.settle(1000);
        assertEquals(30, rows(tab).size());

        Home.tap(tab, "区域");
        Rows.pick(tab, "东湖区");
        assertTrue(Home.texts(tab).contains("东湖区"));
        assertEquals(8, rows(tab).size());
        for (SchoolBean s : rows(tab)) {
            assertTrue(s.getAddress(), s.getAddress().startsWith("南昌市东湖区"));
        }
        List<GetSchoolListBean> cached = ((App) main.getApplication()).getDaoSession().getGetSchoolListBeanDao().loadAll();
        assertEquals(1, cached.size());
        assertEquals(8, cached.get(0).getDatalist().size());

        tab.findViewById(R.id.tv_search).performClick();
        assertEquals("huic.com.xcc.ui.search.SearchAllActivity", Screens.awaitStartedActivity(1000).getComponent().getClassName());
    }

    @Test
    public void organisationsAreFilteredByTypeAndSortedByScore() throws Exception {
        View root = openFromHome("培训机构", "05");
        assertEquals(4, rows(root).size());
        assertTrue(Home.texts(root).containsAll(java.util.Arrays.asList("阳光培训", "效果：4.5", "输入关键词查询机构", "地图")));

        Home.tap(root, "评分");
        Rows.pick(root, "评分从高到低");
        assertEquals("启航艺术中心", rows(root).get(0).getName());
        assertEquals("小牛英语", rows(root).get(3).getName());
        assertTrue("the tab shows the choice", Home.texts(root).contains("评分从高到低"));

        Home.tap(root, "类别");
        Rows.pick(root, "科技");
        assertEquals(1, rows(root).size());
        assertEquals("星空编程学院", rows(root).get(0).getName());
    }

    @Test
    public void anUnlistedPeriodFromHomeListsPrivateSchoolsAndATagReopensTheListByThatTag() throws Exception {
        View root = openFromHome("学校", "");
        // an unlisted period from home lists the private (民办) schools only
        assertEquals(7, rows(root).size());
        for (SchoolBean s : rows(root)) {
            assertEquals("02", BackendServer.store().byId("schools", s.getF_Id()).get("propertycode").getAsString());
        }
        root = openFromHome("中学", "03");
        assertEquals(6, rows(root).size());
        Home.tap(root, "省重点");
        Intent byTag = Screens.awaitStartedActivity(1000);
        assertEquals("T01", byTag.getStringExtra("schoolTagCode"));
        View tagged = Screens.start(byTag).getWindow().getDecorView();
        Screens.settle(1000);
        assertTrue(Home.texts(tagged).contains("省重点：省级重点学校，师资与升学率在全省领先。"));
        assertEquals(3, rows(tagged).size());
    }

    @Test
    public void theMapAndSearchButtonsFollowThePeriodAndTeachersShowTheirOwnCards() throws Exception {
        View root = openFromHome("培训机构", "05");
        Home.tap(root, "地图");
        assertEquals("huic.com.xcc.ui.map.OrgMapActivity", Screens.awaitStartedActivity(1000).getComponent().getClassName());
        root.findViewById(R.id.tv_search).performClick();
        Intent search = Screens.awaitStartedActivity(1000);
        assertEquals("huic.com.xcc.ui.search.SearchAllActivity", search.getComponent().getClassName());
        assertEquals(3, search.getIntExtra("searchPageItem", -1));

        root = openFromHome("中学", "03");
        Home.tap(root, "地图");
        assertEquals("huic.com.xcc.ui.map.HeightSchoolMapActivity", Screens.awaitStartedActivity(1000).getComponent().getClassName());
        root = openFromHome("小学", "01");
        Home.tap(root, "地图");
        assertEquals("huic.com.xcc.ui.map.MapSchoolDistrictActivity", Screens.awaitStartedActivity(1000).getComponent().getClassName());

        root = openFromHome("名师", "06");
        assertTrue(Home.texts(root).containsAll(java.util.Arrays.asList("输入关键词查询教师", "张华", "38岁", "特级教师", "性别", "教龄")));
        Home.tap(root, "教龄");
        Rows.pick(root, "10年以上");
        assertEquals(java.util.Arrays.asList("张华", "刘强"), java.util.Arrays.asList(rows(root).get(0).getTruename(), rows(root).get(1).getTruename()));
        assertEquals(2, rows(root).size());
    }

    @Test
    public void anEmptyListReloadsWhenItsEmptyViewIsTapped() throws Exception {
        ARouter.getInstance().build("/index/menu/query/school").withString("periodCode", "01")
                .withString("keyword", "青云谱").navigation();
        View root = Home.next().getWindow().getDecorView();
        assertTrue(rows(root).isEmpty());

        JsonObject school = new JsonObject();
        school.addProperty("name", "南昌市青云谱小学");
        school.addProperty("periodcode", "01");
        school.addProperty("address", "南昌市青云谱区井冈山大道");
        BackendServer.store().insert("schools", school);
        RecyclerView list = root.findViewById(R.id.rcy_list);
        ((BaseQuickAdapter<?, ?>) list.getAdapter()).getEmptyView().performClick();
        Screens.settle(1000);
        assertEquals("南昌市青云谱小学", rows(root).get(0).getName());
    }
}
