package huic.com.xcc.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import huic.com.xcc.R;
import huic.com.xcc.Screens;
import huic.com.xcc.ui.auth.Auth;
import huic.com.xcc.ui.my.bean.CouponListBean;
import huic.com.xcc.ui.my.bean.CouponListFragment;

import static org.junit.Assert.assertEquals;

/** J45: my coupons by state from the My tab, and a coupon's details. */
@RunWith(RobolectricTestRunner.class)
public class ShopCouponTest {

    @Before
    public void setUp() throws Exception {
        Mine.startServer();
    }

    private static RecyclerView list(Activity coupons, String type) {
        for (Fragment f : ((FragmentActivity) coupons).getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponListFragment && type.equals(f.getArguments().getString("typeCode"))) {
                return f.getView().findViewById(R.id.rcy_list);
            }
        }
        throw new AssertionError("no list " + type);
    }

    /** Lays the list out on a phone-sized screen, so its rows exist as views to tap. */
    private static void layOut(RecyclerView list) throws Exception {
        Screens.settle(500);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void myCouponsByStateAndACouponsDetails() throws Exception {
        Mine.loggedIn("13800000001");
        Activity coupons = Mine.tapAndOpen(Mine.myView(Mine.myTab()).findViewById(R.id.stv_menu_coupon));
        RecyclerView unused = list(coupons, "01");
        Auth.until("unused", () -> Mine.rows(unused).size() == 1);
        layOut(unused);
        assertEquals("满30减10", ((CouponListBean.CouponBean) Mine.rows(unused).get(0)).getCouponname());

        unused.getChildAt(0).performClick();
        Intent detail = Screens.awaitStartedActivity(1000);
        assertEquals("huic.com.xcc.ui.my.order.CouponDetailActivity", detail.getComponent().getClassName());
        assertEquals("cp-1", detail.getStringExtra("couponId"));
    }
}
