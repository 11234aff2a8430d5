/*
 * Shows the cart grouped by shop, tracks which cart lines are ticked by cart_id, and shows a
 * running total of the ticked lines. Each quantity change or delete is sent to the server as a
 * one-element JSON array, and the cart is then reloaded. The list therefore shows the server's
 * data rather than local edits. Selection is keyed by cart_id and shared with the adapter, so it
 * survives reloads, and only the first successful load ticks everything. Settling posts the ticked
 * lines to fetch buy info and opens the order page with the result.
 */
package com.lorrito.huatuan.core.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseListSubscriber;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.bean.orderout.BuyInfoResultBean;
import com.lorrito.huatuan.core.bean.orderout.ShopCarBean;
import com.lorrito.huatuan.core.http.server.OrderInServer;
import com.lorrito.huatuan.core.http.server.OrderOutServer;
import com.lorrito.huatuan.core.oldadapter.shop.ShopCarAdapter;
import com.lorrito.huatuan.core.oldbean.shop.CartBean;
import com.lorrito.huatuan.core.ui.buy.PlaceOrderActivity;
import com.lorrito.huatuan.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 购物车：按店铺列出商品，修改数量、删除，勾选的商品合计并结算
 */
public class ShopCarActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private ShopCarAdapter adapter;
    private TextView tvTotal;
    /**
     * Holds the cart ids of ticked lines, and the same set instance is given to the adapter so
     * both see one selection. Ids whose lines are no longer in the data are ignored, because
     * checkedGoods only matches lines that are present.
     */
    private Set<String> checkedIds = new HashSet<>();
    /**
     * Set to false after the first successful load, so later reloads from onResume or edits keep
     * the user's ticks instead of ticking everything again.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        setTitle("购物车");
        tvTotal = findViewById(R.id.tv_total);
        RecyclerView listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ShopCarAdapter(checkedIds, this);
        // The inflated empty view is cast to TextView, so the root of that layout must be a
        // TextView.
        View empty = getLayoutInflater().inflate(R.layout.layout_no_data, listContent, false);
        ((TextView) empty).setText("购物车是空的");
        adapter.setEmptyView(empty);
        listContent.setAdapter(adapter);
        findViewById(R.id.tv_js).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settle();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up cart changes made while this screen was not showing.
        loadCart();
    }

    private void loadCart() {
        addSubscription(OrderOutServer.Builder.getServer()
                .cartList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<ShopCarBean>() {
                    @Override
                    public void handleSuccess(List<ShopCarBean> data) {
                        if (firstLoad) {//首次进入时全部勾选
                            firstLoad = false;
                            for (ShopCarBean shop : data) {
                                for (ShopCarBean.GoodsBean goods : shop.getGoods()) {
                                    checkedIds.add(goods.getCart_id());
                                }
                            }
                        }
                        // The total is computed after the new data is set, because checkedGoods
                        // reads from the adapter's data.
                        adapter.setNewData(data);
                        showTotal();
                    }
                }));
    }

    //勾选商品的合计
    private void showTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (ShopCarBean.GoodsBean goods : checkedGoods()) {
            total = total.add(new BigDecimal(goods.getGoods_price()).multiply(new BigDecimal(goods.getGoods_num())));
        }
        tvTotal.setText("合计：￥" + total.setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * Walks shops and then goods in display order, keeping each line whose cart_id is in
     * checkedIds. With no ticks or an empty cart it returns an empty list.
     */
    private List<ShopCarBean.GoodsBean> checkedGoods() {
        List<ShopCarBean.GoodsBean> list = new ArrayList<>();
        for (ShopCarBean shop : adapter.getData()) {
            for (ShopCarBean.GoodsBean goods : shop.getGoods()) {
                if (checkedIds.contains(goods.getCart_id())) {
                    list.add(goods);
                }
            }
        }
        return list;
    }

    //[{"goods_id":..,"cart_id":..,"goods_num":..,"goods_spec_id":..}]
    private String json(List<ShopCarBean.GoodsBean> list, int num) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (ShopCarBean.GoodsBean goods : list) {
                JSONObject j = new JSONObject();
                j.put("goods_id", goods.getGoods_id());
                j.put("cart_id", goods.getCart_id());
                j.put("goods_num", num > 0 ? "" + num : goods.getGoods_num());
                j.put("goods_spec_id", goods.getGoods_spec_id());
                jsonArray.put(j);
            }
        } catch (JSONException e) {
            // A JSON error is only printed, and the array built so far is still returned.
            e.printStackTrace();
        }
        // Concatenating with "" yields the array's JSON text.
        return "" + jsonArray;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter goodsAdapter, View view, int position) {
        ShopCarBean.GoodsBean goods = (ShopCarBean.GoodsBean) goodsAdapter.getItem(position);
        // The count is parsed up front because plus and minus need it; the checkbox and delete
        // branches do not use it.
        int num = Integer.parseInt(goods.getGoods_num());
        switch (view.getId()) {
            case R.id.cb_check:
                // Toggles the tick: remove returns false when the id was absent, and the id is
                // then added.
                if (!checkedIds.remove(goods.getCart_id())) {
                    checkedIds.add(goods.getCart_id());
                }
                // Ticking is local only, so just the total is refreshed and no request is sent.
                showTotal();
                break;
            case R.id.btn_plus:
                // For example, a line at quantity 3 sends goods_num "4" with type edit, and the
                // shown count changes only after the reload.
                makeCart(json(Collections.singletonList(goods), num + 1), "edit");
                break;
            case R.id.btn_less:
                // Minus never takes a line below 1; removing a line goes through delete.
                if (num > 1) {
                    makeCart(json(Collections.singletonList(goods), num - 1), "edit");
                }
                break;
            case R.id.tv_delete:
                // The id is dropped from the selection before the request, so if the delete fails
                // the line stays listed but unticked.
                checkedIds.remove(goods.getCart_id());
                makeCart(json(Collections.singletonList(goods), 0), "del");
                break;
        }
    }

    /**
     * type is the server operation name ("edit" or "del" here). On success the whole cart is
     * reloaded; failures are left to BaseObjSubscriber.
     */
    private void makeCart(String goods, String type) {
        addSubscription(OrderInServer.Builder.getServer()
                .makeCart(goods, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<CartBean>(mContext) {
                    @Override
                    public void handleSuccess(CartBean result) {
                        loadCart();
                    }
                }));
    }

    //结算勾选的商品
    private void settle() {
        List<ShopCarBean.GoodsBean> list = checkedGoods();
        // With nothing ticked, a toast is shown and no request is sent.
        if (list.isEmpty()) {
            ToastUtils.showShortSafe("请选择商品");
            return;
        }
        addSubscription(OrderOutServer.Builder.getServer()
                .getBuyInfo(json(list, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<BuyInfoResultBean>(mContext) {
                    @Override
                    public void handleSuccess(BuyInfoResultBean result) {
                        PlaceOrderActivity.start(mContext, result);
                    }
                }));
    }
}
