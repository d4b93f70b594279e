package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend (stubs/server): the points mall, orders and coupons, from
 * data/shop.json: tables "shopbanners" (navlist), "categories" (catlist), "products" (categoryid,
 * recommend 1 = shown as quality product), "orders" (mobile = buyer, seller = seller's mobile,
 * status 01 unpaid / 02 paid / 03 shipped / 04 finished, dummy 1 = goods delivered by post,
 * codeinfo = the QR text, logistics = its tracking record) and "coupons" (mobile = owner,
 * isuse, effectivedate). A user's water-drop points: table "points" (mobile, score).
 * Payment is not made here: a new order with something to pay stays unpaid (status 01).
 */
public class ShopEndpoints implements Endpoints {

    private static final String[] STATUS_NAMES = {"", "待付款", "待使用", "待收货", "已完成"};

    @Override
    public void register(Registry r) {
        r.on("my/GetMarketTopList", ShopEndpoints::top);
        r.on("My/GetMarketProductList", ShopEndpoints::products);
        r.on("My/GetHotProductList", ShopEndpoints::hot);
        r.on("my/GetMyOrderList", ShopEndpoints::orders);
        r.on("My/GetOrder", ShopEndpoints::order);
        r.on("My/SaveOrder", ShopEndpoints::saveOrder);
        r.on("My/DeleteOrder", ShopEndpoints::deleteOrder);
        r.on("My/ConfirmDelivery", ShopEndpoints::confirmDelivery);
        r.on("my/GetOrderLogistics", ShopEndpoints::logistics);
        r.on("My/WriteOffOrder", ShopEndpoints::writeOff);
        r.on("my/MyCouponList", ShopEndpoints::coupons);
        r.on("my/GetCouponDetails", ShopEndpoints::couponDetails);
    }

    /** The mall's first page: banners, quality products, categories and the caller's points. */
    static Object top(Request req) {
        Store store = req.store();
        JsonObject user = req.user();
        JsonObject data = new JsonObject();
        data.add("navlist", Store.array(Lists.sort(store.table("shopbanners"), "orderby", false)));
        List<JsonObject> quality = Lists.eq(store.table("products"), "recommend", "1");
        quality = Lists.search(quality, req.str("KeyWord"), "productname");
        data.add("datalist", Store.array(Lists.slice(Lists.sort(quality, "orderby", false), req)));
        data.add("catlist", Store.array(Lists.sort(store.table("categories"), "orderby", false)));
        data.addProperty("score", user == null ? 0 : num(points(store, Store.text(user, "mobile")), "score"));
        return data;
    }

    /** The hot products (hot 1). */
    static Object hot(Request req) {
        List<JsonObject> items = Lists.eq(req.store().table("products"), "hot", "1");
        return Lists.page(Lists.sort(items, "orderby", false), req);
    }

    /** A category's products (TypeCode = category F_Id), searched and sorted by SortName/OrderBy. */
    static Object products(Request req) {
        List<JsonObject> items = req.store().table("products");
        if (req.has("TypeCode")) {
            items = Lists.eq(items, "categoryid", req.str("TypeCode"));
        }
        items = Lists.search(items, req.str("KeyWord"), "productname");
        String sort = req.str("SortName");
        items = Lists.sort(items, sort.isEmpty() ? "orderby" : sort, "desc".equalsIgnoreCase(req.str("OrderBy")));
        return Lists.page(items, req);
    }

    /** The caller's orders: TypeCode "01" those he bought, "02" those he sold; newest first. */
    static Object orders(Request req) {
        String mobile = Store.text(req.requireUser(), "mobile");
        String field = "02".equals(req.str("TypeCode")) ? "seller" : "mobile";
        List<JsonObject> items = Lists.eq(req.store().table("orders"), field, mobile);
        items = Lists.search(items, req.str("KeyWord"), "ordername");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Lists.sort(items, "occurdate", true)) {
            out.add(Store.without(o, "logistics"));
        }
        return Lists.page(out, req);
    }

    private static JsonObject ownOrder(Request req, String orderNo) {
        String mobile = Store.text(req.requireUser(), "mobile");
        JsonObject o = req.store().find("orders", "orderno", orderNo);
        if (o == null || !(mobile.equals(Store.text(o, "mobile")) || mobile.equals(Store.text(o, "seller")))) {
            throw new ApiError("0001", "订单不存在");
        }
        return o;
    }

    /** OrderDetailsBean: {order, delivery}. */
    static Object order(Request req) {
        JsonObject o = ownOrder(req, req.str("orderNo", req.str("orderno")));
        JsonObject data = new JsonObject();
        data.add("order", Store.without(o, "logistics"));
        data.add("delivery", o.has("delivery") ? o.get("delivery") : null);
        return data;
    }

    /**
     * Places an order for a product (ProductCode), paid with points and money; a coupon
     * (CouponCode) of the caller's, unused and in date, takes its amount off. Points short:
     * "积分不够". Something left to pay: the order stays unpaid (01) until a payment is made,
     * which this stand-in never makes; nothing to pay: paid (02) at once.
     */
    static Object saveOrder(Request req) {
        Store store = req.store();
        JsonObject user = req.requireUser();
        JsonObject product = store.byId("products", req.str("ProductCode"));
        if (product == null) {
            throw new ApiError("0001", "商品不存在");
        }
        int score = num(product, "score");
        JsonObject points = points(store, Store.text(user, "mobile"));
        int have = num(points, "score");
        if (score > have) {
            throw new ApiError("0001", "积分不够");
        }
        double pay = product.has("price") ? product.get("price").getAsDouble() : 0;
        JsonObject coupon = null;
        if (req.has("CouponCode")) {
            coupon = store.byId("coupons", req.str("CouponCode"));
            if (coupon == null || !Store.text(user, "mobile").equals(Store.text(coupon, "mobile"))
                    || "true".equals(Store.text(coupon, "isuse"))
                    || Store.text(coupon, "effectivedate").compareTo(Store.today()) < 0) {
                throw new ApiError("0001", "优惠券不可用");
            }
            pay = Math.max(0, pay - coupon.get("amount").getAsDouble());
        }
        points.addProperty("score", have - score);
        if (coupon != null) {
            coupon.addProperty("isuse", true);
            coupon.addProperty("statusname", "已使用");
        }
        JsonObject o = new JsonObject();
        o.addProperty("F_Id", store.newId());
        o.addProperty("orderno", "NO" + System.currentTimeMillis() + store.next());
        o.addProperty("ordername", Store.text(product, "productname"));
        o.addProperty("productid", Store.text(product, "F_Id"));
        o.addProperty("headpic", Store.text(product, "headpic"));
        o.addProperty("price", product.has("price") ? product.get("price").getAsDouble() : 0);
        o.addProperty("score", score);
        o.addProperty("actualpay", pay);
        o.addProperty("productsnum", 1);
        o.addProperty("dummy", num(product, "dummy"));
        String status = pay > 0 ? "01" : "02";
        o.addProperty("status", status);
        o.addProperty("statusname", STATUS_NAMES[Integer.parseInt(status)]);
        o.addProperty("mobile", Store.text(user, "mobile"));
        o.addProperty("seller", Store.text(product, "seller"));
        o.addProperty("trainid", Store.text(product, "trainid"));
        o.addProperty("trainname", Store.text(product, "trainname"));
        o.addProperty("occurdate", Store.now());
        o.addProperty("codeinfo", store.newId());
        return store.insert("orders", o);
    }

    static Object deleteOrder(Request req) {
        JsonObject o = ownOrder(req, req.str("orderno"));
        if (!"04".equals(Store.text(o, "status"))) {
            throw new ApiError("0001", "订单未完成,不能删除");
        }
        req.store().remove("orders", Store.text(o, "F_Id"));
        return null;
    }

    static Object confirmDelivery(Request req) {
        JsonObject o = ownOrder(req, req.str("orderno"));
        if (!"03".equals(Store.text(o, "status"))) {
            throw new ApiError("0001", "订单未发货");
        }
        setStatus(o, "04");
        return null;
    }

    static Object logistics(Request req) {
        JsonObject o = ownOrder(req, req.str("orderno"));
        if (!o.has("logistics")) {
            throw new ApiError("0001", "暂无物流信息");
        }
        JsonObject data = new JsonObject();
        data.add("logistics", o.get("logistics"));
        return data;
    }

    /** The seller verifies a paid order by its QR text (Code); a used or unknown code is an error. */
    static Object writeOff(Request req) {
        String mobile = Store.text(req.requireUser(), "mobile");
        JsonObject o = req.store().find("orders", "codeinfo", req.str("Code"));
        if (o == null || !mobile.equals(Store.text(o, "seller"))) {
            throw new ApiError("0001", "无效的核销码");
        }
        if (!"02".equals(Store.text(o, "status"))) {
            throw new ApiError("0001", "该核销码已使用");
        }
        setStatus(o, "04");
        return null;
    }

    private static JsonObject points(Store store, String mobile) {
        JsonObject p = store.find("points", "mobile", mobile);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("F_Id", store.newId());
            p.addProperty("mobile", mobile);
            p.addProperty("score", 0);
            store.insert("points", p);
        }
        return p;
    }

    private static int num(JsonObject record, String field) {
        String v = Store.text(record, field);
        try {
            return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void setStatus(JsonObject o, String status) {
        o.addProperty("status", status);
        o.addProperty("statusname", STATUS_NAMES[Integer.parseInt(status)]);
    }

    /** The caller's coupons: TypeCode "01" unused and in date, "02" used, "03" expired. */
    static Object coupons(Request req) {
        String mobile = Store.text(req.requireUser(), "mobile");
        String type = req.str("TypeCode", "01");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Lists.eq(req.store().table("coupons"), "mobile", mobile)) {
            JsonObject copy = withState(c);
            if (kind(copy).equals(type)) {
                out.add(copy);
            }
        }
        return Lists.page(Lists.sort(out, "gaindate", true), req);
    }

    /** A copy of the coupon with iseffective (0 once expired) and its state's name. */
    private static JsonObject withState(JsonObject c) {
        boolean used = "true".equals(Store.text(c, "isuse"));
        boolean expired = !used && Store.text(c, "effectivedate").compareTo(Store.today()) < 0;
        JsonObject copy = c.deepCopy();
        copy.addProperty("iseffective", expired ? 0 : 1);
        copy.addProperty("statusname", used ? "已使用" : expired ? "已过期" : "未使用");
        return copy;
    }

    /** "01" unused and in date, "02" used, "03" expired. */
    private static String kind(JsonObject withState) {
        return "true".equals(Store.text(withState, "isuse")) ? "02" : "0".equals(Store.text(withState, "iseffective")) ? "03" : "01";
    }

    static Object couponDetails(Request req) {
        String mobile = Store.text(req.requireUser(), "mobile");
        JsonObject c = req.store().find("coupons", "couponid", req.str("Id"));
        if (c == null || !mobile.equals(Store.text(c, "mobile"))) {
            throw new ApiError("0001", "优惠券不存在");
        }
        JsonObject data = new JsonObject();
        data.add("coupon", withState(c));
        return data;
    }
}
