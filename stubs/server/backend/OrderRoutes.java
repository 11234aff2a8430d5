// Stand-in for the app's backend server: the user's mall orders (Orderout/orderList, orderDetail) and what the
// user does with them (Orderin/cancelOrder, deleteOrder, takeDelivery by order or by goods line, refundOrder).
// Order status: 0 待付款, 1 待发货, 2 已发货, -2 部分商品已发货, -3 部分商品已收货, 3 已完成, 4 已取消.
// Goods-line status: 0 待付款, 1 待发货, 2 待收货, 3 待评价, -1 已取消, and 6 售后中 once an after-sale request
// is made (a code for which the app's goods line offers no buttons).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.str;

public final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(Map<String, Backend.Route> routes) {
        routes.put("Orderout/orderList", OrderRoutes::orderList);
        routes.put("Orderout/orderDetail", OrderRoutes::orderDetail);
        routes.put("Orderin/cancelOrder", OrderRoutes::cancelOrder);
        routes.put("Orderin/deleteOrder", OrderRoutes::deleteOrder);
        routes.put("Orderin/takeDelivery", OrderRoutes::takeDelivery);
        routes.put("Orderin/refundOrder", OrderRoutes::refundOrder);
    }

    /** The user's orders of one status (-1 all), newest first, as {list, last_id}. */
    private static JsonObject orderList(Request r) {
        String userId = str(r.user(), "id");
        String status = String.valueOf(r.intParam("order_status", -1));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (userId.equals(str(order, "user_id")) && !"1".equals(str(order, "deleted"))
                    && ("-1".equals(status) || status.equals(str(order, "order_status")))) {
                mine.add(order);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        JsonArray rows = new JsonArray();
        for (JsonObject order : mine) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"order_id", "order_no", "shop_id", "order_status", "total_commodity_price"}) {
                row.addProperty(key, str(order, key));
            }
            row.addProperty("shop_name", str(shop(str(order, "shop_id")), "shop_name"));
            JsonArray goods = new JsonArray();
            for (JsonElement line : order.getAsJsonArray("goods")) {
                JsonObject g = new JsonObject();
                g.addProperty("goods_name", str(line.getAsJsonObject(), "goods_name"));
                g.addProperty("goods_thumb", str(line.getAsJsonObject(), "goods_thumb"));
                goods.add(g);
            }
            row.add("goods", goods);
            rows.add(row);
        }
        return ok(Backend.cursor(rows, r.param("last_id"), "order_id"));
    }

    /** The order's goods lines under their shops: {order_id, order_no, goods_list: [{shop_name, phone, goods_list}]}. */
    private static JsonObject orderDetail(Request r) {
        JsonObject order = order(r);
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            String shopId = line.has("shop_id") ? str(line, "shop_id") : str(order, "shop_id");
            line.addProperty("shop_id", shopId);
            if (!shops.containsKey(shopId)) {
                JsonObject shop = shop(shopId);
                JsonObject section = new JsonObject();
                section.addProperty("shop_name", str(shop, "shop_name"));
                section.addProperty("phone", str(shop, "phone"));
                section.add("goods_list", new JsonArray());
                shops.put(shopId, section);
            }
            shops.get(shopId).getAsJsonArray("goods_list").add(line);
        }
        JsonArray sections = new JsonArray();
        for (JsonObject section : shops.values()) {
            sections.add(section);
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(order, "order_id"));
        data.addProperty("order_no", str(order, "order_no"));
        data.add("goods_list", sections);
        return ok(data);
    }

    private static JsonObject cancelOrder(Request r) {
        JsonObject order = order(r);
        if (!"0".equals(str(order, "order_status"))) {
            return fail("该订单不能取消");
        }
        order.addProperty("order_status", "4");
        for (JsonElement line : order.getAsJsonArray("goods")) {
            line.getAsJsonObject().addProperty("order_status", "-1");
        }
        return ok();
    }

    private static JsonObject deleteOrder(Request r) {
        JsonObject order = order(r);
        String status = str(order, "order_status");
        if (!"3".equals(status) && !"4".equals(status)) {
            return fail("该订单不能删除");
        }
        order.addProperty("deleted", "1");
        return ok();
    }

    /** Confirms receipt of a whole shipped order (order_id), or of one shipped goods line (goods_id). */
    private static JsonObject takeDelivery(Request r) {
        if (r.param("order_id") != null) {
            JsonObject order = order(r);
            if (!"2".equals(str(order, "order_status"))) {
                return fail("该订单不能确认收货");
            }
            for (JsonElement line : order.getAsJsonArray("goods")) {
                if ("2".equals(str(line.getAsJsonObject(), "order_status"))) {
                    line.getAsJsonObject().addProperty("order_status", "3");
                }
            }
            order.addProperty("order_status", "3");
            return ok();
        }
        String userId = str(r.user(), "id");
        for (JsonElement e : list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!userId.equals(str(order, "user_id")) || "1".equals(str(order, "deleted"))) {
                continue;
            }
            for (JsonElement line : order.getAsJsonArray("goods")) {
                if (str(line.getAsJsonObject(), "goods_id").equals(r.param("goods_id"))
                        && "2".equals(str(line.getAsJsonObject(), "order_status"))) {
                    line.getAsJsonObject().addProperty("order_status", "3");
                    order.addProperty("order_status", waiting(order) ? "-3" : "3");
                    return ok();
                }
            }
        }
        return fail("该商品不能确认收货");
    }

    /** Records an after-sale request on a received goods line of the user's order. */
    private static JsonObject refundOrder(Request r) {
        JsonObject order = order(r);
        String reason = r.param("refund_reason", "").trim();
        if (reason.isEmpty()) {
            return fail("请输入退款原因");
        }
        for (JsonElement e : order.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            if (str(line, "goods_id").equals(r.param("goods_id")) && "3".equals(str(line, "order_status"))) {
                JsonObject refund = new JsonObject();
                refund.addProperty("id", String.valueOf(list("refunds").size() + 1));
                refund.addProperty("user_id", str(order, "user_id"));
                refund.addProperty("order_id", str(order, "order_id"));
                refund.addProperty("goods_id", str(line, "goods_id"));
                refund.addProperty("goods_type", r.param("goods_type", ""));
                refund.addProperty("refund_type", r.param("refund_type", ""));
                refund.addProperty("refund_reason", reason);
                refund.add("images", new JsonParser().parse(r.param("images", "[]")).getAsJsonArray());
                refund.addProperty("add_time", Backend.now());
                list("refunds").add(refund);
                line.addProperty("order_status", "6");
                return ok();
            }
        }
        return fail("该商品不能申请售后");
    }

    /** The caller's order named by order_id (not deleted); answers code 0 when there is none. */
    private static JsonObject order(Request r) {
        String userId = str(r.user(), "id");
        JsonObject order = find("orders", "order_id", r.param("order_id"));
        if (order == null || !userId.equals(str(order, "user_id")) || "1".equals(str(order, "deleted"))) {
            throw new Backend.Failure("订单不存在");
        }
        return order;
    }

    /** The shop; shop_id "0" is the platform's own (自营), reached on the service phone. */
    private static JsonObject shop(String shopId) {
        if ("0".equals(shopId)) {
            JsonObject own = new JsonObject();
            own.addProperty("shop_name", "华团自营");
            own.addProperty("phone", str(Backend.state().getAsJsonObject("config"), "kefu_mobile"));
            return own;
        }
        return find("shops", "id", shopId);
    }

    /** Whether a line of the order still waits for shipment or receipt. */
    private static boolean waiting(JsonObject order) {
        for (JsonElement line : order.getAsJsonArray("goods")) {
            String status = str(line.getAsJsonObject(), "order_status");
            if ("1".equals(status) || "2".equals(status)) {
                return true;
            }
        }
        return false;
    }
}
