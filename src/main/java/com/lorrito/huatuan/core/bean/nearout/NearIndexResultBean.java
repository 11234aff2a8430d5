/*
 * Holds the nearby page's answer as a list of shops, each giving its id, name, thumbnail and
 * address as strings through getters.
 */
package com.lorrito.huatuan.core.bean.nearout;

import java.util.List;

/**
 * The nearby page (Nearout/index): the shops near the user.
 */
public class NearIndexResultBean {
    private List<ShopListBean> shop_list;

    public List<ShopListBean> getShop_list() {
        return shop_list;
    }

    public static class ShopListBean {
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
