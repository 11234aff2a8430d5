/*
 * Binds each shop review into a comment row, setting the reviewer name, text and date as plain
 * text and loading the avatar through ImageLoadUitls.loadHeaderImage. GoodsCommentAdapter fills
 * the same item_list_comment layout in the same way.
 */
package com.lorrito.huatuan.core.oldadapter.near;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.near.ShopPJBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

/**
 * 店铺评价
 */
public class ShopPJAdapter extends BaseQuickAdapter<ShopPJBean, BaseViewHolder> {
    public ShopPJAdapter() {
        super(R.layout.item_list_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopPJBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCre_date());
        ImageLoadUitls.loadHeaderImage(helper.getView(R.id.iv_head), item.getHeadimgurl());
    }
}
