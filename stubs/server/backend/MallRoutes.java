// Stand-in for the app's backend server: the mall home page (Indexout/mall), the goods lists of the mall
// (Goodsout/goodsList, with its cursor and filters) and the article lists of the messages (Articleout/articleList).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.find;
import static backend.Backend.findAll;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.str;

public final class MallRoutes {

    private MallRoutes() {
    }

    static void register(Map<String, Backend.Route> routes) {
        routes.put("Indexout/mall", MallRoutes::mall);
        routes.put("Goodsout/goodsList", MallRoutes::goodsList);
        routes.put("Articleout/articleList", MallRoutes::articleList);
    }

    /** The home page: the ads of state.home, the top categories, the news (articles of type 1) and today's goods. */
    private static JsonObject mall(Request r) {
        JsonObject home = Backend.state().getAsJsonObject("home");
        JsonObject data = new JsonObject();
        for (String key : new String[]{"ad1", "ad2", "ad4_1", "ad4_2", "ad4_3", "ad4_4"}) {
            data.add(key, home.get(key));
        }
        JsonArray catelist = new JsonArray();
        for (JsonElement e : findAll("categories", "level", "1")) {
            catelist.add(pick(e.getAsJsonObject(), "id", "name"));
        }
        data.add("catelist", catelist);
        JsonArray news = new JsonArray();
        for (JsonElement e : articles("1")) {
            news.add(pick(e.getAsJsonObject(), "id", "title"));
        }
        data.add("news", news);
        JsonArray today = new JsonArray();
        for (JsonElement id : home.getAsJsonArray("today_goods")) {
            today.add(goodsRow(find("goods", "id", id.getAsString())));
        }
        JsonObject goodsToday = new JsonObject();
        goodsToday.add("goods_list", today);
        data.add("goods_today", goodsToday);
        return ok(data);
    }

    /**
     * A page of the goods on sale, after last_id: filtered by hot_id, by cat_id (the category or its
     * subcategories), by type "2" (today's goods of the home page) and by keyword (in the name), each when sent.
     */
    private static JsonObject goodsList(Request r) {
        String hotId = r.param("hot_id", "");
        String catId = r.param("cat_id", "");
        String type = r.param("type", "");
        String keyword = r.param("keyword", "").trim();
        JsonArray today = Backend.state().getAsJsonObject("home").getAsJsonArray("today_goods");
        JsonArray rows = new JsonArray();
        for (JsonElement e : list("goods")) {
            JsonObject goods = e.getAsJsonObject();
            JsonObject cat = find("categories", "id", str(goods, "cat_id"));
            if ("1".equals(str(goods, "is_on_sale"))
                    && (hotId.isEmpty() || hotId.equals(str(goods, "hot_id")))
                    && (catId.isEmpty() || catId.equals(str(goods, "cat_id")) || catId.equals(str(cat, "pid")))
                    && (!"2".equals(type) || today.contains(goods.get("id")))
                    && str(goods, "name").contains(keyword)) {
                rows.add(goodsRow(goods));
            }
        }
        return ok(Backend.cursor(rows, r.param("last_id", "0"), "id"));
    }

    /** Page `page` of the articles of `type` (all shown types when none is sent), newest first. */
    private static JsonObject articleList(Request r) {
        JsonArray page = Backend.page(articles(r.param("type", "")), r.intParam("page", 1));
        JsonArray article = new JsonArray();
        for (JsonElement e : page) {
            JsonObject row = pick(e.getAsJsonObject(), "id", "title", "thumb");
            row.addProperty("cre_date", Backend.date(e.getAsJsonObject().get("time").getAsLong()));
            article.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("article", article);
        return ok(data);
    }

    /** The articles of that type (type "" gives all but the pages of type 0), newest first. */
    private static JsonArray articles(String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list("articles")) {
            String t = str(e.getAsJsonObject(), "type");
            if (type.isEmpty() ? !"0".equals(t) : type.equals(t)) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("time").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** The goods fields that the lists and the goods dialog show. */
    private static JsonObject goodsRow(JsonObject goods) {
        return pick(goods, "id", "name", "price", "market_price", "thumb", "sell_count", "shipping_fee");
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            o.addProperty(key, str(from, key));
        }
        return o;
    }
}
