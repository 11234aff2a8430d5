package com.lorrito.huatuan.core.bean.orderin;

/**
 * The order made by Orderin/makeOrder; order_id is then paid with Orderin/payOrder.
 */
public class MakeOrderBean {
    private String order_id;
    private String order_no;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }
}
