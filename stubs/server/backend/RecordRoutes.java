// Stand-in for the app's backend server: the user's records — fans (from the referral tree), account
// logs, queued orders with their share report, and favourites (Fansout/fanList,
// Userout/user_account_log, Orderout/pd_order, Userin/share_order_pdapi,
// Favoritesout/favorites; an order's poster is MeRoutes' Pubout/get_poster_img).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.cursor;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.money;
import static backend.Backend.num;
import static backend.Backend.ok;
import static backend.Backend.str;

public final class RecordRoutes {
    /** user_account_log deal_types: share earnings, and its two parts (shop shares, fans' VIP consumption). */
    static final String SHARE = "1", VIP = "2", SHOP_SHARE = "13";
    /** pd_order tab type 1..5 → queued-order status. */
    private static final int[] QUEUE_STATUS = {0, 2, 3, 4, 5};

    private RecordRoutes() {
    }

    static void register(Map<String, Backend.Route> routes) {
        routes.put("Fansout/fanList", RecordRoutes::fanList);
        routes.put("Userout/user_account_log", RecordRoutes::userAccountLog);
        routes.put("Orderout/pd_order", RecordRoutes::pdOrder);
        routes.put("Userin/share_order_pdapi", RecordRoutes::shareOrder);
        routes.put("Favoritesout/favorites", RecordRoutes::favorites);
    }

    /** type 1: the users I referred; type 2: the users they referred. */
    private static JsonObject fanList(Request r) {
        String me = str(r.user(), "id");
        List<String> leaders = new ArrayList<>();
        leaders.add(me);
        if (r.intParam("type", 1) == 2) {
            leaders = ids(referredBy(leaders));
        }
        JsonArray fans = new JsonArray();
        for (JsonObject u : referredBy(leaders)) {
            JsonObject fan = new JsonObject();
            for (String key : new String[]{"headimgurl", "realname", "phone"}) {
                fan.addProperty(key, str(u, key));
            }
            fans.add(fan);
        }
        return ok(fans);
    }

    private static List<JsonObject> referredBy(List<String> leaders) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("users")) {
            if (leaders.contains(str(e.getAsJsonObject(), "first_leader"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<String> ids(List<JsonObject> users) {
        List<String> out = new ArrayList<>();
        for (JsonObject u : users) {
            out.add(str(u, "id"));
        }
        return out;
    }

    /** The user's (utype 1) log rows of that deal_type, newest first. */
    private static JsonArray logRows(JsonObject user, String dealType) {
        return AgentRoutes.logs(str(user, "id"), "1", row -> dealType.equals(str(row, "deal_type")));
    }

    private static String total(JsonArray rows) {
        double sum = 0;
        for (JsonElement e : rows) {
            sum += num(e.getAsJsonObject(), "amount");
        }
        return money(sum);
    }

    /** A page of the user's log of one deal_type with the total of all of it; deal_type 1 also the totals of its two parts. */
    private static JsonObject userAccountLog(Request r) {
        JsonObject user = r.user();
        String dealType = r.param("deal_type", "");
        JsonArray rows = logRows(user, dealType);
        JsonObject data = new JsonObject();
        data.add("list", Backend.page(rows, r.intParam("page", 1)));
        data.addProperty("amount", total(rows));
        if (SHARE.equals(dealType)) {
            data.addProperty("shop_share", total(logRows(user, SHOP_SHARE)));
            data.addProperty("buy_share", total(logRows(user, VIP)));
        }
        return ok(data);
    }

    /** Queued orders of one status tab, cursor-paged by order_id: utype 1 mine, utype 2 those at my shop. */
    private static JsonObject pdOrder(Request r) {
        JsonObject user = r.user();
        int type = r.intParam("type", 1);
        if (type < 1 || type > QUEUE_STATUS.length) {
            return fail("参数错误");
        }
        boolean shopSide = "2".equals(r.param("utype"));
        String owner = shopSide ? str(find("shops", "user_id", str(user, "id")), "id") : str(user, "id");
        JsonArray rows = new JsonArray();
        for (JsonElement e : list("queue_orders")) {
            JsonObject q = e.getAsJsonObject();
            if (!owner.isEmpty() && str(q, shopSide ? "shop_id" : "user_id").equals(owner) && (int) num(q, "status") == QUEUE_STATUS[type - 1]) {
                rows.add(queueRow(q));
            }
        }
        return ok(cursor(rows, r.param("last_id"), "order_id"));
    }

    /** A queued order as the lists show it: the shop (user side) and the queuing user (shop side). */
    private static JsonObject queueRow(JsonObject q) {
        JsonObject shop = find("shops", "id", str(q, "shop_id"));
        JsonObject user = find("users", "id", str(q, "user_id"));
        JsonObject row = new JsonObject();
        for (String key : new String[]{"order_id", "money", "cre_time", "browse_count"}) {
            row.addProperty(key, str(q, key));
        }
        row.addProperty("status", (int) num(q, "status"));
        row.addProperty("shop_name", str(shop, "shop_name"));
        row.addProperty("shop_logo", str(shop, "thumb"));
        row.addProperty("nickname", str(user, "nickname"));
        row.addProperty("headimgurl", str(user, "headimgurl"));
        return row;
    }

    /** Counts a share of the caller's queued order on the order. */
    private static JsonObject shareOrder(Request r) {
        JsonObject q = find("queue_orders", "order_id", r.param("order_id"));
        if (q == null || !str(q, "user_id").equals(str(r.user(), "id"))) {
            return fail("订单不存在");
        }
        q.addProperty("share_count", (int) num(q, "share_count") + 1);
        return ok();
    }

    /** type 1: favourite goods {id, name, price, thumb}; type 2: favourite shops {id, shop_name, thumb, address}. */
    private static JsonObject favorites(Request r) {
        String me = str(r.user(), "id");
        String type = r.param("type", "1");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (!str(f, "user_id").equals(me) || !str(f, "type").equals(type)) {
                continue;
            }
            JsonObject item = find("1".equals(type) ? "goods" : "shops", "id", str(f, "fav_id"));
            if (item == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            String[] keys = "1".equals(type) ? new String[]{"id", "name", "price", "thumb"} : new String[]{"id", "shop_name", "thumb", "address"};
            for (String key : keys) {
                row.addProperty(key, str(item, key));
            }
            out.add(row);
        }
        return ok(out);
    }
}
