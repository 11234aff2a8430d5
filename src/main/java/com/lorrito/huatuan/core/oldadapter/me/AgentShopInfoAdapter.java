/*
 * Binds each agent shop account record to a row showing its remark, amount and creation date, each
 * as the bean gives it.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.AgentShopInfoBean;

public class AgentShopInfoAdapter extends BaseQuickAdapter<AgentShopInfoBean.ListBean, BaseViewHolder> {
    public AgentShopInfoAdapter() {
        super(R.layout.item_list_agent_shop_infon);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentShopInfoBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getRemark());
        // The amount is set unchanged, with no currency sign or plus or minus prefix added.
        helper.setText(R.id.tv_price, item.getAmount());
        helper.setText(R.id.tv_time, item.getCre_date());
    }
}
