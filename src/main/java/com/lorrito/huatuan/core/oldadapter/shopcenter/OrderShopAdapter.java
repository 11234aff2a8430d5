/*
 * Binds a shop's orders into rows showing the order number, the first goods name, the total price
 * and a status label mapped from the status code.
 */
package com.lorrito.huatuan.core.oldadapter.shopcenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.order.OrderBean;

/**
 * 商家的商城订单
 */
public class OrderShopAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public OrderShopAdapter() {
        super(R.layout.item_list_shop_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_order_no, item.getOrder_no());
        // A null or empty goods list shows an empty name, and goods after the first are not shown.
        helper.setText(R.id.tv_goods_name, item.getGoods() == null || item.getGoods().isEmpty() ? "" : item.getGoods().get(0).getGoods_name());
        helper.setText(R.id.tv_price, "￥" + item.getTotal_commodity_price());
        // The status code must not be null, because a switch on a null String throws
        // NullPointerException. For example, "3" shows 已完成.
        switch (item.getOrder_status()) {
            case "0":
                helper.setText(R.id.tv_order_status, "等待付款");
                break;
            case "1":
                helper.setText(R.id.tv_order_status, "等待发货");
                break;
            case "2":
                helper.setText(R.id.tv_order_status, "卖家已发货");
                break;
            case "3":
                helper.setText(R.id.tv_order_status, "已完成");
                break;
            case "4":
                helper.setText(R.id.tv_order_status, "已取消");
                break;
            // Unknown codes clear the label, so a recycled row does not keep an old status.
            default:
                helper.setText(R.id.tv_order_status, "");
                break;
        }
    }
}
