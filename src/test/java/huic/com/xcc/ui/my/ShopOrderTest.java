package huic.com.xcc.ui.my;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.auth.Auth;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.my.bean.MyOrderListBean;
import huic.com.xcc.ui.my.order.MyOrderListFragment;
import huic.com.xcc.ui.my.order.MyOrderTabActivity;

import static org.junit.Assert.assertEquals;

/** J43: my orders from the My tab; a shipped order's logistics and receipt; a finished order deleted. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

    @Before
    public void setUp() throws Exception {
        Mine.startServer();
    }

    /** Lays the list out on a phone-sized screen, so its rows exist as views to tap. */
    private static void layOut(RecyclerView list) throws Exception {
        Screens.settle(500);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void myOrdersShowTrackConfirmAndDelete() throws Exception {
        Mine.loggedIn("13800000001");
        Activity orders = Mine.tapAndOpen(Mine.myView(Mine.myTab()).findViewById(R.id.stv_menu_order));
        assertEquals(MyOrderTabActivity.class, orders.getClass());
        RecyclerView list = Home.fragment(orders, MyOrderListFragment.class).getView().findViewById(R.id.rcy_list);
        Auth.until("orders", () -> Mine.rows(list).size() == 3);
        layOut(list);
        List<MyOrderListBean.DatalistBean> rows = Mine.rows(list);
        assertEquals("NO1002", rows.get(0).getOrderno());

        // the shipped order's logistics
        list.getChildAt(0).findViewById(R.id.tv_use_status_2).performClick();
        Activity logistics = Home.next();
        Auth.until("logistics", () -> Home.texts(logistics.getWindow().getDecorView()).contains("SF123"));

        layOut(list);
        list.getChildAt(0).findViewById(R.id.tv_use_status).performClick();
        Screens.settle(300);
        Auth.clickText(orders, "确认");
        Auth.until("received", () -> "04".equals(Store.text(BackendServer.store().find("orders", "orderno", "NO1002"), "status")));

        // a finished order is deleted (once the list has reloaded)
        Auth.until("the list reloaded", () -> (Object) Mine.rows(list) != rows);
        List<MyOrderListBean.DatalistBean> now = Mine.rows(list);
        int done = 0;
        while (!"NO1003".equals(now.get(done).getOrderno())) {
            done++;
        }
        layOut(list);
        list.getChildAt(done).findViewById(R.id.tv_use_status_2).performClick();
        Screens.settle(300);
        Auth.clickText(orders, "删除");
        Auth.clickText(orders, "确认");
        Auth.until("deleted", () -> BackendServer.store().find("orders", "orderno", "NO1003") == null && Mine.rows(list).size() == 2);
    }
}
