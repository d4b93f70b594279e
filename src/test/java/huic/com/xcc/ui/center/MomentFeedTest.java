/*
 * Robolectric tests for the circle feed list: first-page content, paging, pull to refresh, the
 * on-device cache, and which row controls show on own and others' moments. Each test runs after
 * Circle.startServer and Circle.loggedIn and opens the circle tab. Rows are read through feed,
 * which returns the list adapter, and rowView, which finds a child view of the row with a given
 * moment id. Store changes made while the screen is open are expected to show only after a reload.
 */
package huic.com.xcc.ui.center;

import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.core.App;
import huic.com.xcc.db.dao.MomentListBeanDao;
import huic.com.xcc.entity.MomentListBean;

import static huic.com.xcc.ui.center.Circle.feed;
import static huic.com.xcc.ui.center.Circle.rowView;
import static huic.com.xcc.ui.center.Circle.text;
import static huic.com.xcc.ui.center.Circle.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Browse the family-circle feed, refresh it and load more. */
@RunWith(RobolectricTestRunner.class)
public class MomentFeedTest {

    @Before
    public void setUp() {
        Circle.startServer();
        Circle.loggedIn();
    }

    @Test
    public void circleTabShowsTheFeedNewestFirstAndLoadsTheNextPage() throws Exception {
        FragmentActivity main = Circle.openCircleTab();
        // The first adapter item is mo-0001, the newest seeded moment. Its counts are read from
        // the row's like, comment and repost views.
        MomentListBean.MomentBean first = feed(main).getData().get(0);
        assertEquals("mo-0001", first.getF_id());
        assertEquals("小明", text(rowView(main, "mo-0001", R.id.tv_name)));
        assertEquals("孩子今天第一次自己坐公交上学，有点担心又很骄傲。", text(rowView(main, "mo-0001", R.id.tv_moment_content)));
        assertEquals("2", text(rowView(main, "mo-0001", R.id.tv_like)));
        assertEquals("2", text(rowView(main, "mo-0001", R.id.tv_comment)));
        assertEquals("1", text(rowView(main, "mo-0001", R.id.tv_repost)));

        // 18 seeded moments in pages of 15: scrolling down brings the last 3
        Circle.feedList(main).scrollToPosition(14);
        // Position 14 is the last of the first 15 rows. Reaching it loads page two, so the adapter
        // grows from 15 to 18 and index 17 is mo-0018.
        waitUntil(() -> feed(main).getData().size() == 18);
        assertEquals("mo-0018", feed(main).getData().get(17).getF_id());
    }

    @Test
    public void pullToRefreshShowsAMomentPostedMeanwhile() throws Exception {
        FragmentActivity main = Circle.openCircleTab();
        // The new moment is written straight to the store with a publish date of now, and the
        // refresh below must put it at index 0.
        JsonObject moment = new JsonObject();
        moment.addProperty("F_CreatorUserId", "u-0003");
        moment.addProperty("content", "明天家长会，别忘了");
        moment.addProperty("periodcode", "08");
        moment.add("pics", new JsonArray());
        moment.addProperty("publishdate", Store.now());
        Circle.store().insert("moments", moment);

        ((SmartRefreshLayout) Circle.feedFragment(main).getView().findViewById(R.id.mFilterContentView)).autoRefresh();
        waitUntil(() -> "明天家长会，别忘了".equals(feed(main).getData().get(0).getContent()));
        // The refresh replaces the list with one page of 15. The new moment therefore pushes the
        // fifteenth older one onto page two.
        assertEquals(15, feed(main).getData().size());
    }

    @Test
    public void onlyTheFirstPageIsKeptOnTheDevice() throws Exception {
        // a "$" in a moment's text, which the cache also uses between moments
        Circle.store().find("moments", "F_Id", "mo-0001").addProperty("content", "学费$200");
        FragmentActivity main = Circle.openCircleTab();
        Circle.feedList(main).scrollToPosition(14);
        waitUntil(() -> feed(main).getData().size() == 18);

        // The cache is read through the app's greenDAO session. detachAll clears the DAO's
        // identity scope, so the query returns entities loaded from the database rather than
        // objects already held in memory.
        MomentListBeanDao dao = ((App) RuntimeEnvironment.getApplication()).getDaoSession().getMomentListBeanDao();
        dao.detachAll();
        List<MomentListBean> cached = dao.queryBuilder().list();
        // Even with 18 moments loaded, one cached record holds 15 moments, the first page only.
        // The content containing "$" must come back whole.
        assertEquals(1, cached.size());
        assertEquals(15, cached.get(0).getDatalist().size());
        assertEquals("mo-0001", cached.get(0).getDatalist().get(0).getF_id());
        assertEquals("学费$200", cached.get(0).getDatalist().get(0).getContent());
    }

    @Test
    public void ownMomentsOfferDeleteAndHideFollow() throws Exception {
        FragmentActivity main = Circle.openCircleTab();
        // mo-0004 is mine, mo-0001 is 小明's (not followed), mo-0002 is 李老师's (followed)
        assertEquals(android.view.View.VISIBLE, rowView(main, "mo-0004", R.id.img_more).getVisibility());
        // The own moment mo-0004 shows the more menu and no follow button. Another author's moment
        // shows follow but no menu.
        assertNotEquals(android.view.View.VISIBLE, rowView(main, "mo-0004", R.id.btn_item_focus).getVisibility());
        assertNotEquals(android.view.View.VISIBLE, rowView(main, "mo-0001", R.id.img_more).getVisibility());
        assertEquals(android.view.View.VISIBLE, rowView(main, "mo-0001", R.id.btn_item_focus).getVisibility());
        android.widget.TextView follow = (android.widget.TextView) rowView(main, "mo-0001", R.id.btn_item_focus);
        // The text layout's height must fit within the view's height minus its top and bottom
        // compound padding; a taller layout means the label is clipped.
        assertTrue("+ 关注 is cut", follow.getLayout().getHeight()
                <= follow.getHeight() - follow.getCompoundPaddingTop() - follow.getCompoundPaddingBottom());
        // A followed author's row hides the follow button as well.
        assertNotEquals(android.view.View.VISIBLE, rowView(main, "mo-0002", R.id.btn_item_focus).getVisibility());
    }
}
