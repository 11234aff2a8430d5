/*
 * Pairs a salesman header, UserBean, with one page of his shops and last_id. Each ShopListBean has
 * exactly the fields of OwnShopBean.ShopListBean, yet the classes are distinct, so a list adapter
 * typed for one cannot take the other without mapping.
 */
package com.lorrito.huatuan.core.oldbean.me;

import java.util.List;

/**
 * A salesman and his shops (Agentout/sale_shop_list).
 */
public class AgentYwShopInfoBean {
    private UserBean user;
    private String last_id;
    private List<ShopListBean> shop_list;

    public UserBean getUser() {
        return user;
    }

    public String getLast_id() {
        return last_id;
    }

    public List<ShopListBean> getShop_list() {
        return shop_list;
    }

    /**
     * yesday_money (sic) is yesterday's income.
     */
    public static class UserBean {
        private String headimgurl;
        private String nickname;
        /**
         * Counts and money arrive as text, so parse shop_count before comparing it numerically.
         */
        private String shop_count;
        private String yesday_money;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getShop_count() {
            return shop_count;
        }

        public String getYesday_money() {
            return yesday_money;
        }
    }

    /**
     * user_id is the shop owner's user id.
     */
    public static class ShopListBean {
        private String user_id;
        private String thumb;
        private String shop_name;
        /**
         * money_sales is also text. Compared as a String, "1200.5" sorts before "300", so parse it
         * first.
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
