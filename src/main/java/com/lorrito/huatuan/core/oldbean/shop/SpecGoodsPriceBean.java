package com.lorrito.huatuan.core.oldbean.shop;

/**
 * The price and stock of a spec combination (Goodsout/get_spec_goods_price); id is the goods_spec_id.
 */
public class SpecGoodsPriceBean {
    private String id;
    private String key;
    private String price;
    private String store_count;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getPrice() {
        return price;
    }

    public String getStore_count() {
        return store_count;
    }
}
