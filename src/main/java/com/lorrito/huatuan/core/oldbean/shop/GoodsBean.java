package com.lorrito.huatuan.core.oldbean.shop;

/**
 * A goods (Goodsout/goodsList and detail). shipping_fee "0" means free shipping; thumb is a site-relative path.
 * goods_num is the quantity the user picks on the detail screen.
 */
public class GoodsBean {
    private String id;
    private String name;
    private String price;
    private String market_price;
    private String thumb;
    private String sell_count;
    private String shipping_fee;
    private String content;
    private String goods_num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getThumb() {
        return thumb;
    }

    public String getSell_count() {
        return sell_count;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getContent() {
        return content;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }
}
