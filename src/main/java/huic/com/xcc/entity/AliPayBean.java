/*
 * Holds a single string field with plain get and set access; nothing is validated or parsed here.
 */
package huic.com.xcc.entity;

/**
 * 支付宝下单结果：result 为签名后的订单串，交给 PayTask.payV2
 */
public class AliPayBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
