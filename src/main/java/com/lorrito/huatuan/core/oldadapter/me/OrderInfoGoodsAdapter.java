/*
 * Binds each goods line of an order detail into a row: thumbnail, name, quantity, price and spec
 * text, plus two action buttons whose labels, visibility and taps follow the line's order_status
 * string. Taps are not handled here. They are posted on RxBus with an integer code and an id, so a
 * subscriber elsewhere can act on them. Only statuses "2" and "3" show the buttons, and the click
 * handlers check the same two values, so a button posts only for a status in which it is shown.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.http.utils.LogUtils;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.order.OrderInfoBean;
import com.lorrito.huatuan.rx.RxBus;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.PerfectClickListener;

public class OrderInfoGoodsAdapter extends BaseQuickAdapter<OrderInfoBean.GoodsListBeanX.GoodsListBean, BaseViewHolder> {

    public OrderInfoGoodsAdapter() {
        super(R.layout.item_list_order_info_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderInfoBean.GoodsListBeanX.GoodsListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_goods_img), item.getGoods_thumb());
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        // Quantity and price are joined as text; for example, goods_num 3 and price 12.50 give
        // "x3" and "￥12.50".
        helper.setText(R.id.tv_goods_num, "x" + item.getGoods_num());
        helper.setText(R.id.tv_price, "￥" + item.getGoods_price());
        helper.setText(R.id.tv_goods_guige, item.getGoods_spec_price_name());
        TextView tv1 = helper.getView(R.id.tv_1);   //查看物流  申请售后
        TextView tv2 = helper.getView(R.id.tv_2);      //确认收货    去评价
        // tv_1 posts code 9 with the tracking number when the status is "2", and code 8 with the
        // goods id when it is "3". Any other status posts nothing. The status is read at tap time
        // from the item captured by this binding.
        tv1.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (item.getOrder_status().equals("2")) {
                    RxBus.getDefault().post(9,item.getTracking_number());
                } else if (item.getOrder_status().equals("3")) {
                    RxBus.getDefault().post(8, item.getGoods_id());
                }
            }
        });

        // tv_2 posts code 10 for status "2" and code 7 for status "3", both carrying the goods id,
        // so changing a label in the switch below means changing the matching code here.
        tv2.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (item.getOrder_status().equals("2")) {
                    RxBus.getDefault().post(10,item.getGoods_id());
                } else if (item.getOrder_status().equals("3")) {
                    RxBus.getDefault().post(7,item.getGoods_id());
                }
            }
        });
        // In this adapter setGone's boolean means visible: true shows the view and false sets it
        // to GONE. The tv_zy tag is shown only when shop_id is "0". getShop_id() must not return
        // null, since equals is called on it.
        if (item.getShop_id().equals("0")) {
            helper.setGone(R.id.tv_zy, true);
        } else {
            helper.setGone(R.id.tv_zy, false);
        }
        LogUtils.e("商品状态" + item.getOrder_status());
        // Both buttons are hidden first because rows are recycled. Only the "2" and "3" branches
        // turn them back on, so any other or unknown status leaves them gone.
        helper.setGone(R.id.tv_1, false);
        helper.setGone(R.id.tv_2, false);
        // Switching on a String throws NullPointerException if the status is null, so the bean
        // must always supply one.
        switch (item.getOrder_status()) {
            case "0":
                //待付款
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "1":
                //待发货
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "2":
                //待收货 - 确认收货 - 查看物流
                helper.setText(R.id.tv_1, "查看物流");
                helper.setText(R.id.tv_2, "确认收货");
                helper.setGone(R.id.tv_1, true);
                helper.setGone(R.id.tv_2, true);
                break;
            case "3":
                //待评价   去评价
                helper.setText(R.id.tv_1, "申请售后");
                helper.setText(R.id.tv_2, "去评价");
                helper.setGone(R.id.tv_1, true);
                helper.setGone(R.id.tv_2, true);
                break;
            case "4":
                //已完成
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
            case "5":
                //已评价
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "-1":
                //已取消
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "-2":
                //已退款
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "-3":
                //拒绝退单
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "-4":
                //拒绝收货
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "-5":
                //撤销售后
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "-6":
                //已补发
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            case "-7":
                //待补发
                helper.setGone(R.id.tv_1, false);
                helper.setGone(R.id.tv_2, false);
                break;
            default:
                break;
        }

    }
}
