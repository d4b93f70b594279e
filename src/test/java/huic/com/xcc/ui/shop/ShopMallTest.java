package huic.com.xcc.ui.shop;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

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
        Auth.until("hot products", () -> Home.texts(mall.getWindow().getDecorView()).contains("彩色铅笔"));
        List<String> shown = Home.texts(mall.getWindow().getDecorView());
        // the hot products
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("彩色铅笔", "美术体验课")));
        assertFalse(shown.toString(), shown.contains("笔记本"));

        // a category, as the mall's category menu opens it
        ARouter.getInstance().build("/shop/commodity/list").withString("typeCode", "cat-1")
                .withString("categoryName", "文具").navigation();
        Activity products = Home.next();
        assertEquals(ShopProductActivity.class, products.getClass());
        Auth.until("products", () -> Home.texts(products.getWindow().getDecorView()).contains("笔记本"));
        List<String> listed = Home.texts(products.getWindow().getDecorView());
        assertTrue(listed.toString(), listed.contains("彩色铅笔") && listed.contains("笔记本"));
        assertFalse(listed.toString(), listed.contains("美术体验课"));
    }
}
