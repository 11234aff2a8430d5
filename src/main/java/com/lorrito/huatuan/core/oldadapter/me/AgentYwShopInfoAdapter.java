/*
 * Ranks the shops in an agent's business list, showing a thumbnail, rank number, name, sales
 * figure and phone for each.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.AgentYwShopInfoBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

public class AgentYwShopInfoAdapter extends BaseQuickAdapter<AgentYwShopInfoBean.ShopListBean, BaseViewHolder> {
    public AgentYwShopInfoAdapter() {
        super(R.layout.item_list_agent_yw_shop_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentYwShopInfoBean.ShopListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getThumb());
        // 1 is added before the empty string is appended, so position 0 shows "1" rather than
        // "01".
        helper.setText(R.id.tv_item, helper.getPosition()+1+"");
        helper.setText(R.id.tv_name, item.getShop_name());
        // Sales of "300" read "+300".
        helper.setText(R.id.tv_description, "+" + item.getMoney_sales());
        // Uses a full-width colon, so phone "138" shows as "ID：138".
        helper.setText(R.id.tv_des,"ID："+item.getPhone());
    }
}
