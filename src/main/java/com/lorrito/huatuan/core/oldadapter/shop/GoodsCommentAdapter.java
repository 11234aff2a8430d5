/*
 * Binds goods reviews into the item_list_comment layout that ShopPJAdapter also uses, setting
 * nickname, content and date text and loading the avatar with loadHeaderImage. The two adapters
 * differ only in their item type.
 */
package com.lorrito.huatuan.core.oldadapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.shop.CommentBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

/**
 * 商品评价
 */
public class GoodsCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public GoodsCommentAdapter() {
        super(R.layout.item_list_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCre_date());
        ImageLoadUitls.loadHeaderImage(helper.getView(R.id.iv_head), item.getHeadimgurl());
    }
}
