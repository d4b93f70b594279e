/*
 * Tests buying a points-mall product end to end. The product's web page is opened from the mall or
 * from a category. The test then calls startPayTool, the bridge method the page script would call,
 * directly. Orders and the user's points are checked in the backend store. The pay result screen
 * is checked down to decoding its QR bitmap with ZXing. Mine's helpers open screens and check
 * toasts, and Maps gives the web page's loaded address and its bridge.
 */
package huic.com.xcc.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.home.HomePageFragment;
import huic.com.xcc.ui.map.Maps;
import huic.com.xcc.ui.my.Mine;
import huic.com.xcc.ui.my.PaySuccessActivity;
import huic.com.xcc.ui.web.NativeInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A product tapped in the mall or in its category, bought from its page (the page's
 * script calls the bridge): the order is placed and its payment asked, up to the answer; the pay
 * result with the order's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopBuyTest {

    @Before
    public void setUp() {
        Home.startServer();
        // Points, products and orders are read from this backend's store.
        Home.loggedIn("13800000001");
    }

    /** The picture of the hot product with this name in the mall's list, once it is laid out. */
    private static View hotProduct(RecyclerView list, String name) {
        // Walks only the cells the list has laid out, matching on the name text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            TextView shown = cell.findViewById(R.id.tv_shop_name);
            // The height check skips a cell that is attached but not yet measured, since a
            // zero-size view cannot be tapped.
            if (shown != null && name.equals(shown.getText().toString()) && cell.getHeight() > 0) {
                return cell.findViewById(R.id.img_shop_img);
            }
        }
        // Null means not laid out yet, which the wait below uses to poll.
        return null;
    }

    private static NativeInterface bridge(Activity page) {
        // The page's JavaScript bridge object, cast to the bridge type so its methods can be
        // called.
        return (NativeInterface) Maps.bridge(page);
    }

    private static List<JsonObject> orders() {
        // The last element is taken as the newest order, so the tests depend on insertion order.
        return BackendServer.store().where("orders", "mobile", "13800000001");
    }

    @Test
    public void aHotProductIsBoughtWithPointsAndThePayResultShowsTheOrdersCode() throws Exception {
        Activity main = Mine.open("/main/index");
        Mine.tap(Home.fragment(main, HomePageFragment.class).getView(), "积分商城");
        Activity mall = Mine.next();
        RecyclerView list = mall.findViewById(R.id.rcy_list);
        Screens.until("the hot products", () -> {
            // Hot products sit at the end of the list, so each poll scrolls to the last adapter
            // position to get those cells laid out.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return hotProduct(list, "彩色铅笔") != null;
        });
        Activity page = Mine.tapAndOpen(hotProduct(list, "彩色铅笔"));
        // The product picture opens the goods page for its id, given as the assertion message on
        // failure.
        assertTrue(Maps.loadedUrl(page), Maps.loadedUrl(page).endsWith("/#/goods_info?id=p-1"));

        // Paying with points for a product priced at points alone (100 points plus 0.0) places an
        // order and opens the pay result without any payment step.
        bridge(page).startPayTool("p-1", "", "", "alipay");
        Activity result = Mine.next();
        assertEquals(PaySuccessActivity.class, result.getClass());
        JsonObject order = orders().get(orders().size() - 1);
        assertEquals("彩色铅笔", Store.text(order, "ordername"));
        // Status 02 is the finished order; the unpaid orders in the next test have 01.
        assertEquals("02", Store.text(order, "status"));
        // The user's points drop from the mall's shown 150 by the product's 100 points, leaving
        // 50.
        assertEquals("50", Store.text(BackendServer.store().find("points", "mobile", "13800000001"), "score"));

        // the pay result: the order, its amount and its QR code, which reads as the order's code
        ImageView code = result.findViewById(R.id.img_er_code);
        // The QR image is set after the screen opens, so the test waits for the drawable and for
        // the view to be shown.
        Screens.until("the order's code", () -> code.getDrawable() != null && code.isShown());
        assertEquals(Store.text(order, "orderno"), ((TextView) result.findViewById(R.id.tv_order_num)).getText().toString());
        // The amount reads as points plus cash: 100 points and ￥0.0.
        assertEquals("100+￥0.0", ((TextView) result.findViewById(R.id.tv_money)).getText().toString());
        // The decoded QR text must equal the order's codeinfo, not its order number.
        assertEquals(Store.text(order, "codeinfo"), read(((BitmapDrawable) code.getDrawable()).getBitmap()));
        Intent look = Mine.tapAndOpen(result.findViewById(R.id.btn_order_look)).getIntent();
        // The view-order button opens the order web page, built from the order number and
        // type_code 01.
        assertTrue(look.getStringExtra("webUrl"), look.getStringExtra("webUrl").endsWith("/#/order_info?id=" + Store.text(order, "orderno") + "&type_code=01"));

        // the points are spent: the next order is refused
        bridge(page).startPayTool("p-1", "", "", "alipay", "");
        Mine.toast("积分不够");
        Screens.until("the question", () -> Home.texts(page.getWindow().getDecorView()).contains("是否去完成水滴任务获取更多积分？"));
    }

    @Test
    public void aPaidProductOfACategoryAsksForPaymentAndStaysUnpaid() throws Exception {
        // the category the mall's 文具 menu opens
        ARouter.getInstance().build("/shop/commodity/list").withString("typeCode", "cat-1")
                .withString("categoryName", "文具").navigation();
        // The route takes the category code and name that the mall's menu would pass.
        Activity products = Mine.next();
        RecyclerView list = products.findViewById(R.id.rcy_shop_commodity);
        Screens.until("the category's products", () -> Mine.rows(list).size() == 2);
        // Opens the second of the category's 2 products, which costs money and not points alone.
        Activity page = Mine.tapAndOpen(Mine.row(list, 1));
        assertTrue(Maps.loadedUrl(page), Maps.loadedUrl(page).endsWith("/#/goods_info?id=p-2"));

        bridge(page).startPayTool("p-2", "", "", "wxpay");
        // The WeChat payment is refused because the app is not installed.
        Mine.toast("您的手机上没有安装微信");
        bridge(page).startPayTool("p-2", "", "", "alipay");
        Mine.toast("支付失败");
        // Each payment attempt places its own order, so the last two orders both belong to this
        // product and both stay unpaid, with status 01.
        for (JsonObject order : orders().subList(orders().size() - 2, orders().size())) {
            assertEquals("笔记本", Store.text(order, "ordername"));
            assertEquals("01", Store.text(order, "status"));
        }
        // Since neither payment went through, no pay result screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String read(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Copies the pixels out as ARGB ints, the form RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // the picture is the code alone, as drawn: read it as such (the general search misses some codes)
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
