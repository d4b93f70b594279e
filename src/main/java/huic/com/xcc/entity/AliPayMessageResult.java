/*
 * Pairs an order number with a raw result map so both travel as one object. The constructor stores
 * the given references as they are, and the setters can replace either one later.
 */
package huic.com.xcc.entity;

import java.util.Map;

/**
 * 支付宝 payV2 的原始结果，连同订单号一起经 Handler 传回主线程
 */
public class AliPayMessageResult {

    private String billNo;
    /**
     * Raw key-value result, left unparsed; AliPayResultBean reads its entries.
     */
    private Map<String, String> result;

    public AliPayMessageResult(String billNo, Map<String, String> result) {
        this.billNo = billNo;
        this.result = result;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public Map<String, String> getResult() {
        return result;
    }

    public void setResult(Map<String, String> result) {
        this.result = result;
    }
}
