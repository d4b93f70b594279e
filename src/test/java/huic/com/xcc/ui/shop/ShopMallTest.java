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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.auth.Auth;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.home.HomePageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J40: the points mall from the home menu, and a category's products. */
@RunWith(RobolectricTestRunner.class)
public class ShopMallTest {

    @Before
    public void setUp() {
        Home.startServer();
        Home.loggedIn("13800000001");
    }

    @Test
    public void browseTheMallAndACategorysProducts() throws Exception {
        Activity main = Home.open("/main/index");
        Home.tap(Home.fragment(main, HomePageFragment.class).getView(), "积分商城");
        Activity mall = Home.next();
        assertEquals(ShoppingMallActivity.class, mall.getClass());
        View screen = mall.getWindow().getDecorView();
        // the mall's first answer fills only rows already laid out; a pull to refresh asks again
        Screens.settle(500);
        ((SmartRefreshLayout) mall.findViewById(R.id.mFilterContentView)).autoRefresh();
        Auth.until("the categories", () -> Home.texts(screen).contains("文具"));
        // the hot products: one grid section below the banner, menu and quality rows
        RecyclerView list = mall.findViewById(R.id.rcy_list);
        Auth.until("hot products", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Home.texts(screen).contains("0 + ¥30.0");
        });
        List<String> shown = Home.texts(screen);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("彩色铅笔", "100 + ¥0.0", "美术体验课")));
        assertFalse(shown.toString(), shown.contains("笔记本"));

        // a category from the mall's category menu
        list.scrollToPosition(0);
        Screens.settle(300);
        Home.tap(screen, "文具");
        Activity products = Home.next();
        assertEquals(ShopProductActivity.class, products.getClass());
        Auth.until("products", () -> Home.texts(products.getWindow().getDecorView()).contains("笔记本"));
        List<String> listed = Home.texts(products.getWindow().getDecorView());
        assertTrue(listed.toString(), listed.contains("彩色铅笔") && listed.contains("笔记本"));
        assertFalse(listed.toString(), listed.contains("美术体验课"));
    }
}
