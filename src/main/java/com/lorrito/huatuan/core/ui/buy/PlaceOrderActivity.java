/*
 * Confirms an order and pays for it. The buy info passed in through the intent fills the per-shop
 * goods list, the total and the starting address. Tapping the address, or submitting without one,
 * opens AddressActivity for a pick, and the choice comes back through onActivityResult. The first
 * submit calls makeOrder, which sends the address id and the goods as JSON. Once that returns an
 * order id, the address row is locked, the button becomes a pay button and payment starts: pay
 * opens the pay-way picker, onPayWaySelEnd continues with payPre, and loadPayInfo receives the
 * password and sends payOrder.
 */
package com.lorrito.huatuan.core.ui.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BasePayActivity;
import com.lorrito.huatuan.core.bean.addressin.AddressBean;
import com.lorrito.huatuan.core.bean.orderin.MakeOrderBean;
import com.lorrito.huatuan.core.bean.orderout.BuyInfoResultBean;
import com.lorrito.huatuan.core.http.server.OrderInServer;
import com.lorrito.huatuan.core.oldadapter.buy.PlaceOrderGroupAdapter;
import com.lorrito.huatuan.core.oldbean.zz.AliPayResult;
import com.lorrito.huatuan.core.ui.me.address.AddressActivity;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认订单：按店铺列出商品、合计和收货地址，提交订单后付款
 */
public class PlaceOrderActivity extends BasePayActivity {
    /**
     * Read once from the intent in onCreate; goodsJson walks the same goods groups when ordering.
     */
    private BuyInfoResultBean buyInfo = null;
    /**
     * Null until an address is known; submit will not place an order while it is null.
     */
    private AddressBean address = null;
    /**
     * 提交后的订单，付款时使用
     */
    private String orderId = null;

    private TextView tvName;
    private TextView tvPhone;
    private TextView tvAddress;
    private TextView tvNoAddress;

    public static void start(Context context, BuyInfoResultBean buyInfo) {
        Intent intent = new Intent(context, PlaceOrderActivity.class);
        intent.putExtra("data", buyInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        setTitle("确认订单");
        // The goods, total and address below all read from this, so the screen must be opened
        // through start, which puts the bean under "data".
        buyInfo = (BuyInfoResultBean) getIntent().getSerializableExtra("data");
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        tvAddress = findViewById(R.id.tv_address);
        tvNoAddress = findViewById(R.id.tv_no_address);

        RecyclerView listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        PlaceOrderGroupAdapter adapter = new PlaceOrderGroupAdapter();
        listContent.setAdapter(adapter);
        adapter.setNewData(buyInfo.getGoods());
        ((TextView) findViewById(R.id.tv_total_price)).setText("￥" + buyInfo.getTotal_price());
        // buyInfo's address may be null; setAddress then shows tvNoAddress in place of the address
        // fields.
        setAddress(buyInfo.getAddress());

        findViewById(R.id.ly_address).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AddressActivity.start(PlaceOrderActivity.this, true);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The order id is checked first so that a tap after ordering pays the same order
                // rather than creating a new one.
                if (orderId != null) {
                    //已下单，直接付款
                    pay();
                } else if (address == null) {
                    ToastUtils.showShortSafe("请选择收货地址");
                    AddressActivity.start(PlaceOrderActivity.this, true);
                } else {
                    makeOrder();
                }
            }
        });
    }

    private void setAddress(AddressBean address) {
        this.address = address;
        // On null, only the hint's visibility changes; the name, phone and address views keep
        // whatever text they had.
        tvNoAddress.setVisibility(address == null ? View.VISIBLE : View.GONE);
        if (address != null) {
            tvName.setText(address.getConsignee());
            tvPhone.setText(address.getPhone());
            // Joins province, city, district and street with no separator, e.g. A, B, C and D give
            // ABCD.
            tvAddress.setText(address.getProvince_name() + address.getCity_name() + address.getDistrict_name() + address.getAddress());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for REQUEST_SEL that comes with data replaces the address; a
        // cancel keeps the current one.
        if (requestCode == AddressActivity.REQUEST_SEL && resultCode == RESULT_OK && data != null) {
            setAddress((AddressBean) data.getSerializableExtra("data"));
        }
    }

    /**
     * 下单商品：[{"goods_id","cart_id","goods_num","goods_spec_id"}]
     */
    private String goodsJson() {
        List<Map<String, String>> goods = new ArrayList<>();
        for (BuyInfoResultBean.GoodsBeanX shop : buyInfo.getGoods()) {
            for (BuyInfoResultBean.GoodsBeanX.GoodsBean item : shop.getGoods()) {
                Map<String, String> line = new HashMap<>();
                line.put("goods_id", item.getGoods_id());
                // Null cart and spec ids become empty strings, so every line carries all four
                // keys, e.g. a line with neither gives cart_id "" and goods_spec_id "".
                line.put("cart_id", item.getCart_id() == null ? "" : item.getCart_id());
                line.put("goods_num", item.getGoods_num());
                line.put("goods_spec_id", item.getGoods_spec_id() == null ? "" : item.getGoods_spec_id());
                goods.add(line);
            }
        }
        // The groups are flattened: lines from all shops go into one JSON array, in shop order and
        // then item order.
        return new Gson().toJson(goods);
    }

    private void makeOrder() {
        addSubscription(OrderInServer.Builder.getServer().makeOrder(address.getAddress_id(), goodsJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MakeOrderBean>(mContext) {
                    @Override
                    public void handleSuccess(MakeOrderBean makeOrderBean) {
                        // Saving the order id turns later submit taps into pay attempts, so a
                        // cancelled payment can be retried without ordering again.
                        orderId = makeOrderBean.getOrder_id();
                        // Disabling the address row keeps the shown address the same as the one
                        // the order was placed with.
                        findViewById(R.id.ly_address).setEnabled(false);
                        ((TextView) findViewById(R.id.tv_submit)).setText("去付款");
                        pay();
                    }
                }));
    }

    /**
     * 付款：先选支付方式，再输入支付密码
     */
    private void pay() {
        popSelPayWay();
    }

    @Override
    protected void onPayWaySelEnd(String payWayName, int position) {
        super.onPayWaySelEnd(payWayName, position);
        // The base handling runs first, then payPre carries on to the password step.
        payPre();
    }

    @Override
    protected void loadPayInfo(CharSequence psw) {
        // Pays the order made in makeOrder, so orderId must already be set; the pay code comes
        // from the pay way just chosen.
        addSubscription(OrderInServer.Builder.getServer().payOrder(orderId, getPayCode(), psw.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<AliPayResult>() {
                    @Override
                    public void handleSuccess(AliPayResult aliPayResult) {
                        // toPay receives the server's payment result for the chosen way.
                        toPay(aliPayResult);
                    }

                    @Override
                    public void handleFail(String msg) {
                        // A failure goes to payError; orderId stays set, so the next submit tap
                        // retries the payment.
                        payError(msg);
                    }
                }));
    }
}
