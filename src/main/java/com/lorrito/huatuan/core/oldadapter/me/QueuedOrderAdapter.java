/*
 * Binds the user's queued orders, one per shop: shop logo, shop name, creation date, browse count
 * and amount. The integer status then picks a label and decides whether the share button or the
 * price is visible. Taps on tv_fenxiang, tv_tx and, for some statuses, ly_1 go to the adapter's
 * child click listener rather than being handled here.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.QueuedOrderBean;
import com.lorrito.huatuan.utils.DateUtils;
import com.lorrito.huatuan.utils.ImageLoadUitls;

public class QueuedOrderAdapter extends BaseQuickAdapter<QueuedOrderBean.ListBean, BaseViewHolder> {
    public QueuedOrderAdapter() {
        super(R.layout.item_list_queued_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueuedOrderBean.ListBean item) {
        ImageLoadUitls.loadHeaderImage(helper.getView(R.id.iv_user_photo), item.getShop_logo());
        helper.setText(R.id.tv_name, item.getShop_name());
        helper.setText(R.id.tv_time, DateUtils.stampToStrYMB(item.getCre_time()));
        helper.setText(R.id.tv_bianhao, "浏览量：" + item.getBrowse_count());
        helper.setText(R.id.tv_price, "￥" + item.getMoney());
        // The share button and the price start gone on every bind (false means GONE). Each status
        // branch re-shows only what it needs, so a recycled row does not keep another item's
        // state.
        helper.setGone(R.id.tv_fenxiang, false);
        helper.setGone(R.id.tv_price, false);
        // Child clicks are delivered through the adapter's child click listener. Clicks on ly_1
        // are added only for statuses 3, 4 and 5, so a recycled row first drops its old one.
        helper.getView(R.id.ly_1).setOnClickListener(null);
        helper.addOnClickListener(R.id.tv_fenxiang);
        helper.addOnClickListener(R.id.tv_tx);


        // Status 0 shows the price. Status 2 shows the share button instead. Statuses 3, 4 and 5
        // show the price and make ly_1 clickable. Values outside these set no label here.
        if (item.getStatus() == 0) {  //排队中
            helper.setGone(R.id.tv_price, true);
            helper.setText(R.id.tv_status, "排队中");
        } else if (item.getStatus() == 2) {  //已排到
            helper.setGone(R.id.tv_fenxiang, true);
            helper.setText(R.id.tv_status, "已排到");
        } else if (item.getStatus() == 3) {  //审批中
            helper.addOnClickListener(R.id.ly_1);
            helper.setGone(R.id.tv_price, true);
            helper.setText(R.id.tv_status, "审批中");
        } else if (item.getStatus() == 4) { //已提现
            helper.addOnClickListener(R.id.ly_1);
            helper.setGone(R.id.tv_price, true);
            helper.setText(R.id.tv_status, "已提现");
        } else if (item.getStatus() == 5) { //已退出
            helper.addOnClickListener(R.id.ly_1);
            helper.setGone(R.id.tv_price, true);
            helper.setText(R.id.tv_status, "已退出");
        }
    }
}
