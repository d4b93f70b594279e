/*
 * Robolectric test of the coupon flow reached from the My tab for user 13800000001, with the
 * backend started by Mine.startServer. It finds the list fragment for type 01, waits for its
 * single coupon, and checks the detail intent and the detail screen. The use button then opens the
 * product's web page. Calling the page's NativeInterface directly places an order with coupon c-1.
 * The test then reads the backend store for the order's actualpay and the coupon's isuse flag.
 */
package huic.com.xcc.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.my.bean.CouponListBean;
import huic.com.xcc.ui.my.bean.CouponListFragment;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.map.Maps;
import huic.com.xcc.ui.web.NativeInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My coupons by state from the My tab, a coupon's details, and using it. */
@RunWith(RobolectricTestRunner.class)
public class ShopCouponTest {

    @Before
    public void setUp() throws Exception {
        Mine.startServer();
    }

    private static RecyclerView list(Activity coupons, String type) {
        // Searches the activity's support fragments for the CouponListFragment whose typeCode
        // argument equals type and returns its rcy_list, so the tab is matched by argument and not
        // by position.
        for (Fragment f : ((FragmentActivity) coupons).getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponListFragment && type.equals(f.getArguments().getString("typeCode"))) {
                return f.getView().findViewById(R.id.rcy_list);
            }
        }
        throw new AssertionError("no list " + type);
    }

    @Test
    public void myCouponsByStateAndACouponsDetails() throws Exception {
        Mine.loggedIn("13800000001");
        Activity coupons = Mine.tapAndOpen(Mine.myView(Mine.myTab()).findViewById(R.id.stv_menu_coupon));
        RecyclerView unused = list(coupons, "01");
        // Rows load asynchronously, so reading them before exactly one row exists would fail on
        // get(0) or see the wrong count.
        Screens.until("unused", () -> Mine.rows(unused).size() == 1);
        assertEquals("满30减10", ((CouponListBean.CouponBean) Mine.rows(unused).get(0)).getCouponname());

        Screens.tap(Mine.row(unused, 0));
        Intent detail = Mine.nextIntent();
        assertEquals("huic.com.xcc.ui.my.order.CouponDetailActivity", detail.getComponent().getClassName());
        assertEquals("cp-1", detail.getStringExtra("couponId"));
        // The detail intent is only recorded by Robolectric, so the activity is started from it
        // explicitly before its texts can be checked.
        Activity details = Screens.start(detail);
        Screens.until("the coupon's details", () -> Home.texts(details.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("满30减10", "10.0", "限课程使用")));

        // used: its first product's page opens, and the order placed there with it costs 10 less
        Activity product = Mine.tapAndOpen(Mine.row(unused, 0).findViewById(R.id.tv_coupon_use));
        assertTrue(Maps.loadedUrl(product), Maps.loadedUrl(product).endsWith("/#/goods_info?id=p-2"));
        ((NativeInterface) Maps.bridge(product)).startPayTool("p-2", "", "", "alipay", "c-1");
        assertEquals(PaySuccessActivity.class, Mine.next().getClass());
        List<JsonObject> orders = BackendServer.store().where("orders", "productid", "p-2");
        // The last p-2 order in the store's list is taken as the one this call just placed.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("0.0", Store.text(order, "actualpay"));
        assertEquals("true", Store.text(BackendServer.store().byId("coupons", "c-1"), "isuse"));
    }
}
