/*
 * Fills each order card in a list of OrderBean items. A card shows the order number and shop name,
 * a nested goods list and a status label, plus up to two action buttons chosen by the order's
 * status code. Taps on goods inside the nested list reach the outer listener as the card's
 * position. Taps on the shop name, the buttons and ly_1 go through BaseQuickAdapter's child click
 * mechanism, which tells them apart by view id.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.order.OrderBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, OrderAdapter.ViewHolder> {

    /**
     * Receives goods taps from every card. It stays null until setOnGoodsClickListener is called.
     */
    private OnGoodsClickListener onGoodsClickListener = null;

    public interface OnGoodsClickListener {
        /**
         * position is the adapter position of the whole order card, not the index of the tapped
         * good.
         */
        void onClick(int position);
    }

    public void setOnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    public OrderAdapter() {
        super(R.layout.item_list_order);
    }

    @Override
    protected void convert(final ViewHolder holder, OrderBean orderBean) {
        holder.tvOrderNo.setText(orderBean.getOrder_no());
        holder.tvShopName.setText(orderBean.getShop_name());

        // Both focus flags are cleared so the nested list doesn't take focus when the card is
        // bound.
        holder.listContent.setFocusableInTouchMode(false);
        holder.listContent.setFocusable(false);
        // Exactly one good uses the vertical OrderGoodsAdapter row, and more than one uses
        // OrderGoods2Adapter thumbnails. With zero goods the list is emptied, so a recycled card
        // shows none of its previous item's goods.
        if (orderBean.getGoods().size() == 1) {
            // A new layout manager and adapter are made on every bind, so a recycled card never
            // keeps the previous order's goods.
            holder.listContent.setLayoutManager(new LinearLayoutManager(mContext));
            OrderGoodsAdapter adapter = new OrderGoodsAdapter();
            adapter.addData(orderBean.getGoods());
            holder.listContent.setAdapter(adapter);
            adapter.setOnGoodsClickListener(new OrderGoodsAdapter.OnGoodsClickListener() {
                @Override
                public void onClick() {
                    // Every good in the card reports the same card position, so the receiver can
                    // only tell which order was tapped.
                    onGoodsClickListener.onClick(holder.getPosition());
                }
            });
        } else if (orderBean.getGoods().size() > 1) {
            // A horizontal grid with span count 1 lays out all thumbnails in one row that scrolls
            // sideways.
            holder.listContent.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));

            OrderGoods2Adapter adapter = new OrderGoods2Adapter();
            adapter.addData(orderBean.getGoods());
            holder.listContent.setAdapter(adapter);
            adapter.setOnGoodsClickListener(new OrderGoods2Adapter.OnGoodsClickListener() {
                @Override
                public void onClick() {
                    onGoodsClickListener.onClick(holder.getPosition());
                }
            });

        } else {
            holder.listContent.setAdapter(null);
        }

        // These ids are registered again on every bind, because a recycled holder may be reused
        // for a different order.
        holder.addOnClickListener(R.id.tv_shop_name);
        holder.addOnClickListener(R.id.tv_1);
        holder.addOnClickListener(R.id.tv_4);
        holder.addOnClickListener(R.id.ly_1);

        // Both buttons and the bottom bar are hidden before the switch, so a recycled card never
        // shows the previous order's buttons. Each case then shows only the buttons it needs.
        holder.tv1.setVisibility(View.GONE);
        holder.tv4.setVisibility(View.GONE);
        holder.rlBottom.setVisibility(View.GONE);


        // Status codes are strings. A code with no case leaves the buttons hidden, and the status
        // and price text stay as they were last set on this holder.
        switch (orderBean.getOrder_status()) {
            case "0": //待付款
                holder.tvOrderStatus.setText("等待付款");
                // The total is shown after a yuan sign: a total of "12.50" displays as "￥12.50".
                holder.tvSfk.setText("￥" + orderBean.getTotal_commodity_price());
                holder.rlBottom.setVisibility(View.VISIBLE);
                // tv1 is shown only for unpaid orders, as the cancel button next to the pay
                // button.
                holder.tv1.setVisibility(View.VISIBLE);
                holder.tv1.setText("取消订单");
                holder.tv4.setVisibility(View.VISIBLE);
                holder.tv4.setText("去付款");
                break;
            case "1": //待发货
                holder.tvOrderStatus.setText("等待发货");
                holder.tvSfk.setText("￥" + orderBean.getTotal_commodity_price());
                // Making tv4 invisible has no visible effect, because the bottom bar stays hidden
                // for this status.
                holder.tv4.setVisibility(View.INVISIBLE);
                break;
            case "2": //已发货
                holder.tvOrderStatus.setText("卖家已发货");
                holder.tvSfk.setText("￥" + orderBean.getTotal_commodity_price());
                holder.rlBottom.setVisibility(View.VISIBLE);
                holder.tv4.setVisibility(View.VISIBLE);
                holder.tv4.setText("确认收货");
                break;
            // Both partial states ("-2" and "-3") differ only in the status label and show the
            // same details button.
            case "-2": //部分已发货
                holder.tvOrderStatus.setText("部分商品已发货");
                holder.tvSfk.setText("￥" + orderBean.getTotal_commodity_price());
                holder.rlBottom.setVisibility(View.VISIBLE);
                holder.tv4.setVisibility(View.VISIBLE);
                holder.tv4.setText("查看详情");
                break;
            case "-3": //部分已收货
                holder.tvOrderStatus.setText("部分商品已收货");
                holder.tvSfk.setText("￥" + orderBean.getTotal_commodity_price());
                holder.rlBottom.setVisibility(View.VISIBLE);
                holder.tv4.setVisibility(View.VISIBLE);
                holder.tv4.setText("查看详情");
                break;
            // Completed ("3") and cancelled ("4") orders both offer only the delete button.
            case "3": //已完成
                holder.tvOrderStatus.setText("已完成");
                holder.tvSfk.setText("￥" + orderBean.getTotal_commodity_price());
                holder.rlBottom.setVisibility(View.VISIBLE);
                holder.tv4.setVisibility(View.VISIBLE);
                holder.tv4.setText("删除订单");
                break;
            case "4": //已取消
                holder.tvOrderStatus.setText("已取消");
                holder.tvSfk.setText("￥" + orderBean.getTotal_commodity_price());
                holder.rlBottom.setVisibility(View.VISIBLE);
                holder.tv4.setVisibility(View.VISIBLE);
                holder.tv4.setText("删除订单");
                break;
        }

    }


    /**
     * BaseQuickAdapter creates this holder for each card. The constructor fills the fields through
     * the binding class in this package.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_shop_logo)
        CircleImageView ivShopLogo;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.list_content)
        RecyclerView listContent;
        @BindView(R.id.tv_sfk_text)
        TextView tvSfkText;
        @BindView(R.id.tv_sfk)
        TextView tvSfk;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_4)
        TextView tv4;
        @BindView(R.id.rl_bottom)
        LinearLayout rlBottom;
        @BindView(R.id.ly_1)
        LinearLayout ly1;

        public ViewHolder(View view) {
            super(view);
            // Binding must finish before convert uses any field, otherwise the fields are still
            // null.
            ButterKnife.bind(this, view);
        }
    }
}
