/*
 * Robolectric test of the order list for user 13800000001, opened from the My tab, with the
 * backend started by Mine.startServer. It waits for three orders, opens the first order's
 * logistics and confirms its receipt, which moves that order to status 04 in the backend store. It
 * then waits for the list to reload, finds NO1003 by order number, and deletes it through two
 * dialogs. The test ends when the order is gone from the store and the list shows two rows.
 */
package huic.com.xcc.ui.my;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;
import backend.Store;
import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.home.Home;
import huic.com.xcc.ui.my.bean.MyOrderListBean;
import huic.com.xcc.ui.my.order.MyOrderListFragment;
import huic.com.xcc.ui.my.order.MyOrderTabActivity;

import static org.junit.Assert.assertEquals;

/** My orders from the My tab; a shipped order's logistics and receipt; a finished order deleted. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

    @Before
    public void setUp() throws Exception {
        Mine.startServer();
    }

    @Test
    public void myOrdersShowTrackConfirmAndDelete() throws Exception {
        Mine.loggedIn("13800000001");
        Activity orders = Mine.tapAndOpen(Mine.myView(Mine.myTab()).findViewById(R.id.stv_menu_order));
        assertEquals(MyOrderTabActivity.class, orders.getClass());
        View screen = orders.getWindow().getDecorView();
        // The order list lives in a MyOrderListFragment inside the tab activity, so its
        // RecyclerView is reached through the fragment's view.
        RecyclerView list = Home.fragment(orders, MyOrderListFragment.class).getView().findViewById(R.id.rcy_list);
        Screens.until("orders", () -> Mine.rows(list).size() == 3);
        List<MyOrderListBean.DatalistBean> rows = Mine.rows(list);
        assertEquals("NO1002", rows.get(0).getOrderno());

        // the shipped order's logistics
        Activity logistics = Mine.tapAndOpen(Mine.row(list, 0).findViewById(R.id.tv_use_status_2));
        Screens.until("logistics", () -> Home.texts(logistics.getWindow().getDecorView()).contains("SF123"));

        // On the first row, tv_use_status confirms receipt and tv_use_status_2 opens logistics;
        // the confirm dialog then needs 确认.
        Screens.tap(Mine.row(list, 0).findViewById(R.id.tv_use_status));
        Mine.tap(screen, "确认");
        Screens.until("received", () -> "04".equals(Store.text(BackendServer.store().find("orders", "orderno", "NO1002"), "status")));

        // a finished order is deleted (once the list has reloaded)
        Screens.until("the list reloaded", () -> (Object) Mine.rows(list) != rows);
        List<MyOrderListBean.DatalistBean> now = Mine.rows(list);
        int done = 0;
        // Finds NO1003's index in the reloaded rows, because its position can change after the
        // reload; if NO1003 is missing, get runs past the end and throws.
        while (!"NO1003".equals(now.get(done).getOrderno())) {
            done++;
        }
        Screens.tap(Mine.row(list, done).findViewById(R.id.tv_use_status_2));
        Mine.tap(screen, "删除");
        Mine.tap(screen, "确认");
        // Both conditions must hold: the backend has removed NO1003, and the list has reloaded
        // down to the remaining two orders.
        Screens.until("deleted", () -> BackendServer.store().find("orders", "orderno", "NO1003") == null && Mine.rows(list).size() == 2);
    }
}
