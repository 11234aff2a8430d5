/*
 * Combines the shop's header details with one page of its income records and last_id. The header
 * and each record are separate nested types. ListBean has the same remark, amount and date fields
 * as MyConsumptionBean.ListBean, but the two types are not interchangeable.
 */
package com.lorrito.huatuan.core.oldbean.me;

import java.util.List;

/**
 * A shop's income records as its agent sees them (Agentout/shop_income).
 */
public class AgentShopInfoBean {
    private ShopBean shop;
    private String last_id;
    private List<ListBean> list;

    public ShopBean getShop() {
        return shop;
    }

    public String getLast_id() {
        return last_id;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * This is null when the key is absent, and province, city and district arrive as separate
     * strings.
     */
    public static class ShopBean {
        private String thumb;
        private String shop_name;
        private String province;
        private String city;
        private String district;

        public String getThumb() {
            return thumb;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }

    public static class ListBean {
        private String remark;
        /**
         * Each record's amount arrives as text, so parse it before summing.
         */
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
