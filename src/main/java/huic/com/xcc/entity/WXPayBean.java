/*
 * Carries the parameters of a WeChat Pay request, one string per request field, passed through
 * getters and setters unchanged.
 */
package huic.com.xcc.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数，对应 PayReq
 */
public class WXPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Gson reads the JSON key "package" into this field, or "packagex" when that key appears
     * instead, since "package" is a Java keyword and can't name a field; written out, the field is
     * named "package".
     */
    @SerializedName(value = "package", alternate = {"packagex"})
    private String packagex;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackagex() {
        return packagex;
    }

    public void setPackagex(String packagex) {
        this.packagex = packagex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
