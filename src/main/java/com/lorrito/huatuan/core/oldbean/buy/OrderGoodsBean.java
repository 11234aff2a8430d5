package com.lorrito.huatuan.core.oldbean.buy;

/**
 * A goods line of an order in the order list.
 */
public class OrderGoodsBean {
    private String goods_name;
    private String goods_thumb;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }
}
