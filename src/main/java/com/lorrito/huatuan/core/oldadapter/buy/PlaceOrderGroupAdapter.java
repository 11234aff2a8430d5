/*
 * Lists the shops in an order being placed. Each row shows the shop name and image and holds a
 * nested list of that shop's goods, drawn by PlaceOrderChildAdapter.
 */
package com.lorrito.huatuan.core.oldadapter.buy;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.bean.orderout.BuyInfoResultBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

public class PlaceOrderGroupAdapter extends BaseQuickAdapter<BuyInfoResultBean.GoodsBeanX, BaseViewHolder> {
    public PlaceOrderGroupAdapter() {
        super(R.layout.item_list_place_order_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyInfoResultBean.GoodsBeanX item) {
        helper.setText(R.id.tv_shop_name, item.getShop_name());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getShop_thumb());
        // The nested RecyclerView gets a new LinearLayoutManager and a new child adapter on every
        // bind. This way a recycled row shows the current shop's goods rather than those of the
        // shop it last held.
        RecyclerView recyclerView=helper.getView(R.id.list_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new PlaceOrderChildAdapter(item.getGoods()));
    }
}
