/*
 * Tests the rankings screen opened from the home page menu. Four rankings load, a category pick
 * narrows them to two, and one ranking opens a details screen by id. A ranked school then opens
 * the school web page with its id and period. Each step waits on the list adapter's data, and each
 * navigation is checked through the next intent, which the test then starts by hand.
 */
package huic.com.xcc.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.home.HomePageFragment;
import huic.com.xcc.ui.rank.bean.RankListBean;

import static org.junit.Assert.assertEquals;

/** Browse the rankings, filter them and open a ranking's details. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @Before
    public void setUp() {
        // The rankings and their ranked schools come from this backend's seeded data.
        Home.startServer();
        Home.loggedIn("13800000001");
    }

    @Test
    public void theHomeMenuOpensTheRankingsWhichFilterAndOpenTheirDetails() throws Exception {
        Activity main = Home.open("/main/index");
        Home.tap(Home.fragment(main, HomePageFragment.class).getView(), "排行榜");
        Activity ranks = Home.next();
        View root = ranks.getWindow().getDecorView();
        // Counts the adapter's rows, so the 4 rankings are counted whether or not they are laid
        // out.
        Screens.until("4 rankings", () -> Rows.rows(root, R.id.rcy_list).size() == 4);
        Home.shows(root, "排行榜", "榜单类别", "所属学段", "榜单对象", "升学榜", "2019年中考排行榜");

        Home.tap(root, "榜单类别");
        Rows.pick(root, "人气榜");
        // The popularity category keeps 2 of the 4 rankings, in the order asserted next.
        Screens.until("2 rankings", () -> Rows.rows(root, R.id.rcy_list).size() == 2);
        List<RankListBean.RankBean> rows = Rows.rows(root, R.id.rcy_list);
        assertEquals(Arrays.asList("初中人气榜", "小学人气榜"), Arrays.asList(rows.get(0).getTitle(), rows.get(1).getTitle()));

        Home.tap(root, "小学人气榜");
        Intent details = Home.nextIntent();
        // The tapped ranking is identified to its details screen only by its id extra.
        assertEquals("rk-03", details.getStringExtra("id"));
        View page = Screens.start(details).getWindow().getDecorView();
        // The details list is counted from its adapter, 14 schools, while only its first rows are
        // checked as text.
        Screens.until("14 ranked schools", () -> Rows.rows(page, R.id.rcy_list).size() == 14);
        Home.shows(page, "小学人气榜", "南昌市育新学校", "900 人关注", "南昌市滕王阁小学", "830 人关注");

        // a ranked school opens its page
        Home.tap(page, "南昌市滕王阁小学");
        Intent school = Home.nextIntent();
        assertEquals("huic.com.xcc.ui.web.SchoolDetailWeb", school.getComponent().getClassName());
        assertEquals("sc-002", school.getStringExtra("schoolID"));
        // The school page gets the school's period code along with its id.
        assertEquals("01", school.getStringExtra("periodCode"));
    }
}
