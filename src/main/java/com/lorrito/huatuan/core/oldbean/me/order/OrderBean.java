/*
 * Holds one order as the order lists show it: its ids, its shop, its status code and total price,
 * all as text, plus its goods lines, which reuse the buy package's OrderGoodsBean. OrderResultBean
 * and OrderShopBean each carry a list of it.
 */
package com.lorrito.huatuan.core.oldbean.me.order;

import com.lorrito.huatuan.core.oldbean.buy.OrderGoodsBean;

import java.util.List;

/**
 * An order of the order lists. order_status: 0 awaiting payment, 1 awaiting shipment, 2 shipped, -2 partly shipped,
 * -3 partly received, 3 completed, 4 cancelled.
 */
public class OrderBean {
    private String order_id;
    private String order_no;
    private String shop_id;
    private String shop_name;
    /**
     * A string, so the codes listed above, the negative ones included, arrive as text rather than
     * numbers.
     */
    private String order_status;
    private String total_commodity_price;
    private List<OrderGoodsBean> goods;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getTotal_commodity_price() {
        return total_commodity_price;
    }

    public List<OrderGoodsBean> getGoods() {
        return goods;
    }
}
