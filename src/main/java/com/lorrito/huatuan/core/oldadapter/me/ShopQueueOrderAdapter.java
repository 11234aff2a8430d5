/*
 * Binds the queue entries of a shop, using the same bean as the user's queued-order list but
 * showing the queuing user's avatar and nickname with a rank number. The integer status picks the
 * label and decides whether the tv_search button and the browse-count text are visible.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.QueuedOrderBean;
import com.lorrito.huatuan.utils.DateUtils;
import com.lorrito.huatuan.utils.ImageLoadUitls;

public class ShopQueueOrderAdapter extends BaseQuickAdapter<QueuedOrderBean.ListBean, BaseViewHolder> {
    public ShopQueueOrderAdapter() {
        super(R.layout.item_list_shop_queue_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueuedOrderBean.ListBean item) {
        ImageLoadUitls.loadHeaderImage(helper.getView(R.id.iv_user_photo), item.getHeadimgurl());
        helper.setText(R.id.tv_name, item.getNickname());
        // The rank is the holder position plus one, so position 0 shows "1".
        helper.setText(R.id.tv_num, "" + (helper.getPosition() + 1));
        helper.setText(R.id.tv_time, DateUtils.stampToStrYMB(item.getCre_time()));
        helper.setText(R.id.tv_price, "￥" + item.getMoney());
        helper.setText(R.id.tv_bianhao, "浏览量：" + item.getBrowse_count());
        // Both views are reset to gone on each bind. Status 0 re-shows tv_search, and statuses 3
        // and 4 re-show the browse count. tv_search is always registered with the child click
        // listener, but it is visible only in status 0.
        helper.setGone(R.id.tv_search, false);
        helper.setGone(R.id.tv_bianhao, false);
        helper.addOnClickListener(R.id.tv_search);

        if (item.getStatus() == 0) {  //排队中
            helper.setGone(R.id.tv_search, true);
            helper.setText(R.id.tv_status, "排队中");
        } else if (item.getStatus() == 2) {  //已排到
            helper.setText(R.id.tv_status, "已排到");
        } else if (item.getStatus() == 3) {  //审批中
            helper.setGone(R.id.tv_bianhao, true);
            helper.setText(R.id.tv_status, "审批中");
        } else if (item.getStatus() == 4) { //已提现
            helper.setText(R.id.tv_status, "已提现");
            helper.setGone(R.id.tv_bianhao, true);
        } else if (item.getStatus() == 5) { //已退出
            helper.setText(R.id.tv_status, "已退出");
        }
    }
}
