/*
 * Binds one goods list row: name, price with a yuan sign in front, and a thumbnail image.
 */
package com.lorrito.huatuan.core.oldadapter.goods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.shop.GoodsBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public GoodsAdapter() {
        super(R.layout.item_list_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        helper.setText(R.id.tv_goods_name, item.getName());

        // A price of "88" shows as "￥88". The value is printed as the bean returns it, with no
        // rounding or formatting.
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_image), item.getThumb());
    }
}
