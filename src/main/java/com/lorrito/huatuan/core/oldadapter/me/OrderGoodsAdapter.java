/*
 * Binds the row for a single good, which OrderAdapter uses when an order holds exactly one good.
 * Each bind fills in the good's name and picture and attaches a click handler to ly_1. That
 * handler calls the listener with no arguments, so the receiver learns only that some good was
 * tapped.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.buy.OrderGoodsBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.PerfectClickListener;

public class OrderGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    /**
     * While this is null, taps on the row do nothing.
     */
    private OnGoodsClickListener onGoodsClickListener = null;

    public interface OnGoodsClickListener {
        void onClick();
    }

    public void setOnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    public OrderGoodsAdapter() {
        super(R.layout.item_list_order_goods);
    }


    @Override
    protected void convert(BaseViewHolder holder, OrderGoodsBean orderGoodsBean) {
        holder.setText(R.id.tv_goods_name, orderGoodsBean.getGoods_name());
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_pic), orderGoodsBean.getGoods_thumb());

        // A new handler is attached on every bind, replacing the one from the view's previous
        // item. It checks the listener only when a tap happens.
        holder.getView(R.id.ly_1).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onGoodsClickListener != null) {
                    onGoodsClickListener.onClick();
                }
            }
        });

    }
}
