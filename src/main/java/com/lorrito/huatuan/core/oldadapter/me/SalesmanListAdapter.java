/*
 * Binds a salesman row: avatar image, nickname, phone shown after an "ID：" label, and the shop
 * money value passed through as it is, with no currency sign added.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.SalesmanListBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

public class SalesmanListAdapter extends BaseQuickAdapter<SalesmanListBean.ListBean, BaseViewHolder> {
    public SalesmanListAdapter() {
        super(R.layout.item_list_salesman);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesmanListBean.ListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.civ_photo), item.getHeadimgurl());
        helper.setText(R.id.tv_dpmc, item.getNickname());
        helper.setText(R.id.tv_des, "ID：" + item.getPhone());
        helper.setText(R.id.tv_price, item.getShop_money());
    }
}
