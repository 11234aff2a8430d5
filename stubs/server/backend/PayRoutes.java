// Stand-in for the app's backend server: delivery addresses, placing a mall order, and the pay orders of
// an order, a shop bill (买单) and a code fee (Addressout/address, Orderin/makeOrder, payOrder, maidan,
// maidan_fee). A pay order is only created here: payment is confirmed by the payment provider's notice,
// which never comes in this stand-in, so orders stay unpaid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Iterator;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.money;
import static backend.Backend.num;
import static backend.Backend.ok;
import static backend.Backend.str;

public final class PayRoutes {
    private static final String WX_APP_ID = "YOUR_WEIXIN_APP_ID";

    private PayRoutes() {
    }

    static void register(Map<String, Backend.Route> routes) {
        routes.put("Addressout/address", PayRoutes::address);
        routes.put("Orderin/makeOrder", PayRoutes::makeOrder);
        routes.put("Orderin/payOrder", PayRoutes::payOrder);
        routes.put("Orderin/maidan", PayRoutes::maidan);
        routes.put("Orderin/maidan_fee", PayRoutes::maidanFee);
    }

    private static String region(JsonObject o, String key) {
        return str(find("regions", "id", str(o, key)), "name");
    }

    /** An address row as AddressBean reads it. */
    private static JsonObject addressOut(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("address_id", str(a, "id"));
        for (String key : new String[]{"consignee", "phone", "province", "city", "district", "address", "is_default"}) {
            o.addProperty(key, str(a, key));
        }
        o.addProperty("province_name", region(a, "province"));
        o.addProperty("city_name", region(a, "city"));
        o.addProperty("district_name", region(a, "district"));
        return o;
    }

    private static JsonObject address(Request r) {
        String userId = str(r.user(), "id");
        JsonArray rows = new JsonArray();
        for (JsonElement e : Backend.findAll("addresses", "user_id", userId)) {
            rows.add(addressOut(e.getAsJsonObject()));
        }
        return ok(rows);
    }

    private static JsonObject makeOrder(Request r) {
        String userId = str(r.user(), "id");
        JsonObject address = find("addresses", "id", r.param("address_id"));
        if (address == null || !userId.equals(str(address, "user_id"))) {
            return fail("请选择收货地址");
        }
        JsonArray wanted;
        try {
            wanted = new JsonParser().parse(r.param("json_date", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("请选择商品");
        }
        if (wanted.size() == 0) {
            return fail("请选择商品");
        }
        JsonArray lines = new JsonArray();
        double goodsTotal = 0;
        double shipping = 0;
        for (JsonElement e : wanted) {
            JsonObject want = e.getAsJsonObject();
            JsonObject goods = find("goods", "id", str(want, "goods_id"));
            if (goods == null || !"1".equals(str(goods, "is_on_sale"))) {
                return fail("商品已下架");
            }
            int count;
            try {
                count = Integer.parseInt(str(want, "goods_num"));
            } catch (NumberFormatException ex) {
                count = 0;
            }
            if (count < 1) {
                return fail("请选择商品数量");
            }
            String specId = str(want, "goods_spec_id");
            String price = str(goods, "price");
            String specName = "";
            if (!specId.isEmpty()) {
                JsonObject spec = null;
                if (goods.has("spec_prices")) {
                    for (JsonElement s : goods.getAsJsonArray("spec_prices")) {
                        if (specId.equals(str(s.getAsJsonObject(), "id"))) {
                            spec = s.getAsJsonObject();
                        }
                    }
                }
                if (spec == null) {
                    return fail("请选择商品规格");
                }
                price = str(spec, "price");
                specName = str(spec, "key_name");
            }
            goodsTotal += Double.parseDouble(price) * count;
            shipping += num(goods, "shipping_fee");
            JsonObject line = new JsonObject();
            line.addProperty("goods_id", str(goods, "id"));
            line.addProperty("goods_name", str(goods, "name"));
            line.addProperty("goods_thumb", str(goods, "thumb"));
            line.addProperty("goods_num", count);
            line.addProperty("goods_price", price);
            line.addProperty("goods_spec_id", specId);
            line.addProperty("goods_spec_price_name", specName);
            line.addProperty("order_status", "0");
            line.addProperty("tracking_number", "");
            line.addProperty("shop_id", str(goods, "shop_id"));
            lines.add(line);
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", Backend.nextId("orders", "order_id"));
        order.addProperty("order_no", "H" + Backend.now() + order.get("order_id").getAsString());
        order.addProperty("user_id", userId);
        order.addProperty("shop_id", str(lines.get(0).getAsJsonObject(), "shop_id"));
        order.addProperty("address_id", str(address, "id"));
        order.addProperty("consignee", str(address, "consignee"));
        order.addProperty("phone", str(address, "phone"));
        order.addProperty("address", region(address, "province") + region(address, "city")
                + region(address, "district") + str(address, "address"));
        order.addProperty("total_commodity_price", money(goodsTotal + shipping));
        order.addProperty("shipping_price", money(shipping));
        order.addProperty("order_status", "0");
        order.addProperty("pay_type", "");
        order.addProperty("add_time", Backend.now());
        order.add("goods", lines);
        list("orders").add(order);
        // the cart lines bought leave the cart
        for (JsonElement e : wanted) {
            String cartId = str(e.getAsJsonObject(), "cart_id");
            for (Iterator<JsonElement> it = list("carts").iterator(); it.hasNext(); ) {
                JsonObject cart = it.next().getAsJsonObject();
                if (!cartId.isEmpty() && cartId.equals(str(cart, "id")) && userId.equals(str(cart, "user_id"))) {
                    it.remove();
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(order, "order_id"));
        data.addProperty("order_no", str(order, "order_no"));
        return ok(data);
    }

    /**
     * Stores a pay order (unpaid) and answers what the pay SDKs take: the Alipay order string and the
     * WeChat PayReq fields.
     */
    private static JsonObject payOrderOf(String kind, String orderNo, JsonObject user, double amount,
                                         String payType, JsonObject extra) {
        if (payType.isEmpty()) {
            throw new Backend.Failure("请选择支付方式");
        }
        JsonObject pay = extra;
        pay.addProperty("order_no", orderNo);
        pay.addProperty("kind", kind);
        pay.addProperty("user_id", str(user, "id"));
        pay.addProperty("money", money(amount));
        pay.addProperty("pay_type", payType);
        pay.addProperty("paid", "0");
        pay.addProperty("cre_time", Backend.now());
        list("pay_orders").add(pay);

        JsonObject data = new JsonObject();
        data.addProperty("order_no", orderNo);
        data.addProperty("notice", "");
        // Only out_trade_no, total_amount, subject and sign_type go into this Alipay order string,
        // and it carries no sign. An order string the Alipay app SDK accepts is built and signed
        // with the merchant's private key on the server, with fields such as app_id, method,
        // timestamp and biz_content.
        data.addProperty("ali_url", "out_trade_no=" + orderNo + "&total_amount=" + money(amount)
                + "&subject=" + kind + "&sign_type=RSA2");
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", WX_APP_ID);
        // In this stub, partnerid is a fixed number. WeChat Pay expects the merchant ID that was
        // issued to the merchant account.
        wx.addProperty("partnerid", "1900000001");
        // Here the prepayid is made from the order number. WeChat Pay instead returns a prepay_id
        // from its unified-order call, and the app passes that on in PayReq.
        wx.addProperty("prepayid", "wx" + orderNo);
        wx.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        wx.addProperty("timestamp", String.valueOf(Backend.now()));
        // The sign is the hex hashCode of the order number plus the amount. WeChat Pay instead
        // computes the sign over the sorted PayReq fields with the merchant's API key.
        wx.addProperty("sign", Integer.toHexString((orderNo + money(amount)).hashCode()));
        data.add("wx_url", wx);
        return ok(data);
    }

    private static JsonObject payOrder(Request r) {
        JsonObject user = r.user();
        JsonObject order = find("orders", "order_id", r.param("order_id"));
        if (order == null || !str(user, "id").equals(str(order, "user_id"))) {
            return fail("订单不存在");
        }
        if (!"0".equals(str(order, "order_status"))) {
            return fail("订单不是待付款状态");
        }
        if (str(user, "pay_password").isEmpty()) {
            return fail("请先设置支付密码");
        }
        if (!str(user, "pay_password").equals(r.param("pay_password"))) {
            return fail("支付密码错误");
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("order_id", str(order, "order_id"));
        return payOrderOf("order", str(order, "order_no"), user, num(order, "total_commodity_price"),
                r.param("pay_type", ""), extra);
    }

    private static double amount(Request r) {
        try {
            double money = Double.parseDouble(r.param("money", ""));
            if (money > 0) {
                return money;
            }
        } catch (NumberFormatException e) {
            // not a number
        }
        throw new Backend.Failure("请输入正确的金额");
    }

    private static JsonObject maidan(Request r) {
        JsonObject user = r.user();
        // a shop's receipt code, or a user's own one (shop_id "0")
        JsonObject shop = find("shops", "user_id", r.param("shop_user_id"));
        JsonObject payee = shop != null ? shop : find("users", "id", r.param("shop_user_id"));
        if (payee == null) {
            return fail("收款方不存在");
        }
        if ((shop != null && !"1".equals(str(shop, "status"))) || !"1".equals(str(payee, "ewm_pay_status"))) {
            return fail("对方暂未开通收款");
        }
        double money = amount(r);
        if (shop != null && (money < num(shop, "shop_pay_min") || money > num(shop, "shop_pay_max"))) {
            return fail("单笔消费金额需在" + str(shop, "shop_pay_min") + "-" + str(shop, "shop_pay_max") + "元之间");
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("shop_id", shop == null ? "0" : str(shop, "id"));
        extra.addProperty("shop_user_id", r.param("shop_user_id"));
        extra.addProperty("type", r.param("type", ""));
        return payOrderOf("maidan", "M" + Backend.now() + (list("pay_orders").size() + 1), user, money,
                r.param("pay_type", ""), extra);
    }

    /** type 1 shop code fee, 2 user code fee, 3 shop join fee: the amount is the fee the config sets. */
    private static JsonObject maidanFee(Request r) {
        JsonObject user = r.user();
        String type = r.param("type", "");
        String[] keys = {"shop_qrcode_fee", "user_qrcode_fee", "shop_join_fee"};
        int index = "1".equals(type) ? 0 : "2".equals(type) ? 1 : "3".equals(type) ? 2 : -1;
        if (index < 0) {
            return fail("参数错误");
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("type", type);
        return payOrderOf("fee", "F" + Backend.now() + (list("pay_orders").size() + 1), user,
                num(Backend.state().getAsJsonObject("config"), keys[index]), r.param("pay_type", ""), extra);
    }
}
