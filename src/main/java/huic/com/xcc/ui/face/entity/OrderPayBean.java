/*
 * Holds a created recharge order: its order number as a string, and the amount to pay as a double
 * that reads 0.0 if the key is absent.
 */
package huic.com.xcc.ui.face.entity;

/**
 * 充值订单
 */
public class OrderPayBean {

    private String orderno;
    private double actualpay;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public double getActualpay() {
        return actualpay;
    }

    public void setActualpay(double actualpay) {
        this.actualpay = actualpay;
    }
}
