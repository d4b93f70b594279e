/*
 * Request body holding one order number, set only by the constructor.
 */
package huic.com.xcc.entity.request;

/**
 * 按订单号查询订单或发起支付
 */
public class PayEntity {
    private String OrderNo;

    public PayEntity(String orderNo) {
        this.OrderNo = orderNo;
    }
}
