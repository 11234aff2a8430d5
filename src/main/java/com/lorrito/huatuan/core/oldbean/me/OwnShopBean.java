/*
 * Holds one page of the agent's shops with last_id. Each ShopListBean carries the owner id,
 * thumbnail, name, sales money and phone as text. It matches AgentYwShopInfoBean.ShopListBean
 * field for field but is a separate class.
 */
package com.lorrito.huatuan.core.oldbean.me;

import java.util.List;

/**
 * A page of the agent's own shops (Agentout/agent_shop_list).
 */
public class OwnShopBean {
    private List<ShopListBean> shop_list;
    private String last_id;

    public List<ShopListBean> getShop_list() {
        return shop_list;
    }

    public String getLast_id() {
        return last_id;
    }

    /**
     * user_id is the shop owner's user id.
     */
    public static class ShopListBean {
        private String user_id;
        private String thumb;
        private String shop_name;
        /**
         * Sales money is text, so parse it before summing or sorting.
         */
        private String money_sales;
        private String phone;

        public String getUser_id() {
            return user_id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getMoney_sales() {
            return money_sales;
        }

        public String getPhone() {
            return phone;
        }
    }
}
