package com.lorrito.huatuan.core.oldbean.me.order;

import java.util.List;

/**
 * A page of the user's orders (Orderout/orderList).
 */
public class OrderResultBean {
    private List<OrderBean> list;
    private String last_id;

    public List<OrderBean> getList() {
        return list;
    }

    public String getLast_id() {
        return last_id;
    }
}
