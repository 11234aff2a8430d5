/*
 * Shows each goods line of one shop on the order-placement screen: thumbnail, name, spec, unit
 * price and quantity. PlaceOrderGroupAdapter creates one of these for each shop row and passes in
 * that shop's goods list.
 */
package com.lorrito.huatuan.core.oldadapter.buy;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.bean.orderout.BuyInfoResultBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

import java.util.List;

public class PlaceOrderChildAdapter extends BaseQuickAdapter<BuyInfoResultBean.GoodsBeanX.GoodsBean, BaseViewHolder> {
    public PlaceOrderChildAdapter(@Nullable List<BuyInfoResultBean.GoodsBeanX.GoodsBean> data) {
        super(R.layout.item_list_place_order_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyInfoResultBean.GoodsBeanX.GoodsBean item) {
        // For a price of "12.5" and a count of 3, the row reads "￥12.5/件" and "×3". A null value
        // is printed as "null" by string concatenation.
        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_guige, item.getSpec_name())
                .setText(R.id.tv_price, "￥" + item.getGoods_price() + "/件")
                .setText(R.id.tv_num, "×" + item.getGoods_num());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getGoods_thumb());

    }
}
