/*
 * Shows collected goods as rows with image, name and price, using the old_item_list_goods layout.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.CollectResultBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

public class GoodsCollectAdapter extends BaseQuickAdapter<CollectResultBean, BaseViewHolder> {
    public GoodsCollectAdapter() {
        super(R.layout.old_item_list_goods);
    }

    /**
     * Unlike GoodsAdapter, this sets the price exactly as the bean returns it, with no "￥" prefix.
     */
    @Override
    protected void convert(BaseViewHolder helper, CollectResultBean item) {
        //商品图片
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_image),item.getThumb());
        //商品标题
        helper.setText(R.id.tv_goods_name, item.getName());
        //	商品价格
        helper.setText(R.id.tv_price, item.getPrice());


    }
}
