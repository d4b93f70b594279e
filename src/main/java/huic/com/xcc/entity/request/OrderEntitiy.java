/*
 * Request body for placing an order; the fields have no getters and are set only by the
 * constructors.
 */
package huic.com.xcc.entity.request;

/**
 * 下单（My/SaveOrder），CouponCode 为空表示不用优惠券
 */
public class OrderEntitiy {
    private String ProductCode;
    private String PeriodCode;
    private String SchoolId;
    private String CouponCode;

    public OrderEntitiy(String productCode, String periodCode, String schoolId) {
        this.ProductCode = productCode;
        this.PeriodCode = periodCode;
        this.SchoolId = schoolId;
    }

    /**
     * Chains to the three-argument constructor, then adds the coupon; the shorter constructor
     * leaves CouponCode null.
     */
    public OrderEntitiy(String productCode, String periodCode, String schoolId, String couponCode) {
        this(productCode, periodCode, schoolId);
        this.CouponCode = couponCode;
    }
}
