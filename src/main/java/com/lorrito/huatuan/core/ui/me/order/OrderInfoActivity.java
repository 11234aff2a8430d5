/*
 * Shows one order's goods, found by the order_id extra that start supplies, and reacts to events
 * on the app's RxBus. A goods id on code 10 confirms receipt of that single item, a goods id on
 * code 8 opens the after-sale screen for it, and any post on code 3 reloads the detail. Confirming
 * receipt posts on code 3 itself, so this page refreshes once the server accepts it, and order
 * lists listening on that code reload as well.
 */
package com.lorrito.huatuan.core.ui.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.OrderInServer;
import com.lorrito.huatuan.core.http.server.OrderOutServer;
import com.lorrito.huatuan.core.oldadapter.me.OrderInfoAdapter;
import com.lorrito.huatuan.core.oldbean.me.order.OrderInfoBean;
import com.lorrito.huatuan.rx.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 订单详情：按店铺分组的商品，单个商品确认收货、申请售后
 */
public class OrderInfoActivity extends BaseActivity {
    private RecyclerView listContent;
    private OrderInfoAdapter adapter;
    private String orderId;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        setTitle("订单详情");
        // orderId stays null if the activity is launched without the extra that start adds.
        orderId = getIntent().getStringExtra("order_id");
        listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrderInfoAdapter();
        listContent.setAdapter(adapter);
        // Listeners are registered before the first load, so a post that arrives while that load
        // is running still triggers another reload.
        initEvent();
        loadOrderInfo();
    }

    private void initEvent() {
        //商品确认收货
        addSubscription(RxBus.getDefault().toObservable(10, String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String goodsId) {
                goodsTakeDelivery(goodsId);
            }
        }));
        //申请售后
        addSubscription(RxBus.getDefault().toObservable(8, String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String goodsId) {
                AfterSaleActivity.start(mContext, goodsId, orderId);
            }
        }));
        //售后提交、收货后重新加载
        addSubscription(RxBus.getDefault().toObservable(3, Object.class).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                loadOrderInfo();
            }
        }));
    }

    private void loadOrderInfo() {
        addSubscription(OrderOutServer.Builder.getServer().orderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<OrderInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(OrderInfoBean orderInfoBean) {
                        // setNewData replaces the list, so each reload after a code 3 post shows
                        // the current goods without duplicates.
                        adapter.setNewData(orderInfoBean.getGoods_list());
                    }
                }));
    }

    private void goodsTakeDelivery(String goodsId) {
        addSubscription(OrderInServer.Builder.getServer().goodsTakeDelivery(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        // The posted value is the order id; the code 3 receivers here and in
                        // OrderFragment reload without reading it.
                        RxBus.getDefault().post(3, orderId);
                    }
                }));
    }
}
