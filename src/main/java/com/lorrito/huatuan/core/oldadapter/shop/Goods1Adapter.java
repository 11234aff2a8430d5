/*
 * Binds goods into item_list_goods1 rows: the name, the price shown as sent after a yuan sign
 * ("12.50" shows as "￥12.50"), and the thumbnail loaded via ImageLoadUitls.loadImage.
 */
package com.lorrito.huatuan.core.oldadapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.shop.Goods1Bean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

/**
 * 首页今日好货
 */
public class Goods1Adapter extends BaseQuickAdapter<Goods1Bean, BaseViewHolder> {
    public Goods1Adapter() {
        super(R.layout.item_list_goods1);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods1Bean item) {
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_image), item.getThumb());
    }
}
