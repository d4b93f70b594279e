/*
 * Flat order record filled field by field: identifiers, names and the date are strings, score is
 * an int and the amount paid a double, with no logic beyond accessors.
 */
package huic.com.xcc.entity;

/**
 * 订单：paytype "01" 支付宝，其余为微信
 */
public class OrderBean {

    private String orderno;
    private String paytype;
    private String trainname;
    private String trainid;
    /**
     * Kept as raw text in whatever format was supplied, so parse it before sorting orders by time.
     */
    private String occurdate;
    /**
     * Primitive int, so an order without a score reads as 0.
     */
    private int score;
    /**
     * Binary double, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004, so round or format
     * before showing or comparing amounts.
     */
    private double actualpay;
    private String codeinfo;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getTrainname() {
        return trainname;
    }

    public void setTrainname(String trainname) {
        this.trainname = trainname;
    }

    public String getTrainid() {
        return trainid;
    }

    public void setTrainid(String trainid) {
        this.trainid = trainid;
    }

    public String getOccurdate() {
        return occurdate;
    }

    public void setOccurdate(String occurdate) {
        this.occurdate = occurdate;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public double getActualpay() {
        return actualpay;
    }

    public void setActualpay(double actualpay) {
        this.actualpay = actualpay;
    }

    public String getCodeinfo() {
        return codeinfo;
    }

    public void setCodeinfo(String codeinfo) {
        this.codeinfo = codeinfo;
    }
}
