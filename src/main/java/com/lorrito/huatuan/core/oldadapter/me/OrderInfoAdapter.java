/*
 * Fills one card per shop group of an order's detail. A card shows the shop name, a phone area
 * that dials that shop's number, and a nested list of the group's goods handled by
 * OrderInfoGoodsAdapter. Nothing is reported back to the caller. The only action is the dial
 * started from a tap on the phone area.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vondear.rxtool.RxDeviceTool;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.order.OrderInfoBean;
import com.lorrito.huatuan.utils.PerfectClickListener;

public class OrderInfoAdapter extends BaseQuickAdapter<OrderInfoBean.GoodsListBeanX, OrderInfoAdapter.ViewHolder> {

    public OrderInfoAdapter() {
        super(R.layout.item_list_order_info);
    }

    @Override
    protected void convert(ViewHolder holder, final OrderInfoBean.GoodsListBeanX orderBean) {
        holder.tvShopName.setText(orderBean.getShop_name());

        // The handler captures this group's bean, so a recycled card dials the phone of the group
        // it currently shows.
        holder.rlPhone.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Dials whatever phone string the group holds. No check is made here for an empty
                // or null number.
                RxDeviceTool.dial(mContext, orderBean.getPhone());
            }
        });

        // A fresh layout manager and goods adapter are made on each bind, so no goods carry over
        // from the card's previous group.
        holder.listContent.setLayoutManager(new LinearLayoutManager(mContext));
        OrderInfoGoodsAdapter adapter = new OrderInfoGoodsAdapter();
        holder.listContent.setAdapter(adapter);
        // Goods are added after the adapter is attached, so the nested list picks them up through
        // the adapter's own data change.
        adapter.addData(orderBean.getGoods_list());
    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.list_content)
        RecyclerView listContent;
        @BindView(R.id.rl_phone)
        RelativeLayout rlPhone;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
