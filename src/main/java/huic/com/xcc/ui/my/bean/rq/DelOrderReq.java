/*
 * Request holding only an order number, set once in the constructor, with no getter.
 */
package huic.com.xcc.ui.my.bean.rq;

public class DelOrderReq {

    private String orderno;

    public DelOrderReq(String orderno) {
        this.orderno = orderno;
    }
}
