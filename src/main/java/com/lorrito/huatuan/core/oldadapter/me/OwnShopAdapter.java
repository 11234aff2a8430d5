/*
 * Binds a shop list row: thumbnail, rank number, shop name, sales amount with a leading "+", and
 * the phone shown after an "ID：" label.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.OwnShopBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

public class OwnShopAdapter extends BaseQuickAdapter<OwnShopBean.ShopListBean, BaseViewHolder> {

    public OwnShopAdapter() {
        super(R.layout.item_own_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnShopBean.ShopListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getThumb());
        // The rank is the holder position plus one, so the first row shows "1". It is recomputed
        // on every bind, so it follows the row's current place.
        helper.setText(R.id.tv_item,""+(helper.getPosition()+1));
        helper.setText(R.id.tv_name,item.getShop_name());
        helper.setText(R.id.tv_description,"+"+item.getMoney_sales());
        helper.setText(R.id.tv_des,"ID："+item.getPhone());
    }
}
