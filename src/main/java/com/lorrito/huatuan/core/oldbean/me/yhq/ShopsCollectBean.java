package com.lorrito.huatuan.core.oldbean.me.yhq;

/**
 * A favourite shop (Favoritesout/favorites type 2); id is the shop id.
 */
public class ShopsCollectBean {
    private String id;
    private String shop_name;
    private String thumb;
    private String address;

    public String getId() {
        return id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAddress() {
        return address;
    }
}
