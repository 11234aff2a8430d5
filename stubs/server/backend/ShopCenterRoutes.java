// Stand-in for the app's backend server: the shop centre (apply, the owner's dashboard, settings,
// orders, the customer queue, records, conversion), withdrawals (kept in the account log) and bank cards, the regions,
// industries and fee tiers, and the receipt-code fees.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.findAll;
import static backend.Backend.list;
import static backend.Backend.money;
import static backend.Backend.num;
import static backend.Backend.ok;
import static backend.Backend.str;

public final class ShopCenterRoutes {
    private ShopCenterRoutes() {
    }

    static void register(Map<String, Backend.Route> routes) {
        routes.put("Shopin/applyShop", ShopCenterRoutes::applyShop);
        routes.put("Shopin/editShop", ShopCenterRoutes::editShop);
        routes.put("Shopin/apply_shop_percent", ShopCenterRoutes::applyPercent);
        routes.put("Shopin/m2sm", ShopCenterRoutes::m2sm);
        routes.put("Shopin/shop_back_order", ShopCenterRoutes::backOrder);
        routes.put("Shopout/shopDetail", ShopCenterRoutes::shopDetail);
        routes.put("Shopout/shopOrder", r -> ok(Backend.cursor(findAll("orders", "shop_id", str(ownShop(r), "id")), r.param("last_id"), "order_id")));
        routes.put("Shopout/shop_account_log", r -> ok(records(r, str(r.user(), "id"), "2", null, r.param("deal_type"))));
        routes.put("Userout/shop_account_log", r -> ok(records(r, str(r.user(), "id"), r.param("utype"), r.param("type"), r.param("deal_type"))));
        routes.put("Userout/moneyOutNotice", r -> ok(str(Backend.state().getAsJsonObject("config").getAsJsonObject("money_out_notice"), r.param("type", ""))));
        routes.put("Userin/moneyOut", ShopCenterRoutes::moneyOut);
        routes.put("Accountout/bankList", r -> ok(findAll("bank_cards", "user_id", str(r.user(), "id"))));
        routes.put("Pubout/get_pay_fee", r -> ok(Backend.state().getAsJsonObject("config")));
        routes.putIfAbsent("Shopout/feeList", r -> ok(list("fee_tiers")));
        routes.putIfAbsent("Indexout/industryList", r -> ok(list("industries")));
        routes.putIfAbsent("Addressout/province", r -> ok(findAll("regions", "parent", "0")));
        routes.putIfAbsent("Addressout/city", r -> ok(findAll("regions", "parent", r.param("id", ""))));
        routes.putIfAbsent("Addressout/district", r -> ok(findAll("regions", "parent", r.param("id", ""))));
        // The shop's side of routes that other areas answer for users and agents (utype 2 = shop).
        // The shop's side (utype 2) of the customer queue.
        Backend.Route queue = routes.get("Orderout/pd_order");
        routes.put("Orderout/pd_order", r -> "2".equals(r.param("utype")) || queue == null ? shopQueue(r) : queue.handle(r));
        // The user's own receipt code (MyQrCodeActivity) comes with the profile.
        Backend.Route index = routes.get("Userout/index");
        routes.put("Userout/index", r -> {
            JsonObject answer = index.handle(r);
            JsonObject user = r.user();
            answer.getAsJsonObject("data").addProperty("ewm_pay_status", str(user, "ewm_pay_status").isEmpty() ? "0" : str(user, "ewm_pay_status"));
            answer.getAsJsonObject("data").addProperty("ewm_url", billUrl("0", str(user, "id")));
            return answer;
        });
    }

    /** The caller's shop; answers code 0 when the caller has none. */
    private static JsonObject ownShop(Request r) {
        JsonObject shop = find("shops", "user_id", str(r.user(), "id"));
        if (shop == null) {
            throw new Backend.Failure("您还不是商家");
        }
        return shop;
    }

    /** The fields an application must fill (the pictures are the uploaded files' addresses). */
    private static final String[] SHOP_FIELDS = {"shop_name", "contact", "phone", "province", "city", "district", "address",
            "industry_id", "shop_fee_id", "shop_pay_max", "shop_pay_min", "id_card", "bank_no", "bank_name",
            "business_license", "id_card_front", "id_card_back", "bank_img"};

    private static JsonObject applyShop(Request r) {
        JsonObject user = r.user();
        if (!"0".equals(str(user, "is_shop"))) {
            return fail("您已提交过商家申请");
        }
        JsonObject shop = new JsonObject();
        shop.addProperty("id", Backend.nextId("shops", "id"));
        shop.addProperty("user_id", str(user, "id"));
        for (String field : SHOP_FIELDS) {
            if (r.param(field, "").isEmpty()) {
                return fail("请填写完整信息");
            }
            shop.addProperty(field, r.param(field));
        }
        for (String key : new String[]{"description", "latitude", "longitude"}) {
            shop.addProperty(key, r.param(key, ""));
        }
        shop.addProperty("thumb", "");
        shop.addProperty("shop_money", "0.00");
        shop.addProperty("ewm_pay_status", "0");
        shop.addProperty("status", "3");
        list("shops").add(shop);
        user.addProperty("is_shop", "3");
        return ok();
    }

    private static JsonObject editShop(Request r) {
        JsonObject shop = ownShop(r);
        for (String key : new String[]{"shop_name", "contact", "phone", "description", "province", "city", "district", "industry_id", "thumb", "latitude", "longitude"}) {
            if (!r.param(key, "").isEmpty()) {
                shop.addProperty(key, r.param(key));
            }
        }
        return ok();
    }

    private static JsonObject applyPercent(Request r) {
        JsonObject shop = ownShop(r);
        if ("2".equals(r.param("type"))) {
            if (find("fee_tiers", "id", r.param("shop_fee_id")) == null) {
                return fail("请选择折扣比例");
            }
            shop.addProperty("shop_fee_id", r.param("shop_fee_id"));
            return ok();
        }
        double min = amount(r.param("shop_pay_min"));
        double max = amount(r.param("shop_pay_max"));
        if (min < 0 || max < 0) {
            return fail("请输入正确的金额");
        }
        if (min > max) {
            return fail("最低消费不能高于最高消费");
        }
        shop.addProperty("shop_pay_min", r.param("shop_pay_min"));
        shop.addProperty("shop_pay_max", r.param("shop_pay_max"));
        return ok();
    }

    /** Moves the amount from the owner's balance (money) to the shop's (shop_money). */
    private static JsonObject m2sm(Request r) {
        JsonObject user = r.user();
        JsonObject shop = ownShop(r);
        double amount = amount(r.param("money"));
        if (amount <= 0) {
            return fail("请输入正确的金额");
        }
        if (amount > num(user, "money")) {
            return fail("余额不足");
        }
        user.addProperty("money", money(num(user, "money") - amount));
        shop.addProperty("shop_money", money(num(shop, "shop_money") + amount));
        log(user, "2", "1", "20", amount, "额度转换");
        return ok();
    }

    private static JsonObject backOrder(Request r) {
        JsonObject order = find("queue_orders", "order_id", r.param("order_id"));
        if (order == null || !str(order, "shop_id").equals(str(ownShop(r), "id"))) {
            return fail("排队订单不存在");
        }
        if (order.get("status").getAsInt() != 0) {
            return fail("该订单已不在排队中");
        }
        order.addProperty("status", 5);
        return ok();
    }

    private static JsonObject shopDetail(Request r) {
        JsonObject shop = find("shops", "id", r.param("shop_id"));
        if (shop == null) {
            return fail("店铺不存在");
        }
        JsonObject data = new JsonObject();
        JsonObject user = r.optUser();
        if (user == null || !str(user, "id").equals(str(shop, "user_id"))) {
            // Others see the shop's public page only.
            JsonObject visible = new JsonObject();
            for (String key : new String[]{"shop_name", "thumb", "address"}) {
                visible.addProperty(key, str(shop, key));
            }
            data.add("shop", visible);
            return ok(data);
        }
        JsonObject out = shop.deepCopy();
        for (String key : new String[]{"province", "city", "district"}) {
            out.addProperty(key + "_name", str(find("regions", "id", str(shop, key)), "name"));
        }
        out.addProperty("industry_name", str(find("industries", "id", str(shop, "industry_id")), "name"));
        out.addProperty("shop_fee_name", str(find("fee_tiers", "id", str(shop, "shop_fee_id")), "shop_remark"));
        out.addProperty("ewm_pay_status", str(shop, "ewm_pay_status").isEmpty() ? "0" : str(shop, "ewm_pay_status"));
        data.add("shop", out);
        long today = Backend.now() / AgentRoutes.DAY * AgentRoutes.DAY;
        double[] income = new double[2];
        double[] orders = new double[2];
        double[] cancelled = new double[2];
        for (JsonElement e : findAll("account_log", "user_id", str(shop, "user_id"))) {
            JsonObject row = e.getAsJsonObject();
            if ("2".equals(str(row, "utype")) && num(row, "amount") > 0) {
                add(income, today, row.get("cre_time").getAsLong(), num(row, "amount"));
            }
        }
        for (JsonElement e : findAll("orders", "shop_id", str(shop, "id"))) {
            JsonObject row = e.getAsJsonObject();
            add("4".equals(str(row, "order_status")) ? cancelled : orders, today, row.get("add_time").getAsLong(), 1);
        }
        data.add("today_money", figure(money(income[0]), income));
        data.add("today_order", figure(String.valueOf((int) orders[0]), orders));
        data.add("today_refuse", figure(String.valueOf((int) cancelled[0]), cancelled));
        data.addProperty("url", billUrl(str(shop, "id"), str(shop, "user_id")));
        return ok(data);
    }

    /** The pay-at-shop address that the app's scanner reads (QrGetActivity): name, shop id, user id. */
    static String billUrl(String shopId, String userId) {
        return Backend.HOST + "/M/Shop/bill.html?name=huatuan&shop_id=" + shopId + "&user_id=" + userId;
    }

    /** Adds value to [0] when the time is today, to [1] when it is yesterday. */
    private static void add(double[] sums, long today, long time, double value) {
        if (time >= today) {
            sums[0] += value;
        } else if (time >= today - AgentRoutes.DAY) {
            sums[1] += value;
        }
    }

    /** Today's value with its change against yesterday; type 1 when it did not fall. */
    private static JsonObject figure(String value, double[] sums) {
        JsonObject o = new JsonObject();
        o.addProperty("money", value);
        o.addProperty("proportion", sums[1] == 0 ? "较昨日 --" : "较昨日 " + Math.round((sums[0] - sums[1]) * 100 / sums[1]) + "%");
        o.addProperty("type", sums[0] >= sums[1] ? 1 : 2);
        return o;
    }

    private static JsonObject shopQueue(Request r) {
        JsonObject shop = ownShop(r);
        int type = r.intParam("type", 1);
        int status = type == 1 ? 0 : type;
        JsonArray rows = new JsonArray();
        int waiting = 0;
        double waitingMoney = 0;
        double owed = 0;
        for (JsonElement e : findAll("queue_orders", "shop_id", str(shop, "id"))) {
            JsonObject order = e.getAsJsonObject();
            int s = order.get("status").getAsInt();
            if (s == 0) {
                waiting++;
                waitingMoney += num(order, "money");
            }
            if (s == 0 || s == 2) {
                owed += num(order, "money");
            }
            if (s == status) {
                JsonObject row = order.deepCopy();
                JsonObject user = find("users", "id", str(order, "user_id"));
                row.addProperty("nickname", str(user, "nickname"));
                row.addProperty("headimgurl", str(user, "headimgurl"));
                rows.add(row);
            }
        }
        JsonObject data = Backend.cursor(rows, r.param("last_id"), "order_id");
        JsonObject shops = new JsonObject();
        shops.addProperty("money_wait", money(owed));
        shops.addProperty("pd_num", String.valueOf(waiting));
        shops.addProperty("pd_money", money(waitingMoney));
        data.add("shops", shops);
        return ok(data);
    }

    /** Page `page` (newest first) of the user's account records of that utype, filtered by type and deal_type when sent. */
    private static JsonObject records(Request r, String userId, String utype, String type, String dealType) {
        JsonArray rows = new JsonArray();
        JsonArray all = findAll("account_log", "user_id", userId);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (str(row, "utype").equals(utype) && (type == null || type.equals(str(row, "type")))
                    && (dealType == null || dealType.equals(str(row, "deal_type")))) {
                JsonObject out = new JsonObject();
                out.addProperty("id", str(row, "id"));
                out.addProperty("remark", str(row, "remark"));
                out.addProperty("amount", str(row, "amount"));
                out.addProperty("cre_date", Backend.date(row.get("cre_time").getAsLong()));
                rows.add(out);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", Backend.page(rows, r.intParam("page", 1)));
        data.addProperty("last_id", "");
        return data;
    }

    private static void log(JsonObject user, String utype, String type, String dealType, double amount, String remark) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Backend.nextId("account_log", "id"));
        row.addProperty("user_id", str(user, "id"));
        row.addProperty("utype", utype);
        row.addProperty("type", type);
        row.addProperty("deal_type", dealType);
        row.addProperty("amount", money(amount));
        row.addProperty("remark", remark);
        row.addProperty("cre_time", Backend.now());
        list("account_log").add(row);
    }

    /** Withdrawal from the balance of type 1 (user), 2 (shop) or 3 (agent) to one of the user's cards. */
    private static JsonObject moneyOut(Request r) {
        JsonObject user = r.user();
        String type = r.param("type", "");
        JsonObject account = "1".equals(type) ? user : "2".equals(type) ? ownShop(r)
                : "3".equals(type) ? find("agents", "user_id", str(user, "id")) : null;
        String key = "1".equals(type) ? "money" : "2".equals(type) ? "shop_money" : "agent_money";
        if (account == null) {
            return fail("提现类型错误");
        }
        JsonObject card = find("bank_cards", "id", r.param("bank_id"));
        if (card == null || !str(card, "user_id").equals(str(user, "id"))) {
            return fail("请选择银行卡");
        }
        if (str(user, "pay_password").isEmpty()) {
            return fail("请先设置支付密码");
        }
        if (!str(user, "pay_password").equals(r.param("pass_word"))) {
            return fail("支付密码错误");
        }
        double amount = amount(r.param("tx_money"));
        if (amount <= 0) {
            return fail("请输入正确的提现金额");
        }
        if (amount > num(account, key)) {
            return fail("余额不足");
        }
        account.addProperty(key, money(num(account, key) - amount));
        String[] remark = {"", "用户提现", "商家提现", "服务商提现"};
        log(user, type, "1".equals(type) ? "1" : "2".equals(type) ? "6" : "3", "3".equals(type) ? "4" : "19", -amount, remark[Integer.parseInt(type)]);
        return ok();
    }

    /** The number, or -1 when it is not one. */
    private static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
