// Stand-in for the app's backend server: the agent centre (服务商) — the application, the agent's header, income
// records by period, salesmen and their shops, the agent's shops and their income, the balance conversion, the
// account records of users, shops and agents (Userout/accountLog) and the fee tiers (Shopout/feeList).
// An account_log row whose cre_time is negative was made that many seconds before now (so the data file keeps
// records of today, of this month and of three months at any date).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static backend.Backend.find;
import static backend.Backend.findAll;
import static backend.Backend.list;
import static backend.Backend.money;
import static backend.Backend.num;
import static backend.Backend.ok;
import static backend.Backend.str;

public final class AgentRoutes {
    static final long DAY = 24 * 3600;

    private AgentRoutes() {
    }

    static void register(Map<String, Backend.Route> routes) {
        routes.put("Agentin/addAgent", AgentRoutes::addAgent);
        routes.put("Agentin/add_sales_man", AgentRoutes::addSalesMan);
        routes.put("Agentin/add_sales_shop", AgentRoutes::addSalesShop);
        routes.put("Agentin/m2am", AgentRoutes::m2am);
        routes.put("Agentout/agentInfo", AgentRoutes::agentInfo);
        routes.put("Agentout/agent_account_log", AgentRoutes::agentAccountLog);
        routes.put("Agentout/sales_list", AgentRoutes::salesList);
        routes.put("Agentout/sale_shop_list", AgentRoutes::saleShopList);
        routes.put("Agentout/shop_income", AgentRoutes::shopIncome);
        routes.put("Agentout/agent_shop_list", AgentRoutes::agentShopList);
        routes.put("Userout/accountLog", AgentRoutes::accountLog);
        routes.put("Shopout/feeList", r -> ok(list("fee_tiers")));
    }

    // ---- helpers ----

    private static JsonObject agent(Request r) {
        JsonObject user = r.user();
        JsonObject agent = find("agents", "user_id", str(user, "id"));
        if (agent == null || !"1".equals(str(user, "is_agent"))) {
            throw new Backend.Failure("您还不是服务商");
        }
        return agent;
    }

    private static void need(boolean ok, String msg) {
        if (!ok) {
            throw new Backend.Failure(msg);
        }
    }

    /** The row's time in unix seconds (a negative cre_time counts back from now). */
    static long time(JsonObject row) {
        long t = row.get("cre_time").getAsLong();
        return t < 0 ? Backend.now() + t : t;
    }

    /** Start of today (local time), unix seconds. */
    private static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** The user's account rows of utype that pass the filter, newest first, as {id, remark, amount, cre_date}. */
    static JsonArray logs(String userId, String utype, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : findAll("account_log", "user_id", userId)) {
            JsonObject row = e.getAsJsonObject();
            if (utype.equals(str(row, "utype")) && filter.test(row)) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(time(b), time(a)));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(row, "id"));
            o.addProperty("remark", str(row, "remark"));
            o.addProperty("amount", str(row, "amount"));
            o.addProperty("cre_date", Backend.date(time(row)));
            out.add(o);
        }
        return out;
    }

    /** The agent's share income (deal_type 3) from shop, or from any shop when shopId is null, since `from`. */
    private static double income(String userId, String shopId, long from, long to) {
        double sum = 0;
        for (JsonElement e : findAll("account_log", "user_id", userId)) {
            JsonObject row = e.getAsJsonObject();
            long t = time(row);
            if ("3".equals(str(row, "utype")) && "3".equals(str(row, "deal_type")) && t >= from && t < to
                    && (shopId == null || shopId.equals(str(row, "shop_id")))) {
                sum += num(row, "amount");
            }
        }
        return sum;
    }

    private static void log(String userId, String dealType, double amount, String remark) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Backend.nextId("account_log", "id"));
        row.addProperty("user_id", userId);
        row.addProperty("utype", "3");
        row.addProperty("type", "3");
        row.addProperty("deal_type", dealType);
        row.addProperty("amount", money(amount));
        row.addProperty("remark", remark);
        row.addProperty("cre_time", Backend.now());
        list("account_log").add(row);
    }

    /** The user of that phone, made (without a password) when there is none. */
    private static JsonObject userByPhone(String phone, String nickname) {
        need(phone.matches("1\\d{10}"), "请输入正确的手机号");
        JsonObject user = find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", Backend.nextId("users", "id"));
            user.addProperty("phone", phone);
            user.addProperty("password", "");
            user.addProperty("nickname", nickname);
            user.addProperty("headimgurl", "");
            user.addProperty("level", "1");
            user.addProperty("money", "0.00");
            user.addProperty("is_agent", "0");
            user.addProperty("is_shop", "0");
            list("users").add(user);
        }
        return user;
    }

    private static JsonObject shopRow(JsonObject shop) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(shop, "id"));
        o.addProperty("user_id", str(shop, "user_id"));
        o.addProperty("thumb", str(shop, "thumb").isEmpty() ? "" : Backend.HOST + "/" + str(shop, "thumb"));
        o.addProperty("shop_name", str(shop, "shop_name"));
        o.addProperty("money_sales", str(shop, "money_sales"));
        o.addProperty("phone", str(shop, "phone"));
        return o;
    }

    private static JsonObject salesman(JsonObject agent, String salesId) {
        for (JsonElement e : findAll("salesmen", "agent_id", str(agent, "user_id"))) {
            if (str(e.getAsJsonObject(), "user_id").equals(salesId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Failure("业务员不存在");
    }

    private static String region(String id) {
        JsonObject region = find("regions", "id", id);
        return region == null ? id : str(region, "name");
    }

    // ---- Agentin ----

    private static JsonObject addAgent(Request r) {
        JsonObject user = r.user();
        String realname = r.param("realname", "");
        need(!realname.isEmpty(), "请输入真实姓名");
        need("0".equals(str(user, "is_agent")), "您已提交过服务商申请");
        JsonObject agent = find("agents", "user_id", str(user, "id"));
        if (agent == null) {
            agent = new JsonObject();
            list("agents").add(agent);
        }
        agent.addProperty("user_id", str(user, "id"));
        agent.addProperty("realname", realname);
        agent.addProperty("phone", r.param("phone", str(user, "phone")));
        for (String key : new String[]{"province", "city", "district", "area_id", "agent_area", "shop_fee_id"}) {
            agent.addProperty(key, "");
        }
        agent.addProperty("agent_money", "0.00");
        user.addProperty("is_agent", "3");
        return ok();
    }

    private static JsonObject addSalesMan(Request r) {
        JsonObject agent = agent(r);
        String nickname = r.param("nickname", "");
        need(!nickname.isEmpty(), "请输入业务员姓名");
        JsonObject user = userByPhone(r.param("phone", ""), nickname);
        need(find("salesmen", "user_id", str(user, "id")) == null, "该用户已是业务员");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", str(user, "id"));
        row.addProperty("agent_id", str(agent, "user_id"));
        row.addProperty("nickname", nickname);
        list("salesmen").add(row);
        return ok();
    }

    private static JsonObject addSalesShop(Request r) {
        JsonObject agent = agent(r);
        JsonObject salesman = salesman(agent, r.param("sale_user_id", ""));
        String name = r.param("shop_name", "");
        need(!name.isEmpty(), "请输入店铺名称");
        JsonObject user = userByPhone(r.param("phone", ""), name);
        need(find("shops", "user_id", str(user, "id")) == null, "该手机号已开通店铺");
        JsonObject shop = new JsonObject();
        shop.addProperty("id", Backend.nextId("shops", "id"));
        shop.addProperty("user_id", str(user, "id"));
        shop.addProperty("shop_name", name);
        shop.addProperty("thumb", "");
        shop.addProperty("phone", str(user, "phone"));
        shop.addProperty("shop_money", "0.00");
        shop.addProperty("money_sales", "0.00");
        shop.addProperty("sale_user_id", str(salesman, "user_id"));
        shop.addProperty("agent_id", str(agent, "user_id"));
        shop.addProperty("status", "1");
        list("shops").add(shop);
        user.addProperty("is_shop", "1");
        return ok();
    }

    /** 额度转换: moves money from the agent balance to the user's wallet. */
    private static JsonObject m2am(Request r) {
        JsonObject agent = agent(r);
        double amount;
        try {
            amount = Double.parseDouble(r.param("money", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        need(amount > 0, "请输入正确的金额");
        need(amount <= num(agent, "agent_money"), "余额不足");
        JsonObject user = r.user();
        agent.addProperty("agent_money", money(num(agent, "agent_money") - amount));
        user.addProperty("money", money(num(user, "money") + amount));
        log(str(user, "id"), "20", -amount, "额度转换");
        return ok();
    }

    // ---- Agentout ----

    private static JsonObject agentInfo(Request r) {
        JsonObject agent = agent(r);
        JsonObject user = r.user();
        JsonObject data = new JsonObject();
        for (String key : new String[]{"realname", "phone", "agent_money", "area_id", "province", "city", "district", "agent_area"}) {
            data.addProperty(key, str(agent, key));
        }
        data.addProperty("headimgurl", str(user, "headimgurl"));
        data.addProperty("today_sy", money(income(str(user, "id"), null, today(), Long.MAX_VALUE)));
        JsonObject fee = find("fee_tiers", "id", str(agent, "shop_fee_id"));
        data.addProperty("shop_fee_name", fee == null ? "" : "服务费" + str(fee, "percent1") + "%");
        return ok(data);
    }

    /** Income records (deal_type 3) of a period: 1 today, 2 the last month, 3 the last three months. */
    private static JsonObject agentAccountLog(Request r) {
        String userId = str(agent(r), "user_id");
        int type = r.intParam("type", 1);
        long from = type == 1 ? today() : Backend.now() - (type == 2 ? 30 : 90) * DAY;
        return ok(Backend.cursor(logs(userId, "3", row -> "3".equals(str(row, "deal_type")) && time(row) >= from),
                r.param("last_id"), "id"));
    }

    private static JsonObject salesList(Request r) {
        String agentId = str(agent(r), "user_id");
        JsonArray rows = new JsonArray();
        for (JsonElement e : findAll("salesmen", "agent_id", agentId)) {
            JsonObject user = find("users", "id", str(e.getAsJsonObject(), "user_id"));
            double sales = 0;
            for (JsonElement s : findAll("shops", "sale_user_id", str(user, "id"))) {
                sales += num(s.getAsJsonObject(), "money_sales");
            }
            JsonObject o = new JsonObject();
            o.addProperty("user_id", str(user, "id"));
            o.addProperty("headimgurl", str(user, "headimgurl"));
            String nickname = str(e.getAsJsonObject(), "nickname");
            o.addProperty("nickname", nickname.isEmpty() ? str(user, "nickname") : nickname);
            o.addProperty("phone", str(user, "phone"));
            o.addProperty("shop_money", money(sales));
            rows.add(o);
        }
        return ok(Backend.cursor(rows, r.param("last_id"), "user_id"));
    }

    private static JsonObject saleShopList(Request r) {
        JsonObject agent = agent(r);
        JsonObject salesman = salesman(agent, r.param("sales_id", ""));
        JsonObject user = find("users", "id", str(salesman, "user_id"));
        JsonArray shops = new JsonArray();
        double yesterday = 0;
        for (JsonElement e : findAll("shops", "sale_user_id", str(user, "id"))) {
            shops.add(shopRow(e.getAsJsonObject()));
            yesterday += income(str(agent, "user_id"), str(e.getAsJsonObject(), "id"), today() - DAY, today());
        }
        JsonObject data = Backend.cursor(shops, r.param("last_id"), "id");
        data.add("shop_list", data.remove("list"));
        JsonObject head = new JsonObject();
        head.addProperty("headimgurl", str(user, "headimgurl"));
        String nickname = str(salesman, "nickname");
        head.addProperty("nickname", nickname.isEmpty() ? str(user, "nickname") : nickname);
        head.addProperty("shop_count", String.valueOf(shops.size()));
        head.addProperty("yesday_money", money(yesterday));
        data.add("user", head);
        return ok(data);
    }

    /** The agent's income records from one of the agent's shops, with the shop's header. */
    private static JsonObject shopIncome(Request r) {
        String agentId = str(agent(r), "user_id");
        JsonObject shop = find("shops", "user_id", r.param("shop_user_id"));
        need(shop != null && agentId.equals(str(shop, "agent_id")), "店铺不存在");
        String shopId = str(shop, "id");
        JsonObject data = Backend.cursor(logs(agentId, "3", row -> "3".equals(str(row, "deal_type"))
                && shopId.equals(str(row, "shop_id"))), r.param("last_id"), "id");
        JsonObject head = shopRow(shop);
        head.addProperty("province", region(str(shop, "province")));
        head.addProperty("city", region(str(shop, "city")));
        head.addProperty("district", region(str(shop, "district")));
        data.add("shop", head);
        return ok(data);
    }

    private static JsonObject agentShopList(Request r) {
        JsonArray shops = new JsonArray();
        for (JsonElement e : findAll("shops", "agent_id", str(agent(r), "user_id"))) {
            shops.add(shopRow(e.getAsJsonObject()));
        }
        JsonObject data = Backend.cursor(shops, r.param("last_id"), "id");
        data.add("shop_list", data.remove("list"));
        return ok(data);
    }

    // ---- Userout/accountLog: the caller's records as user (utype 1), shop (2) or agent (3) ----

    /** {utype, type, page}: a page of records of that type; {utype, deal_type}: the first records of that deal type. */
    private static JsonObject accountLog(Request r) {
        String utype = r.param("utype", "1");
        String userId = "3".equals(utype) ? str(agent(r), "user_id") : str(r.user(), "id");
        String dealType = r.param("deal_type");
        if (dealType != null) {
            return ok(Backend.cursor(logs(userId, utype, row -> dealType.equals(str(row, "deal_type"))), "", "id"));
        }
        String type = r.param("type", "");
        JsonObject data = new JsonObject();
        data.add("list", Backend.page(logs(userId, utype, row -> type.equals(str(row, "type"))), r.intParam("page", 1)));
        return ok(data);
    }
}
