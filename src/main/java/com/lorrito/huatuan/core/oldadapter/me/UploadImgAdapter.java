/*
 * Shows a list of uploaded images, each with a delete icon whose visibility is fixed for the whole
 * adapter.
 */
package com.lorrito.huatuan.core.oldadapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.ImageBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

public class UploadImgAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    /**
     * Set only by the constructor and false by default, so the no-argument adapter never shows the
     * delete icon.
     */
    private boolean showDel = false;

    public UploadImgAdapter() {
        super(R.layout.item_list_upload_img);
    }

    public UploadImgAdapter(boolean showDel) {
        super(R.layout.item_list_upload_img);
        this.showDel = showDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getImg());
        // setVisible switches between VISIBLE and INVISIBLE, so the icon keeps its space when
        // hidden. Its click is registered either way and reaches the child click listener.
        helper.setVisible(R.id.iv_delete, showDel);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
