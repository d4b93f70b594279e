/*
 * Copies three string entries out of a result map into fields when constructed; after that the
 * getters read the copies, and the setters can overwrite them without touching the map.
 */
package huic.com.xcc.entity;

import java.util.Map;

/**
 * 解析 payV2 返回的 Map：resultStatus 为 "9000" 表示支付成功
 */
public class AliPayResultBean {

    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResultBean(Map<String, String> rawResult) {
        // A null map leaves all three fields null, so a caller checking resultStatus sees null
        // rather than an exception.
        if (rawResult == null) {
            return;
        }
        // A key missing from the map also yields null, since Map.get returns null for it.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
