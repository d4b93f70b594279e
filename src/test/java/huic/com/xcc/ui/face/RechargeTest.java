package huic.com.xcc.ui.face;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.auth.Auth;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J39: recharge packages, an order, its pay dialog up to the payment's answer; the records list only paid orders. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Before
    public void setUp() throws Exception {
        Attend.orgSignedIn();
        Home.open("/face/attend/main");
    }

    @Test
    public void aPackageIsOrderedAndOffersThePayDialogAndTheRecordsShowOnlyPaidOrders() throws Exception {
        Activity recharge = Home.open("/face/clock/recharge_manage");
        assertTrue(Home.texts(recharge.getWindow().getDecorView()).contains("半年套餐"));
        Home.tap(recharge.getWindow().getDecorView(), "一年套餐");
        Screens.settle(1000);

        List<JsonObject> orders = BackendServer.store().where("rechargeorders", "trainid", "t-0001");
        assertEquals(2, orders.size());
        assertEquals("", Store.text(orders.get(1), "paydate"));
        assertEquals("898", Store.text(orders.get(1), "actualpay"));
        TextView pay = recharge.getWindow().getDecorView().findViewById(R.id.tv_actual_pay);
        assertTrue(pay.getText().toString(), pay.getText().toString().contains("898"));

        // WeChat is not installed here: refused before any pay request
        View dialog = recharge.getWindow().getDecorView();
        Home.tap(dialog, "微信支付");
        Home.tap(dialog, "去支付");
        assertEquals("您的手机上没有安装微信", ShadowToast.getTextOfLatestToast());
        // Alipay gets the order's pay string and answers unpaid; the order stays unpaid
        Home.tap(dialog, "支付宝");
        Home.tap(dialog, "去支付");
        Auth.until("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Store.text(BackendServer.store().where("rechargeorders", "trainid", "t-0001").get(1), "paydate"));

        Attend.toolbarRight(recharge, R.id.tool_bar);
        Intent next = Screens.awaitStartedActivity(1000);
        Activity records = Screens.start(next);
        Screens.settle(1000);
        assertTrue(Home.texts(records.getWindow().getDecorView()).contains("一年套餐"));
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView)
                records.findViewById(R.id.rcy_record)).getAdapter()).getData().size());
    }
}
