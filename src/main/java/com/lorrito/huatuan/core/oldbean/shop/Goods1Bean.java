/*
 * Holds one goods record as a plain serializable value object. Every value, prices, counts and
 * flags included, is a String field with a matching getter and setter. There is no constructor
 * logic, validation or derived state, so whatever the caller sets is returned unchanged. Any field
 * never set reads back as null. Meaning and format checks, such as parsing a price or testing a
 * flag, are left to the code that reads the record.
 */
package com.lorrito.huatuan.core.oldbean.shop;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that id, and instances written by the earlier shape then fail to
 * deserialize.
 */
public class Goods1Bean implements Serializable{
    private String cat_id;
    private String name;
    private String subhead;
    /**
     * The money values (price, market price, shipping fee) are text, not numbers. A caller that
     * adds or compares them must parse them itself and handle a null or malformed string.
     */
    private String price;
    private String market_price;
    private String shipping_fee;
    private String thumb;
    private String images;
    /**
     * The click, stock and sell counts are also kept as strings. No default is stored, so a field
     * never filled stays null rather than reading as zero.
     */
    private String click_count;
    private String store_count;
    private String sell_count;
    private String shop_id;
    private String hot_id;
    private String sort;
    /**
     * The sale and delete markers are strings, not booleans. Callers test them against whatever
     * text the producer writes, and this class never checks that text.
     */
    private String is_on_sale;
    private String time;
    private String ip;
    private String isdel;
    private String shop_fee;
    /**
     * sell_count2 is a separate field from sell_count. Nothing in this class links the two or
     * keeps them equal.
     */
    private String sell_count2;
    private String service_content;
    private String id;
    private String type_id;

    /**
     * These names sit beside cat_id and hot_id, but the class never derives one from the other. A
     * caller can set an id without its name, or the reverse.
     */
    private String cate_name;
    private String hot_name;

    /**
     * These fields extend the record with kind, group, hour, time, shipping, video and shop-name
     * values. All are set and read only through the plain accessors below.
     */
    private String goods_kind;
    private String is_group;
    private String is_hour;
    private String is_time;
    private String shipping_type;
    private String shipping_rule_id;
    private String video;
    private String shop_name;
    /**
     * Each getter returns the stored reference as is and does no defaulting, so it returns null
     * until the matching setter has run.
     */
    public String getCat_id() {
        return cat_id;
    }

    /**
     * Each setter stores its argument without checks. Null, an empty string or a duplicate value
     * is accepted and simply replaces the previous value.
     */
    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getClick_count() {
        return click_count;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public String getStore_count() {
        return store_count;
    }

    public void setStore_count(String store_count) {
        this.store_count = store_count;
    }

    public String getSell_count() {
        return sell_count;
    }

    public void setSell_count(String sell_count) {
        this.sell_count = sell_count;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getHot_id() {
        return hot_id;
    }

    public void setHot_id(String hot_id) {
        this.hot_id = hot_id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIs_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(String is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getShop_fee() {
        return shop_fee;
    }

    public void setShop_fee(String shop_fee) {
        this.shop_fee = shop_fee;
    }

    public String getSell_count2() {
        return sell_count2;
    }

    public void setSell_count2(String sell_count2) {
        this.sell_count2 = sell_count2;
    }

    public String getService_content() {
        return service_content;
    }

    public void setService_content(String service_content) {
        this.service_content = service_content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getGoods_kind() {
        return goods_kind;
    }

    public void setGoods_kind(String goods_kind) {
        this.goods_kind = goods_kind;
    }

    public String getIs_group() {
        return is_group;
    }

    public void setIs_group(String is_group) {
        this.is_group = is_group;
    }

    public String getIs_hour() {
        return is_hour;
    }

    public void setIs_hour(String is_hour) {
        this.is_hour = is_hour;
    }

    public String getIs_time() {
        return is_time;
    }

    public void setIs_time(String is_time) {
        this.is_time = is_time;
    }

    public String getShipping_type() {
        return shipping_type;
    }

    public void setShipping_type(String shipping_type) {
        this.shipping_type = shipping_type;
    }

    public String getShipping_rule_id() {
        return shipping_rule_id;
    }

    public void setShipping_rule_id(String shipping_rule_id) {
        this.shipping_rule_id = shipping_rule_id;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * The name accessors sit after the others but behave the same way. They read and write their
     * own field only.
     */
    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getHot_name() {
        return hot_name;
    }

    public void setHot_name(String hot_name) {
        this.hot_name = hot_name;
    }
}
