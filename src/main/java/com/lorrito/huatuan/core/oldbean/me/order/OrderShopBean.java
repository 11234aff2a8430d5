package com.lorrito.huatuan.core.oldbean.me.order;

import java.util.List;

/**
 * A page of a shop's orders (Shopout/shopOrder); last_id is integer text, "-1" at the end.
 */
public class OrderShopBean {
    private List<OrderBean> list;
    private String last_id;

    public List<OrderBean> getList() {
        return list;
    }

    public String getLast_id() {
        return last_id;
    }
}
