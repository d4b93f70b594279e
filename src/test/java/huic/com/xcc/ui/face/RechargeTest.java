/*
 * Follows a recharge from the package list to the payment answer and then to the records screen.
 * Choosing 一年套餐 adds a second order for train t-0001 with actualpay 898 and an empty paydate, and
 * opens a pay dialog. WeChat is refused, Alipay answers 支付失败, and paydate stays empty. The records
 * screen, opened from the toolbar, lists one entry although the train has two orders.
 */
package huic.com.xcc.ui.face;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.event.Events;
import huic.com.xcc.ui.home.Home;

import static org.junit.Assert.assertEquals;

/** Recharge packages, an order, its pay dialog up to the payment's answer; the records list only paid orders. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Before
    public void setUp() throws Exception {
        Attend.orgSignedIn();
        Attend.home();
    }

    @Test
    public void aPackageIsOrderedAndOffersThePayDialogAndTheRecordsShowOnlyPaidOrders() throws Exception {
        Activity recharge = Home.open("/face/clock/recharge_manage");
        View screen = recharge.getWindow().getDecorView();
        Attend.waitFor(recharge, "半年套餐");
        Events.tap(screen, "一年套餐");
        // The dialog's field does not exist until the dialog is shown, so it is null-checked
        // before its text is read for the amount 898.
        Screens.until("the order's amount in the pay dialog", () -> screen.findViewById(R.id.tv_actual_pay) != null
                && ((TextView) screen.findViewById(R.id.tv_actual_pay)).getText().toString().contains("898"));

        // The train now has two orders, and the test treats the second one as the order just
        // created.
        List<JsonObject> orders = BackendServer.store().where("rechargeorders", "trainid", "t-0001");
        assertEquals(2, orders.size());
        assertEquals("", Store.text(orders.get(1), "paydate"));
        assertEquals("898", Store.text(orders.get(1), "actualpay"));

        // WeChat is not installed here: refused before any pay request
        Events.tap(screen, "微信支付");
        Events.tap(screen, "去支付");
        Attend.toast("您的手机上没有安装微信");
        // Alipay gets the order's pay string and answers unpaid; the order stays unpaid
        Events.tap(screen, "支付宝");
        Events.tap(screen, "去支付");
        Attend.toast("支付失败");
        // The order is read again after the failed payment, and its empty paydate shows the answer
        // did not mark it paid.
        assertEquals("", Store.text(BackendServer.store().where("rechargeorders", "trainid", "t-0001").get(1), "paydate"));

        // On this screen the toolbar's right part opens the records, which Home.next returns.
        Attend.toolbarRight(recharge, R.id.tool_bar);
        Activity records = Home.next();
        Attend.waitFor(records, "一年套餐");
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) records.findViewById(R.id.rcy_record)).getAdapter()).getData().size());
    }
}
