package huic.com.xcc.ui.shop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.auth.Auth;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.map.Maps;
import huic.com.xcc.ui.my.PaySuccessActivity;
import huic.com.xcc.ui.web.NativeInterface;
import huic.com.xcc.helpers.StartWebUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J41: a product bought from its page (the page's script calls the bridge): the order is placed
 * and its payment asked, up to the answer. J42: the pay result with the order's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopBuyTest {

    @Before
    public void setUp() {
        Home.startServer();
        Home.loggedIn("13800000001");
    }

    /** The product's page, as the mall opens it, and the bridge its script calls. */
    private static Activity productPage(String productId) throws Exception {
        StartWebUtil.startSchoolDetailWeb("/#/goods_info?id=", productId);
        Activity page = Home.next();
        assertTrue(Maps.loadedUrl(page), Maps.loadedUrl(page).endsWith("/#/goods_info?id=" + productId));
        return page;
    }

    private static NativeInterface bridge(Activity page) {
        return (NativeInterface) Maps.bridge(page);
    }

    private static List<JsonObject> orders() {
        return BackendServer.store().where("orders", "mobile", "13800000001");
    }

    @Test
    public void aPointsProductIsBoughtAndThePayResultShowsTheOrdersCode() throws Exception {
        bridge(productPage("p-1")).startPayTool("p-1", "", "", "alipay");
        Activity result = Home.next();
        assertEquals(PaySuccessActivity.class, result.getClass());
        JsonObject order = orders().get(orders().size() - 1);
        assertEquals("彩色铅笔", Store.text(order, "ordername"));
        assertEquals("02", Store.text(order, "status"));
        assertEquals("50", Store.text(BackendServer.store().find("points", "mobile", "13800000001"), "score"));

        // the pay result: the order, its amount and its QR code, which reads as the order's code
        ImageView code = result.findViewById(R.id.img_er_code);
        Auth.until("the order's code", () -> code.getDrawable() != null);
        assertEquals(Store.text(order, "orderno"), ((TextView) result.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("100+￥0.0", ((TextView) result.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(Store.text(order, "codeinfo"), read(((BitmapDrawable) code.getDrawable()).getBitmap()));

        // the points are spent: the next order is refused
        Activity again = productPage("p-1");
        bridge(again).startPayTool("p-1", "", "", "alipay", "");
        Auth.toast("积分不够");
        assertTrue(Home.texts(again.getWindow().getDecorView()).contains("是否去完成水滴任务获取更多积分？"));
    }

    @Test
    public void aPaidProductAsksForPaymentAndStaysUnpaid() throws Exception {
        NativeInterface page = bridge(productPage("p-2"));
        page.startPayTool("p-2", "", "", "wxpay");
        Auth.toast("您的手机上没有安装微信");
        page.startPayTool("p-2", "", "", "alipay");
        Auth.toast("支付失败");
        for (JsonObject order : orders().subList(orders().size() - 2, orders().size())) {
            assertEquals("笔记本", Store.text(order, "ordername"));
            assertEquals("01", Store.text(order, "status"));
        }
        assertNull(Screens.awaitStartedActivity(500));
    }

    private static String read(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
