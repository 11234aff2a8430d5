/*
 * Holds one page of queued orders with last_id and a shops summary. Each ListBean gives the shop,
 * the buyer's avatar and name, the time, browse count, money and an int status. ShopsBean carries
 * money_wait, pd_num and pd_money as text.
 */
package com.lorrito.huatuan.core.oldbean.me;

import java.util.List;

/**
 * A page of queued orders (Orderout/pd_order) and, for a shop, its queue totals.
 */
public class QueuedOrderBean {
    private List<ListBean> list;
    private String last_id;
    /**
     * This stays null when the response has no shops key, so check it before reading the totals.
     */
    private ShopsBean shops;

    public List<ListBean> getList() {
        return list;
    }

    public String getLast_id() {
        return last_id;
    }

    public ShopsBean getShops() {
        return shops;
    }

    /**
     * status: 0 queuing, 2 reached, 3 under review, 4 withdrawn, 5 exited. cre_time is a unix time in seconds.
     */
    public static class ListBean {
        private String order_id;
        private String shop_logo;
        private String shop_name;
        private String headimgurl;
        private String nickname;
        /**
         * The value is in seconds, so multiply by 1000 for java.util.Date: "1500000000" becomes
         * 1500000000000L ms.
         */
        private String cre_time;
        private String browse_count;
        private String money;
        /**
         * Being an int, a missing key reads as 0, which is the queuing code.
         */
        private int status;

        public String getOrder_id() {
            return order_id;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCre_time() {
            return cre_time;
        }

        public String getBrowse_count() {
            return browse_count;
        }

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class ShopsBean {
        private String money_wait;
        /**
         * pd_num is text, so parse it before using it as a count.
         */
        private String pd_num;
        private String pd_money;

        public String getMoney_wait() {
            return money_wait;
        }

        public String getPd_num() {
            return pd_num;
        }

        public String getPd_money() {
            return pd_money;
        }
    }
}
