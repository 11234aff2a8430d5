/*
 * Shows each fan as a row with avatar, real name and phone number.
 */
package com.lorrito.huatuan.core.oldadapter.me;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.FansBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    public FansAdapter() {
        super(R.layout.item_list_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        // The avatar is loaded with ImageLoadUitls.loadHeaderImage, while the goods adapters use
        // loadImage.
        ImageLoadUitls.loadHeaderImage(helper.getView(R.id.iv_user_photo), item.getHeadimgurl());
        helper.setText(R.id.tv_1, item.getRealname());
        helper.setText(R.id.tv_2, item.getPhone());
    }
}
