/*
 * Renders the cart as one row per shop, each holding a nested RecyclerView of that shop's goods.
 * Every bind builds a fresh ShopCarGoodsAdapter over the shop's goods and hands it the same
 * checkedIds set and child-click listener, so selection lives in one set held by the caller.
 */
package com.lorrito.huatuan.core.oldadapter.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.bean.orderout.ShopCarBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

import java.util.Set;

/**
 * 购物车：每个店铺一行，行内是该店铺的商品；商品行的点击交给goodsListener
 */
public class ShopCarAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {
    /**
     * The set is held by reference, not copied, so the caller's changes show on the next bind.
     */
    private Set<String> checkedIds;
    private OnItemChildClickListener goodsListener;

    public ShopCarAdapter(Set<String> checkedIds, OnItemChildClickListener goodsListener) {
        super(R.layout.item_list_shop_car);
        this.checkedIds = checkedIds;
        this.goodsListener = goodsListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarBean item) {
        helper.setText(R.id.tv_shop_name, item.getShop_name());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getShop_thumb());
        RecyclerView recyclerView = helper.getView(R.id.list_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ShopCarGoodsAdapter goodsAdapter = new ShopCarGoodsAdapter(item.getGoods(), checkedIds);
        // Clicks from goods rows report the inner adapter and a position within that shop's goods,
        // not within the outer list.
        goodsAdapter.setOnItemChildClickListener(goodsListener);
        recyclerView.setAdapter(goodsAdapter);
    }
}
