/*
 * Holds one page of the agent's salesmen as the salesman-list request returns it: a list of
 * entries plus last_id, which SalesmanListActivity stores and sends with its next request to get
 * the following page.
 */
package com.lorrito.huatuan.core.oldbean.me;

import java.util.List;

/**
 * A page of the agent's salesmen (Agentout/sales_list).
 */
public class SalesmanListBean {
    private List<ListBean> list;
    /**
     * Cursor for the next page; the list screen keeps it as text and passes it back unchanged to
     * salesList.
     */
    private String last_id;

    public List<ListBean> getList() {
        return list;
    }

    public String getLast_id() {
        return last_id;
    }

    /**
     * user_id is the salesman's user id (sent as sales_id).
     */
    public static class ListBean {
        private String user_id;
        private String headimgurl;
        private String nickname;
        private String phone;
        private String shop_money;

        public String getUser_id() {
            return user_id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getShop_money() {
            return shop_money;
        }
    }
}
