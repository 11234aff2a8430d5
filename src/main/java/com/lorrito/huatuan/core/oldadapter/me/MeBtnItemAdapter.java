/*
 * Binds menu button rows, each with an icon and a title taken from MeBtnItemBean.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.bean.me.MeBtnItemBean;

public class MeBtnItemAdapter extends BaseQuickAdapter<MeBtnItemBean, BaseViewHolder> {
    public MeBtnItemAdapter() {
        super(R.layout.item_list_me_btn);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeBtnItemBean item) {
        // getIcon() supplies a drawable resource id, because setImageResource takes an id rather
        // than an image URL.
        helper.setImageResource(R.id.iv_pic,item.getIcon());
        helper.setText(R.id.tv_text,item.getTitle());

    }
}
