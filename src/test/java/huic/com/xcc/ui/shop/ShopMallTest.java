/*
 * Tests the points mall opened from the home menu. Its first answer fills the category menu, the
 * user's score and the quality rows. The hot-product grid further down is reached by scrolling. A
 * category from the menu opens the product screen listing that category's products only. Every
 * check waits on the window's visible texts, so a row counts only once it is laid out.
 */
package huic.com.xcc.ui.shop;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.home.HomePageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The points mall from the home menu, its first answer, and a category's products. */
@RunWith(RobolectricTestRunner.class)
public class ShopMallTest {

    @Before
    public void setUp() {
        Home.startServer();
        Home.loggedIn("13800000001");
    }

    @Test
    public void theMallsFirstAnswerAndACategorysProducts() throws Exception {
        Activity main = Home.open("/main/index");
        Home.tap(Home.fragment(main, HomePageFragment.class).getView(), "积分商城");
        Activity mall = Home.next();
        // The home menu entry must open this mall activity.
        assertEquals(ShoppingMallActivity.class, mall.getClass());
        View screen = mall.getWindow().getDecorView();
        // the first answer: categories, the user's score and the quality products (score+price)
        Screens.until("the mall's first answer", () -> Home.texts(screen).containsAll(
                Arrays.asList("文具", "课程", "150", "彩色铅笔", "100+0.0", "美术体验课", "0+30.0")));
        // A product that is only in a category is not among the mall's first rows.
        assertFalse(Home.texts(screen).contains("笔记本"));
        // the hot products: one grid section below the banner, menu and quality rows
        RecyclerView list = mall.findViewById(R.id.rcy_list);
        Screens.until("hot products", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // Hot product cells format the price with spaces and ￥ (for example 100 + ¥0.0),
            // unlike the quality rows (100+0.0).
            return Home.texts(screen).containsAll(Arrays.asList("100 + ¥0.0", "0 + ¥30.0"));
        });

        // a category from the mall's category menu
        list.scrollToPosition(0);
        // Scrolls back to the top so that the category menu is laid out again before the test taps
        // it.
        Screens.until("the category menu", () -> Home.texts(screen).contains("文具"));
        Home.tap(screen, "文具");
        Activity products = Home.next();
        assertEquals(ShopProductActivity.class, products.getClass());
        View productScreen = products.getWindow().getDecorView();
        Screens.until("products", () -> Home.texts(productScreen).contains("笔记本"));
        List<String> listed = Home.texts(productScreen);
        assertTrue(listed.toString(), listed.contains("彩色铅笔"));
        // The course product belongs to another category and must not be listed here.
        assertFalse(listed.toString(), listed.contains("美术体验课"));
    }
}
