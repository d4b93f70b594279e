/*
 * Checks map screens for high schools and training organisations, each reached from the school
 * list's 地图 button. mapOfList opens the list by route with a menu name and period code, taps 地图
 * and returns the map. The tests then wait for markers by object class and tap them.
 */
package huic.com.xcc.ui.map;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import huic.com.xcc.entity.AreaListBean;
import huic.com.xcc.entity.SchoolForMapListBean;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.map.bean.SchoolMapListBean;

import static org.junit.Assert.assertEquals;

/** High schools or training organisations on the map, by area. */
@RunWith(RobolectricTestRunner.class)
public class HighSchoolAndOrgMapTest {

    @Before
    public void setUp() {
        Home.startServer();
        Home.loggedIn("13800000001");
    }

    @After
    public void tearDown() {
        // Cleared after each test so the location set by one test does not reach the next.
        System.clearProperty("xcc.location.lat");
        System.clearProperty("xcc.location.lng");
    }

    private static Activity mapOfList(String menuName, String periodCode) throws Exception {
        ARouter.getInstance().build("/index/menu/query/school").withString("menuName", menuName)
                .withString("periodCode", periodCode).withString("startBy", "start_by_home").navigation();
        Activity list = Home.next();
        Home.tap(list.getWindow().getDecorView(), "地图");
        return Home.next();
    }

    @Test
    public void aHighSchoolOfATappedAreaOpensItsPage() throws Exception {
        Activity map = mapOfList("中学", "03");
        AreaListBean.AreaBean area = null;
        // The loop keeps the last area named 西湖区 among the markers shown.
        for (AreaListBean.AreaBean a : Maps.await(map, AreaListBean.AreaBean.class)) {
            if ("西湖区".equals(a.getF_FullName())) {
                area = a;
            }
        }
        assertEquals(2, area.getHighschoolcount());
        // Tapping the area should bring up its school markers, which are awaited below.
        Maps.tap(map, area);

        List<SchoolForMapListBean.SchoolForMapBean> schools = Maps.await(map, SchoolForMapListBean.SchoolForMapBean.class);
        SchoolForMapListBean.SchoolForMapBean school = null;
        for (SchoolForMapListBean.SchoolForMapBean s : schools) {
            if ("南昌市外国语学校高中部".equals(s.getName())) {
                school = s;
            }
        }
        Maps.tap(map, school);
        Activity page = Home.next();
        // The school page gets the period code the list was opened with.
        assertEquals("03", page.getIntent().getStringExtra("periodCode"));
        assertEquals("http://203.0.113.14:807/#/organization_info?id=sc-028", Maps.loadedUrl(page));
    }

    @Test
    public void theOrganisationsAroundTheUserShowAndOpenTheirPage() throws Exception {
        // Set before the map opens, together with the permission grant below.
        System.setProperty("xcc.location.lat", "28.6702");
        System.setProperty("xcc.location.lng", "115.8603");
        Maps.grantLocation();
        Activity map = mapOfList("培训机构", "05");
        List<SchoolMapListBean.SchoolMapBean> orgs = Maps.await(map, SchoolMapListBean.SchoolMapBean.class);
        // Exactly one organisation lies around the given point.
        assertEquals(1, orgs.size());
        assertEquals("小牛英语", orgs.get(0).getName());
        Maps.tap(map, orgs.get(0));
        assertEquals("http://203.0.113.10:807/#/organization_info?id=sc-036", Maps.loadedUrl(Home.next()));
    }
}
