/*
 * Holds one page of shops, with last_id returned alongside it. Each ListBean carries an id, name,
 * thumbnail and address. Because no field is initialised, a missing list stays null rather than
 * empty, so check it before iterating.
 */
package com.lorrito.huatuan.core.oldadapter.shop;

import java.util.List;

/**
 * A page of business-district shops (Shopout/shop).
 */
public class NearShopBean {
    private List<ListBean> list;
    private String last_id;

    public List<ListBean> getList() {
        return list;
    }

    public String getLast_id() {
        return last_id;
    }

    public static class ListBean {
        private String shop_id;
        private String shop_name;
        private String thumb;
        private String address;

        public String getShop_id() {
            return shop_id;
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
}
