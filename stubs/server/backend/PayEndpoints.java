package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Stand-in for the app's backend (stubs/server): the pay requests Weixin/PayRequest and
 * Alipay/PayRequest (PayEntity{OrderNo}). They find the unpaid order, a shop order ("orders",
 * status "01", the caller's) or a recharge order ("rechargeorders", paydate ""), and answer the
 * parameters that the pay package is started with. There are no merchant keys here: "sign" is a
 * SHA-256 digest of the parameters, which no pay service accepts, so every payment stays unpaid
 * and the orders are never marked paid.
 */
public class PayEndpoints implements Endpoints {

    /** The WeChat app id the app registers (RechargeBottomDialog). */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public void register(Registry r) {
        r.on("Weixin/PayRequest", PayEndpoints::weixin);
        r.on("Alipay/PayRequest", PayEndpoints::alipay);
    }

    /** WXPayBean{appid, partnerid, prepayid, noncestr, timestamp, package, sign}. */
    static Object weixin(Request req) {
        JsonObject order = unpaid(req);
        JsonObject data = new JsonObject();
        data.addProperty("appid", WX_APP_ID);
        data.addProperty("partnerid", "");
        data.addProperty("prepayid", "wx" + Store.text(order, "F_Id"));
        data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("sign", digest(data.toString()));
        return data;
    }

    /** AliPayBean{result}: the order string handed to PayTask.payV2. */
    static Object alipay(Request req) {
        JsonObject order = unpaid(req);
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", Store.text(order, "orderno"));
        biz.addProperty("total_amount", Store.text(order, "actualpay"));
        biz.addProperty("subject", Store.text(order, "ordername"));
        String params = "biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                + Store.now() + "&version=1.0";
        JsonObject data = new JsonObject();
        data.addProperty("result", params + "&sign=" + digest(params));
        return data;
    }

    private static JsonObject unpaid(Request req) {
        JsonObject user = req.requireUser();
        String no = req.str("OrderNo");
        JsonObject order = req.store().find("orders", "orderno", no);
        if (order != null && Store.text(order, "mobile").equals(Store.text(user, "mobile"))) {
            if (!"01".equals(Store.text(order, "status"))) {
                throw new ApiError("0001", "订单已支付");
            }
            return order;
        }
        order = req.store().find("rechargeorders", "orderno", no);
        if (order == null || no.isEmpty()) {
            throw new ApiError("0001", "订单不存在");
        }
        if (!Store.text(order, "paydate").isEmpty()) {
            throw new ApiError("0001", "订单已支付");
        }
        return order;
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
