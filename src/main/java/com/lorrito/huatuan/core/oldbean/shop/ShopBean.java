package com.lorrito.huatuan.core.oldbean.shop;

/**
 * The shop of a goods (Goodsout/detail). shop_id "0" means the platform sells it; like_count is the
 * number of fans.
 */
public class ShopBean {
    private String shop_id;
    private String name;
    private String logo;
    private String phone;
    private String like_count;
    private String goods_count;
    private String sell_count;

    public String getShop_id() {
        return shop_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public String getSell_count() {
        return sell_count;
    }
}
