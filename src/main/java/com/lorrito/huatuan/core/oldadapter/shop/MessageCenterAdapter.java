/*
 * Binds message-centre articles, of the nested MessageCenterBean.ArticleBean type, into rows with
 * title and date text and a thumbnail loaded by ImageLoadUitls.loadImage. The adapter's owner
 * supplies the data and sets any click handling.
 */
package com.lorrito.huatuan.core.oldadapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.shop.MessageCenterBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

/**
 * 消息中心文章列表
 */
public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterBean.ArticleBean, BaseViewHolder> {
    public MessageCenterAdapter() {
        super(R.layout.item_list_message_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean.ArticleBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCre_date());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getThumb());
    }
}
