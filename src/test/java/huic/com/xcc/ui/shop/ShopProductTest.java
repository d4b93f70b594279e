/*
 * Tests the sort tabs of a category's product list. Price tapped twice sorts up and then down, the
 * points tab sorts by points, and the default tab restores the first order. sortBy waits for the
 * adapter's data list to change identity, so it relies on each answer installing a new list
 * object.
 */
package huic.com.xcc.ui.shop;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.my.Mine;
import huic.com.xcc.ui.shop.bean.ProductListBean;

import static org.junit.Assert.assertTrue;

/** A category's products sorted by the tabs above them: price up, then down; points; back to the default. */
@RunWith(RobolectricTestRunner.class)
public class ShopProductTest {

    @Before
    public void setUp() {
        Home.startServer();
        Home.loggedIn("13800000001");
    }

    private static boolean first(RecyclerView list, String name) {
        // Checks that the list is non-empty first, so an empty answer counts as false rather than
        // failing on get(0).
        return !Mine.rows(list).isEmpty() && name.equals(((ProductListBean.ProductBean) Mine.rows(list).get(0)).getProductname());
    }

    /** Taps a sort tab and waits for the list its answer brings. */
    private static void sortBy(View screen, RecyclerView list, String tab) throws Exception {
        // Keeps a reference to the current data list, not a copy of its contents.
        Object before = Mine.rows(list);
        Mine.tap(screen, tab);
        // Compares by reference, so a new answer whose order matches the old one still ends the
        // wait.
        Screens.until("the list sorted by " + tab, () -> Mine.rows(list) != before);
    }

    @Test
    public void theSortTabsOrderTheCategorysProducts() throws Exception {
        ARouter.getInstance().build("/shop/commodity/list").withString("typeCode", "cat-1")
                .withString("categoryName", "文具").navigation();
        Activity products = Mine.next();
        View screen = products.getWindow().getDecorView();
        RecyclerView list = products.findViewById(R.id.rcy_shop_commodity);
        // In the default order the category's 2 products come with the cheaper one first.
        Screens.until("文具 in its order", () -> Mine.rows(list).size() == 2 && first(list, "彩色铅笔"));

        sortBy(screen, list, "价格");
        assertTrue(first(list, "彩色铅笔"));
        sortBy(screen, list, "价格");
        // The second tap on the price tab reverses the order, so the other product comes first.
        assertTrue(first(list, "笔记本"));
        sortBy(screen, list, "水滴");
        assertTrue(first(list, "笔记本"));
        sortBy(screen, list, "综合");
        // The default tab brings back the order the list first showed.
        assertTrue(first(list, "彩色铅笔"));
    }
}
