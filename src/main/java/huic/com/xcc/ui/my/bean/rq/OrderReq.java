/*
 * Request holding one order number, which LogisticsActivity turns into the body of its logistics
 * query.
 */
package huic.com.xcc.ui.my.bean.rq;

public class OrderReq {

    private String orderno;

    public OrderReq(String orderno) {
        this.orderno = orderno;
    }
}
