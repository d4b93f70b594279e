/*
 * Exercises the home tab of the main screen against a local backend under Robolectric. setUp
 * starts the server and saves a signed-in session. Each test opens the main route, finds the
 * HomePageFragment among the activity's fragments and drives it through Home's text lookups and
 * taps. Some tests add rows to the server's store before or during the test. One stops the server
 * and restarts it on the same port to exercise the cached header and the list's error view.
 */
package huic.com.xcc.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.core.App;
import huic.com.xcc.entity.HomeBean;
import huic.com.xcc.entity.MomentListBean;
import huic.com.xcc.utils.AccountPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab of the main screen: menu grid, banner, the 问答 / 热点 lists and the cached header. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() {
        Home.startServer();
        Home.loggedIn("13800000001");
    }

    private static View home(Activity main) {
        return Home.fragment(main, HomePageFragment.class).getView();
    }

    /** Waits for the banner to show this title on its page, then taps its picture (the page at the current item). */
    private static void tapBanner(Activity main, String title) throws Exception {
        Banner banner = home(main).findViewById(R.id.banner);
        // The pager is taken as the banner's first child, and its child views are the pages.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        Screens.until("the banner showing " + title, () -> Home.texts(banner).contains(title) && Home.paged(pages.getChildAt(0)));
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the current item times the pager
            // width. With item 2 and width 480, the page at left 960 is tapped.
            if (pages.getChildAt(i).getLeft() == pages.getCurrentItem() * pages.getWidth()) {
                Screens.tap(pages.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no page at the banner's current item");
    }

    private static HomePageListFragment hotList(Activity main) {
        // Type 01 is the 热点 list, matched by the type argument each list fragment carries.
        return list(main, "01");
    }

    private static HomePageListFragment list(Activity main, String type) {
        for (Fragment f : Home.fragment(main, HomePageFragment.class).getChildFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) {
                return (HomePageListFragment) f;
            }
        }
        throw new AssertionError("no list " + type);
    }

    @Test
    public void homeShowsTheMenusBannerAndHotListAndAMenuOpensItsRoute() throws Exception {
        Activity main = Home.open("/main/index");
        Home.shows(home(main), "幼儿园", "学区查询", "积分商城", "问答", "热点", "2019年中考排行榜");
        assertFalse("a menu of organisations only", Home.texts(home(main)).contains("学生打卡"));

        // the header is kept as the one cached row
        List<HomeBean> cached = ((App) main.getApplication()).getDaoSession().getHomeBeanDao().loadAll();
        assertEquals(1, cached.size());
        assertEquals("幼儿园", cached.get(0).getMenu().get(0).getMenuname());

        // 热点: information and moments, newest first, 15 a page; scrolling to the end loads the rest
        Home.tap(home(main), "热点");
        // The list fragment's view may not exist right after the tab tap, so this waits for it
        // before looking up the recycler.
        Screens.until("the 热点 list", () -> hotList(main).getView() != null);
        RecyclerView list = hotList(main).getView().findViewById(R.id.rcy_home_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // the adapter's list is replaced by the first answer: read it at each check
        Screens.until("a first page", () -> adapter.getData().size() == 15);
        // Scrolling to position 15, one past the first page of 15 rows, reaches the end and asks
        // for the next page.
        list.scrollToPosition(15);
        // The expected total counts both server tables, since the 热点 list merges information and
        // moments.
        int all = BackendServer.store().table("informations").size() + BackendServer.store().table("moments").size();
        assertTrue(all > 15);
        Screens.until("all " + all + " rows", () -> adapter.getData().size() == all);
        List<?> data = adapter.getData();
        List<String> types = new ArrayList<>();
        for (int i = 0; i < all; i++) {
            MomentListBean.MomentBean item = (MomentListBean.MomentBean) data.get(i);
            types.add(item.getTypecode());
            // Publish dates are compared as strings. For one fixed date format this order matches
            // time order, so each row must be no newer than the one before it.
            assertTrue(i == 0 || ((MomentListBean.MomentBean) data.get(i - 1)).getPublishdate().compareTo(item.getPublishdate()) >= 0);
        }
        assertTrue(types.contains("01") && types.contains("02"));

        Home.tap(home(main), "排行榜");
        Intent next = Home.nextIntent();
        assertEquals("huic.com.xcc.ui.rank.ui.RankActivity", next.getComponent().getClassName());
        assertEquals("排行榜", next.getStringExtra("menuName"));
        assertEquals("start_by_home", next.getStringExtra("startBy"));
        assertEquals("m-08", next.getStringExtra("menuId"));
    }

    @Test
    public void theShopMenuAsksASignedOutUserToLogIn() throws Exception {
        // Overrides the session saved in setUp, so the shop menu meets a signed-out user.
        AccountPref.saveIsLogin(RuntimeEnvironment.getApplication(), false);
        Activity main = Home.open("/main/index");
        Home.tap(home(main), "积分商城");
        assertEquals("huic.com.xcc.ui.auth.LoginActivity", Home.nextIntent().getComponent().getClassName());
    }

    @Test
    public void aBannerOpensItsNativeRouteOrElseItsWebPage() throws Exception {
        JsonObject web = new JsonObject();
        web.addProperty("F_Id", "b-00");
        // The picture address is built from the server's base URL, swapping its api/ part for a
        // file path.
        web.addProperty("picname", BackendServer.baseUrl().replace("api/", "files/banner1.png"));
        web.addProperty("des", "招生简章");
        web.addProperty("url", "http://127.0.0.1/zhaosheng.html");
        // An empty type code gives no native route, so this banner's tap is checked for the webUrl
        // extra instead.
        web.addProperty("typecode", "");
        web.addProperty("orderby", 0);
        // Added before the main screen opens, so the first banner load already includes it.
        BackendServer.store().table("banners").add(web);

        Activity main = Home.open("/main/index");
        tapBanner(main, "2019年中考排行榜");
        assertEquals("huic.com.xcc.ui.rank.ui.RankActivity", Home.nextIntent().getComponent().getClassName());

        tapBanner(main, "招生简章");
        Intent next = Home.nextIntent();
        assertEquals("http://127.0.0.1/zhaosheng.html", next.getStringExtra("webUrl"));
    }

    @Test
    public void pullToRefreshReloadsTheHeaderAndWhenTheServerIsAwayTheCachedHeaderShowsAndTheListOffersAReload() throws Exception {
        Activity main = Home.open("/main/index");
        Home.shows(home(main), "幼儿园");
        JsonObject menu = new JsonObject();
        menu.addProperty("F_Id", "m-99");
        menu.addProperty("place", "home");
        menu.addProperty("menuname", "升学日历");
        menu.addProperty("menucode", "/event/home");
        menu.addProperty("roles", "");
        menu.addProperty("orderby", 99);
        // The menu is added after the first load, so it shows only if the pull-to-refresh asks the
        // server again.
        BackendServer.store().table("menus").add(menu);
        ((SmartRefreshLayout) home(main).findViewById(R.id.refreshLayout)).autoRefresh();
        Home.shows(home(main), "升学日历");
        main.finish();

        // The port is kept so the server restarts where the app's saved base URL points.
        int port = BackendServer.port();
        BackendServer.stop();
        // Declared outside try so the tap after the restart can still use it.
        BaseQuickAdapter questions;
        try {
            Activity again = Home.open("/main/index");
            // With the server stopped, both menus can only come from the cached header row.
            Home.shows(home(again), "幼儿园", "升学日历");
            // the 问答 list that failed shows its error view, a tap on which reloads it
            questions = (BaseQuickAdapter) ((RecyclerView) list(again, "03").getView().findViewById(R.id.rcy_home_list)).getAdapter();
            Screens.until("the error view", () -> questions.getEmptyView().hasOnClickListeners());
        } finally {
            // Restarted in finally, so a failed wait still leaves the server up for the reload
            // below.
            BackendServer.start(port);
        }
        // Tapping the error view asks the now-running server again, so rows arrive.
        Screens.tap(questions.getEmptyView());
        Screens.until("the questions", () -> !questions.getData().isEmpty());
    }
}
