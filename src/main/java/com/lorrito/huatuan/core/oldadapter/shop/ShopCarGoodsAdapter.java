/*
 * Binds one shop's cart lines, showing name, spec, price, quantity and thumbnail. It routes clicks
 * on the checkbox, minus, plus and delete views to the item-child listener that ShopCarAdapter
 * attaches. The checkbox state comes from the shared checkedIds set, keyed by cart_id.
 */
package com.lorrito.huatuan.core.oldadapter.shop;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.bean.orderout.ShopCarBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;

import java.util.List;
import java.util.Set;

/**
 * 购物车中一个店铺的商品：勾选、数量加减、删除
 */
public class ShopCarGoodsAdapter extends BaseQuickAdapter<ShopCarBean.GoodsBean, BaseViewHolder> {
    private Set<String> checkedIds;

    public ShopCarGoodsAdapter(List<ShopCarBean.GoodsBean> data, Set<String> checkedIds) {
        super(R.layout.item_list_shop_car_goods, data);
        this.checkedIds = checkedIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarBean.GoodsBean item) {
        // addOnClickListener only routes the click. A CheckBox still toggles itself, so the
        // listener must update checkedIds, or the next rebind, which resets the box from the set,
        // reverts it.
        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_guige, item.getSpec_name())
                .setText(R.id.tv_price, "￥" + item.getGoods_price())
                .setText(R.id.tv_num, item.getGoods_num())
                .addOnClickListener(R.id.cb_check)
                .addOnClickListener(R.id.btn_less)
                .addOnClickListener(R.id.btn_plus)
                .addOnClickListener(R.id.tv_delete);
        ((CheckBox) helper.getView(R.id.cb_check)).setChecked(checkedIds.contains(item.getCart_id()));
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getGoods_thumb());
    }
}
