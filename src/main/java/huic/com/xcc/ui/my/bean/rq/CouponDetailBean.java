/*
 * Wraps a single coupon record, which CouponDetailActivity reads through getCoupon after a
 * successful detail request.
 */
package huic.com.xcc.ui.my.bean.rq;

import huic.com.xcc.ui.my.bean.CouponListBean;

public class CouponDetailBean {

    private CouponListBean.CouponBean coupon;
    public CouponListBean.CouponBean getCoupon() {
        return coupon;
    }
    public void setCoupon(CouponListBean.CouponBean coupon) {
        this.coupon = coupon;
    }
}
