// Stand-in for the app's backend server: goods detail, spec prices, goods and shop reviews, the cart, pricing an
// order (getBuyInfo), favourites and the shop's reviews (Goodsout/*, Orderin/makeCart, Orderout/cartList|getBuyInfo,
// Favoritesin/*, Shopout/shopComment).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.findAll;
import static backend.Backend.list;
import static backend.Backend.money;
import static backend.Backend.nextId;
import static backend.Backend.num;
import static backend.Backend.ok;
import static backend.Backend.str;

public final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(Map<String, Backend.Route> routes) {
        routes.put("Goodsout/detail", GoodsRoutes::detail);
        routes.put("Goodsout/get_spec_goods_price", GoodsRoutes::specPrice);
        routes.put("Goodsout/goodsComment", GoodsRoutes::goodsComment);
        routes.put("Orderin/makeCart", GoodsRoutes::makeCart);
        routes.put("Orderout/cartList", GoodsRoutes::cartList);
        routes.put("Orderout/getBuyInfo", GoodsRoutes::buyInfo);
        routes.put("Favoritesin/addFavorites", GoodsRoutes::addFavorite);
        routes.put("Favoritesin/deleteFavorites", GoodsRoutes::deleteFavorite);
        routes.put("Shopout/shopComment", GoodsRoutes::shopComment);
    }

    private static JsonObject goods(String id) {
        JsonObject goods = find("goods", "id", id);
        if (goods == null || !"1".equals(str(goods, "is_on_sale"))) {
            throw new Backend.Failure("商品不存在或已下架");
        }
        return goods;
    }

    private static JsonObject detail(Request r) {
        JsonObject goods = goods(r.param("id"));
        JsonObject data = new JsonObject();
        JsonObject g = new JsonObject();
        for (String key : new String[]{"id", "name", "price", "market_price", "thumb", "sell_count", "shipping_fee", "content"}) {
            g.addProperty(key, str(goods, key));
        }
        data.add("goods", g);
        data.add("shop", goodsShop(str(goods, "shop_id")));
        data.add("images", goods.get("images"));
        JsonArray specs = new JsonArray();
        for (JsonElement e : goods.getAsJsonArray("spec_list")) {
            JsonObject spec = new JsonObject();
            spec.addProperty("name", str(e.getAsJsonObject(), "name"));
            JsonArray items = new JsonArray();
            for (JsonElement specItem : e.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(specItem.getAsJsonObject(), "id"));
                item.addProperty("name", str(specItem.getAsJsonObject(), "item"));
                items.add(item);
            }
            spec.add("item", items);
            specs.add(spec);
        }
        data.add("spec_list", specs);
        JsonObject user = r.optUser();
        data.addProperty("is_favorite", user != null && favorite(str(user, "id"), "1", str(goods, "id")) != null);
        return ok(data);
    }

    /** The seller block of the detail page; shop "0" is the platform itself. */
    private static JsonObject goodsShop(String shopId) {
        JsonObject shop = find("shops", "id", shopId);
        JsonObject s = new JsonObject();
        s.addProperty("shop_id", shopId);
        s.addProperty("name", shop == null ? "平台自营" : str(shop, "shop_name"));
        s.addProperty("logo", str(shop, "thumb"));
        s.addProperty("phone", shop == null ? str(Backend.state().getAsJsonObject("config"), "kefu_mobile") : str(shop, "phone"));
        int sold = 0;
        JsonArray goods = findAll("goods", "shop_id", shopId);
        for (JsonElement e : goods) {
            sold += (int) num(e.getAsJsonObject(), "sell_count");
        }
        int fans = 0;
        for (JsonElement e : findAll("favorites", "fav_id", shopId)) {
            fans += "2".equals(str(e.getAsJsonObject(), "type")) ? 1 : 0;
        }
        s.addProperty("like_count", String.valueOf(fans));
        s.addProperty("goods_count", String.valueOf(goods.size()));
        s.addProperty("sell_count", String.valueOf(sold));
        return s;
    }

    /** The spec price row of that key, or of that id; null when the goods has no such spec. */
    private static JsonObject spec(JsonObject goods, String field, String value) {
        for (JsonElement e : goods.getAsJsonArray("spec_prices")) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject specPrice(Request r) {
        JsonObject spec = spec(goods(r.param("goods_id")), "key", r.param("key", ""));
        if (spec == null) {
            return fail("该规格不存在");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "key", "price", "store_count"}) {
            data.addProperty(key, str(spec, key));
        }
        return ok(data);
    }

    private static JsonArray comments(JsonArray rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1 - (Math.max(page, 1) - 1) * size; i >= 0 && out.size() < size; i--) {
            JsonObject c = rows.get(i).getAsJsonObject();
            JsonObject user = find("users", "id", str(c, "user_id"));
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.addProperty("nickname", str(user, "nickname"));
            o.addProperty("headimgurl", str(user, "headimgurl"));
            o.addProperty("content", str(c, "content"));
            o.addProperty("cre_date", Backend.date((long) num(c, "time")));
            out.add(o);
        }
        return out;
    }

    private static JsonObject goodsComment(Request r) {
        return ok(comments(findAll("comments", "goods_id", r.param("id")), r.intParam("page", 1), r.intParam("page_size", Backend.PAGE_SIZE)));
    }

    /** A shop's reviews are the reviews of its goods. */
    private static JsonObject shopComment(Request r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : list("comments")) {
            JsonObject goods = find("goods", "id", str(e.getAsJsonObject(), "goods_id"));
            if (goods != null && str(goods, "shop_id").equals(r.param("shop_id"))) {
                rows.add(e);
            }
        }
        return ok(comments(rows, r.intParam("page", 1), Backend.PAGE_SIZE));
    }

    // ---- cart and pricing ----

    /** The lines of the app's JSON text [{goods_id, cart_id, goods_num, goods_spec_id}]. */
    private static JsonArray lines(Request r) {
        try {
            return new JsonParser().parse(r.param("goods", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Backend.Failure("参数错误");
        }
    }

    private static int count(JsonObject line) {
        try {
            return Integer.parseInt(str(line, "goods_num"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The spec row the goods needs (null for goods without specs); fails for a missing or wrong spec. */
    private static JsonObject checkSpec(JsonObject goods, String specId) {
        if (goods.getAsJsonArray("spec_prices").size() == 0) {
            return null;
        }
        JsonObject spec = spec(goods, "id", specId);
        if (spec == null) {
            throw new Backend.Failure("请选择规格");
        }
        return spec;
    }

    private static void checkCount(JsonObject goods, JsonObject spec, int n) {
        if (n < 1) {
            throw new Backend.Failure("购买数量不能小于1");
        }
        if (n > num(spec == null ? goods : spec, "store_count")) {
            throw new Backend.Failure("库存不足");
        }
    }

    private static JsonObject cartRow(JsonObject user, String cartId) {
        JsonObject cart = find("carts", "id", cartId);
        if (cart == null || !str(cart, "user_id").equals(str(user, "id"))) {
            throw new Backend.Failure("购物车中没有该商品");
        }
        return cart;
    }

    private static JsonObject makeCart(Request r) {
        JsonObject user = r.user();
        String type = r.param("type", "");
        String cartId = "";
        for (JsonElement e : lines(r)) {
            JsonObject line = e.getAsJsonObject();
            if ("del".equals(type)) {
                list("carts").remove(cartRow(user, str(line, "cart_id")));
                continue;
            }
            JsonObject cart;
            int n = count(line);
            if ("add".equals(type)) {
                JsonObject goods = goods(str(line, "goods_id"));
                String specId = str(line, "goods_spec_id");
                JsonObject spec = checkSpec(goods, specId);
                cart = null;
                for (JsonElement c : findAll("carts", "user_id", str(user, "id"))) {
                    JsonObject row = c.getAsJsonObject();
                    if (str(row, "goods_id").equals(str(goods, "id")) && str(row, "goods_spec_id").equals(specId)) {
                        cart = row;
                    }
                }
                checkCount(goods, spec, n);
                n += cart == null ? 0 : (int) num(cart, "goods_num");
                checkCount(goods, spec, n);
                if (cart == null) {
                    cart = new JsonObject();
                    cart.addProperty("id", nextId("carts", "id"));
                    cart.addProperty("user_id", str(user, "id"));
                    cart.addProperty("goods_id", str(goods, "id"));
                    cart.addProperty("goods_spec_id", specId);
                    list("carts").add(cart);
                }
            } else if ("edit".equals(type)) {
                cart = cartRow(user, str(line, "cart_id"));
                JsonObject goods = goods(str(cart, "goods_id"));
                checkCount(goods, checkSpec(goods, str(cart, "goods_spec_id")), n);
            } else {
                return fail("参数错误");
            }
            cart.addProperty("goods_num", n);
            cartId = str(cart, "id");
        }
        JsonObject data = new JsonObject();
        data.addProperty("cart_id", cartId);
        return ok(data);
    }

    /** A priced line of the cart list and of getBuyInfo. */
    private static JsonObject line(String cartId, JsonObject goods, JsonObject spec, int n) {
        JsonObject o = new JsonObject();
        o.addProperty("cart_id", cartId);
        o.addProperty("goods_id", str(goods, "id"));
        o.addProperty("goods_spec_id", str(spec, "id"));
        o.addProperty("goods_name", str(goods, "name"));
        o.addProperty("spec_name", str(spec, "key_name"));
        o.addProperty("goods_price", str(spec == null ? goods : spec, "price"));
        o.addProperty("goods_num", String.valueOf(n));
        o.addProperty("goods_thumb", str(goods, "thumb"));
        return o;
    }

    /** Adds the line to its shop's group: {shop_id, shop_name, shop_thumb, goods}. */
    private static void group(Map<String, JsonObject> groups, JsonObject goods, JsonObject line) {
        String shopId = str(goods, "shop_id");
        JsonObject g = groups.get(shopId);
        if (g == null) {
            JsonObject shop = find("shops", "id", shopId);
            g = new JsonObject();
            g.addProperty("shop_id", shopId);
            g.addProperty("shop_name", shop == null ? "平台自营" : str(shop, "shop_name"));
            g.addProperty("shop_thumb", str(shop, "thumb"));
            g.add("goods", new JsonArray());
            groups.put(shopId, g);
        }
        g.getAsJsonArray("goods").add(line);
    }

    private static JsonArray values(Map<String, JsonObject> groups) {
        JsonArray out = new JsonArray();
        for (JsonObject g : groups.values()) {
            out.add(g);
        }
        return out;
    }

    private static JsonObject cartList(Request r) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : findAll("carts", "user_id", str(r.user(), "id"))) {
            JsonObject cart = e.getAsJsonObject();
            JsonObject goods = find("goods", "id", str(cart, "goods_id"));
            group(groups, goods, line(str(cart, "id"), goods, spec(goods, "id", str(cart, "goods_spec_id")), (int) num(cart, "goods_num")));
        }
        return ok(values(groups));
    }

    /** Prices the lines: goods grouped per shop, the default address, total = goods + each line's postage. */
    private static JsonObject buyInfo(Request r) {
        JsonObject user = r.user();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : lines(r)) {
            JsonObject line = e.getAsJsonObject();
            String cartId = str(line, "cart_id");
            JsonObject from = cartId.isEmpty() ? line : cartRow(user, cartId);
            JsonObject goods = goods(str(from, "goods_id"));
            JsonObject spec = checkSpec(goods, str(from, "goods_spec_id"));
            int n = str(line, "goods_num").isEmpty() ? (int) num(from, "goods_num") : count(line);
            checkCount(goods, spec, n);
            JsonObject priced = line(cartId, goods, spec, n);
            total = total.add(new BigDecimal(str(priced, "goods_price")).multiply(BigDecimal.valueOf(n)))
                    .add(new BigDecimal(str(goods, "shipping_fee")));
            group(groups, goods, priced);
        }
        if (groups.isEmpty()) {
            return fail("请选择商品");
        }
        JsonObject data = new JsonObject();
        JsonObject address = null;
        for (JsonElement e : findAll("addresses", "user_id", str(user, "id"))) {
            if (address == null || "1".equals(str(e.getAsJsonObject(), "is_default"))) {
                address = e.getAsJsonObject();
            }
        }
        if (address != null) {
            JsonObject a = new JsonObject();
            a.addProperty("address_id", str(address, "id"));
            for (String key : new String[]{"consignee", "phone", "address", "is_default"}) {
                a.addProperty(key, str(address, key));
            }
            for (String key : new String[]{"province", "city", "district"}) {
                a.addProperty(key + "_name", str(find("regions", "id", str(address, key)), "name"));
            }
            data.add("address", a);
        }
        data.add("goods", values(groups));
        data.addProperty("total_price", money(total.doubleValue()));
        return ok(data);
    }

    // ---- favourites (type 1 goods, 2 shop) ----

    private static JsonObject favorite(String userId, String type, String favId) {
        for (JsonElement e : findAll("favorites", "user_id", userId)) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "type").equals(type) && str(f, "fav_id").equals(favId)) {
                return f;
            }
        }
        return null;
    }

    private static JsonObject addFavorite(Request r) {
        String userId = str(r.user(), "id");
        String type = r.param("type", "");
        String favId = r.param("fav_id", "");
        if ("1".equals(type) ? find("goods", "id", favId) == null : !"2".equals(type) || find("shops", "id", favId) == null) {
            return fail("收藏的对象不存在");
        }
        if (favorite(userId, type, favId) == null) {
            JsonObject f = new JsonObject();
            f.addProperty("id", nextId("favorites", "id"));
            f.addProperty("user_id", userId);
            f.addProperty("type", type);
            f.addProperty("fav_id", favId);
            list("favorites").add(f);
        }
        return ok();
    }

    /** The favourite of that type holding id. */
    private static JsonObject deleteFavorite(Request r) {
        JsonObject f = favorite(str(r.user(), "id"), r.param("type", ""), r.param("id", ""));
        if (f == null) {
            return fail("未收藏");
        }
        list("favorites").remove(f);
        return ok();
    }
}
