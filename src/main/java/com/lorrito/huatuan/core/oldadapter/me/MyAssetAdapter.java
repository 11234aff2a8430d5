/*
 * Shows asset log entries from ZiChanBean, the type returned by UserOutServer's accountLog calls,
 * as rows of remark, amount and date.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.http.utils.LogUtils;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.ZiChanBean;

public class MyAssetAdapter extends BaseQuickAdapter<ZiChanBean.ListBean, BaseViewHolder> {
    public MyAssetAdapter() {
        super(R.layout.item_list_my_asset);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiChanBean.ListBean item) {
        // Passes each row's remark to LogUtils.e every time the row is bound, before any view is
        // filled.
        LogUtils.e(item.getRemark());

        helper.setText(R.id.tv_remark, item.getRemark());
        helper.setText(R.id.tv_price, item.getAmount());
        helper.setText(R.id.tv_time, item.getCre_date());
    }
}
