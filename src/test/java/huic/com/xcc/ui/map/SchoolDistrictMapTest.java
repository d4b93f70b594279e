/*
 * Checks the school district map and the single school map against a local backend under
 * Robolectric. Most tests open the 小学 list by route and tap 地图. They then walk the markers from
 * areas to schools to the estates or organisations of a school's district, matching marker objects
 * by name through named. The last test opens the single map twice: once from a school's address in
 * the list and once from a school page's script bridge.
 */
package huic.com.xcc.ui.map;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import huic.com.xcc.Screens;
import huic.com.xcc.entity.AreaListBean;
import huic.com.xcc.ui.auth.Auth;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.map.bean.HouseAndOrgListBean;
import huic.com.xcc.ui.map.bean.SchoolMapListBean;
import huic.com.xcc.ui.web.SchoolDetailWeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** School districts on the map, a school's district with the estates or organisations in it. */
@RunWith(RobolectricTestRunner.class)
public class SchoolDistrictMapTest {

    @Before
    public void setUp() {
        Home.startServer();
        Home.loggedIn("13800000001");
    }

    private static Activity openFromSchoolList() throws Exception {
        ARouter.getInstance().build("/index/menu/query/school").withString("menuName", "小学")
                .withString("periodCode", "01").withString("startBy", "start_by_home").navigation();
        Activity list = Home.next();
        Home.tap(list.getWindow().getDecorView(), "地图");
        return Home.next();
    }

    /**
     * Picks the name getter by the item's class. Any item that is neither an area nor a school is
     * cast to the estate and organisation bean.
     */
    private static <T> T named(List<T> items, String name) {
        for (T item : items) {
            String n = item instanceof AreaListBean.AreaBean ? ((AreaListBean.AreaBean) item).getF_FullName()
                    : item instanceof SchoolMapListBean.SchoolMapBean ? ((SchoolMapListBean.SchoolMapBean) item).getName()
                    : ((HouseAndOrgListBean.HouseAndOrgBean) item).getName();
            if (name.equals(n)) {
                return item;
            }
        }
        throw new AssertionError("no marker " + name);
    }

    private static List<String> names(List<HouseAndOrgListBean.HouseAndOrgBean> items) {
        List<String> out = new ArrayList<>();
        for (HouseAndOrgListBean.HouseAndOrgBean item : items) {
            out.add(item.getName());
        }
        return out;
    }

    /** Taps a district until its schools show, then a school, then its organisations. */
    @Test
    public void aSchoolsDistrictShowsItsEstatesAndOrganisations() throws Exception {
        // Granted before the map opens. Without it the map shows only the permission message, as
        // the third test checks.
        Maps.grantLocation();
        Activity map = openFromSchoolList();
        List<AreaListBean.AreaBean> areas = Maps.await(map, AreaListBean.AreaBean.class);
        // Four area markers show, and 西湖区 counts four primary schools.
        assertEquals(4, areas.size());
        assertEquals(4, named(areas, "西湖区").getSmallschoolcount());

        Maps.tap(map, named(areas, "西湖区"));
        // Maps.tap matches markers by object identity, so before the second tap the area is looked
        // up again from the markers now shown.
        Maps.tap(map, named(Maps.shown(map, AreaListBean.AreaBean.class), "西湖区"));
        List<SchoolMapListBean.SchoolMapBean> schools = Maps.await(map, SchoolMapListBean.SchoolMapBean.class);
        // Once school markers show, no area markers remain.
        assertTrue(Maps.shown(map, AreaListBean.AreaBean.class).isEmpty());
        for (SchoolMapListBean.SchoolMapBean s : schools) {
            // Every school shown carries period code 01, the one the list was opened with.
            assertEquals("01", s.getPeriodcode());
        }

        Maps.tap(map, named(schools, "南昌市育新学校"));
        // The district text shows under the school's name once the school is tapped.
        Home.shows(map.getWindow().getDecorView(), "南昌市育新学校", "学区范围：东湖区阳明路以南、八一大道以西的片区");
        assertEquals("http://203.0.113.10:807/#/gps_school_hourse?id=sc-001", Maps.loadedUrl(map));
        // Estates are compared as an ordered list, so their marker order matters.
        assertEquals(java.util.Arrays.asList("育新花园", "阳明公馆"),
                names(Maps.await(map, HouseAndOrgListBean.HouseAndOrgBean.class)));

        Home.tap(map.getWindow().getDecorView(), "机构");
        // Waits for exactly the one organisation rather than any marker, since estate markers of
        // the same class were shown before.
        Screens.until("the organisations", () -> names(Maps.shown(map, HouseAndOrgListBean.HouseAndOrgBean.class)).equals(java.util.Collections.singletonList("小牛英语")));
        List<HouseAndOrgListBean.HouseAndOrgBean> orgs = Maps.shown(map, HouseAndOrgListBean.HouseAndOrgBean.class);
        Maps.tap(map, orgs.get(0));
        Activity page = Home.next();
        assertTrue(page instanceof SchoolDetailWeb);
        assertEquals("http://203.0.113.10:807/#/organization_info?id=sc-036", Maps.loadedUrl(page));
    }

    @Test
    public void aSchoolWithoutADistrictSaysSoAndTheJuniorTabShowsJuniorSchools() throws Exception {
        Maps.grantLocation();
        Activity map = openFromSchoolList();
        Maps.tap(map, named(Maps.await(map, AreaListBean.AreaBean.class), "西湖区"));
        // The same double tap as above, the second on the area object taken from the current
        // markers.
        Maps.tap(map, named(Maps.shown(map, AreaListBean.AreaBean.class), "西湖区"));
        Maps.await(map, SchoolMapListBean.SchoolMapBean.class);

        Home.tap(map.getWindow().getDecorView(), "初中");
        Screens.until("junior schools", () -> {
            List<SchoolMapListBean.SchoolMapBean> shown = Maps.shown(map, SchoolMapListBean.SchoolMapBean.class);
            // Every shown school must carry period 02, so leftover primary school markers keep the
            // wait going.
            return !shown.isEmpty() && shown.stream().allMatch(s -> "02".equals(s.getPeriodcode()));
        });
        Maps.tap(map, named(Maps.shown(map, SchoolMapListBean.SchoolMapBean.class), "南昌市雷式学校"));
        // A school without a district gives this toast instead of district markers.
        Auth.toast("该学校暂无学区信息");
    }

    @Test
    public void withoutTheLocationPermissionTheMapAsksForItAndShowsNothing() throws Exception {
        // No permission is granted here.
        Activity map = openFromSchoolList();
        Home.shows(map.getWindow().getDecorView(), "请去设置处打开定位权限后才可以使用该功能哦");
        assertTrue(Maps.mapView(map).getMap().getMapScreenMarkers().isEmpty());
    }

    /** The single map: from a school's address in the list, or from a school page without a district. */
    @Test
    public void theSingleMapShowsTheSchoolsDistrictOrElseItsPoint() throws Exception {
        ARouter.getInstance().build("/index/menu/query/school").withString("menuName", "小学")
                .withString("periodCode", "01").withString("startBy", "start_by_home").navigation();
        Activity list = Home.next();
        Home.tap(list.getWindow().getDecorView(), "南昌市东湖区阳明路11号");
        Activity single = Home.next();
        Home.shows(single.getWindow().getDecorView(), "南昌市育新学校", "东湖区阳明路以南、八一大道以西的片区");
        // Three markers show on the single map; the zoom below is checked to two decimals.
        Screens.until("3 markers", () -> Maps.mapView(single).getMap().getMapScreenMarkers().size() == 3);
        assertEquals(14.2f, Maps.mapView(single).getMap().getCameraPosition().zoom, 0.01f);

        // The web page is opened by route with a URL prefix, a school id and a period code.
        ARouter.getInstance().build("/school/web").withString("webTitle", "http://203.0.113.10:807/#/school_info?id=")
                .withString("schoolID", "sc-004").withString("periodCode", "01").navigation();
        Activity page = Home.next();
        ((huic.com.xcc.ui.web.NativeInterface) Maps.bridge(page)).startSchoolMapNative("南昌市铁路第一小学", "sc-004", "01", 115.89, 28.7);
        Activity point = Home.next();
        // Only one marker shows: the school's point.
        Screens.until("the school's marker", () -> Maps.mapView(point).getMap().getMapScreenMarkers().size() == 1);
        // The camera centres on the coordinates passed to the bridge, latitude 28.7 and longitude
        // 115.89.
        assertEquals(28.7, Maps.mapView(point).getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(115.89, Maps.mapView(point).getMap().getCameraPosition().target.longitude, 1e-6);
    }
}
