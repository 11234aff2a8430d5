/*
 * Binds a thumbnail-only goods item, which OrderAdapter uses when an order holds more than one
 * good. Each bind loads the good's picture and attaches a click handler to lt_1. That handler
 * calls the listener without saying which good was tapped.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.buy.OrderGoodsBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.PerfectClickListener;

public class OrderGoods2Adapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

    /**
     * While this is null, taps on a thumbnail do nothing.
     */
    private OnGoodsClickListener onGoodsClickListener = null;

    public interface OnGoodsClickListener {
        void onClick();
    }

    public void setOnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    public OrderGoods2Adapter() {
        super(R.layout.item_list_order_goods2);
    }


    @Override
    protected void convert(BaseViewHolder holder, OrderGoodsBean orderGoodsBean) {
        // Only the picture is bound; this layout shows no name.
        ImageLoadUitls.loadImage(holder.getView(R.id.iv_pic), orderGoodsBean.getGoods_thumb());

        // A new handler is attached on every bind, replacing the one left from the item that last
        // used this view. It reads the listener field when tapped, so a listener set after binding
        // still takes effect.
        holder.getView(R.id.lt_1).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onGoodsClickListener != null) {
                    onGoodsClickListener.onClick();
                }
            }
        });

    }
}
