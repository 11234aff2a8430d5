/*
 * Binds each category in the home page's zones into item_list_zhuan_qu, showing only its name. Any
 * click handling is set by whoever owns the adapter.
 */
package com.lorrito.huatuan.core.oldadapter.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.bean.indexout.CatelistBean;

/**
 * 首页分类专区
 */
public class ShopZhuanQuAdapter extends BaseQuickAdapter<CatelistBean, BaseViewHolder> {
    public ShopZhuanQuAdapter() {
        super(R.layout.item_list_zhuan_qu);
    }

    @Override
    protected void convert(BaseViewHolder helper, CatelistBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
