/*
 * Puts page-level summaries beside one page of ListBean records and last_id. Any summary the
 * response leaves out stays null, so check shop_share and buy_share before using them.
 */
package com.lorrito.huatuan.core.oldbean.me;

import java.util.List;

/**
 * A page of account records (user_account_log, shop_account_log, agent_account_log): amount is the total;
 * shop_share and buy_share are given with deal_type 1.
 */
public class MyConsumptionBean {
    private List<ListBean> list;
    private String last_id;
    /**
     * This page-level amount differs from each ListBean's amount, which belongs to a single
     * record.
     */
    private String amount;
    private String shop_share;
    private String buy_share;

    public List<ListBean> getList() {
        return list;
    }

    public String getLast_id() {
        return last_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getShop_share() {
        return shop_share;
    }

    public String getBuy_share() {
        return buy_share;
    }

    public static class ListBean {
        private String remark;
        private String amount;
        private String cre_date;

        public String getRemark() {
            return remark;
        }

        public String getAmount() {
            return amount;
        }

        public String getCre_date() {
            return cre_date;
        }
    }
}
