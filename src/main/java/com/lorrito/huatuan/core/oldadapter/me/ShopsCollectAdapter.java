/*
 * Binds a favourited shop into the near-shop row layout, filling its image, name and address.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.yhq.ShopsCollectBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

public class ShopsCollectAdapter extends BaseQuickAdapter<ShopsCollectBean, BaseViewHolder> {

    public ShopsCollectAdapter() {
        super(R.layout.item_list_near_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopsCollectBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getThumb());
        helper.setText(R.id.tv_name, item.getShop_name());
        helper.setText(R.id.tv_address, item.getAddress());
        // The shared layout also has description and distance fields. This row fills neither, so
        // both are set to GONE on every bind to clear whatever a recycled view showed.
        helper.setGone(R.id.tv_description, false);
        helper.setGone(R.id.tv_distance, false);
    }
}
