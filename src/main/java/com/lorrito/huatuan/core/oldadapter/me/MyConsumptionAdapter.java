/*
 * Shows log entries from MyConsumptionBean, the type returned by the shop_account_log and
 * user_account_log calls. Each row holds a remark, an amount and a creation date.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.MyConsumptionBean;

/**
 * Binds the same three fields as AgentShopInfoAdapter, using the item_list_my_consumption layout.
 */
public class MyConsumptionAdapter extends BaseQuickAdapter<MyConsumptionBean.ListBean, BaseViewHolder> {
    public MyConsumptionAdapter() {
        super(R.layout.item_list_my_consumption);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConsumptionBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getRemark());
        helper.setText(R.id.tv_price, item.getAmount());
        helper.setText(R.id.tv_time, item.getCre_date());
    }
}
