package com.lorrito.huatuan.core.oldbean.me;

/**
 * A favourite goods (Favoritesout/favorites type 1); id is the goods id.
 */
public class CollectResultBean {
    private String id;
    private String name;
    private String price;
    private String thumb;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getThumb() {
        return thumb;
    }
}
