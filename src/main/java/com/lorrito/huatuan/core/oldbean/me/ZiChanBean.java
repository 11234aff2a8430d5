/*
 * Holds one page of asset records, each a remark, an amount and a creation date kept as text, with
 * last_id marking where the page ended.
 */
package com.lorrito.huatuan.core.oldbean.me;

import java.util.List;

/**
 * A page of asset records (Userout/accountLog).
 */
public class ZiChanBean {
    private List<ListBean> list;
    /**
     * Text, like the record fields; nothing here converts it.
     */
    private String last_id;

    public List<ListBean> getList() {
        return list;
    }

    public String getLast_id() {
        return last_id;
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
