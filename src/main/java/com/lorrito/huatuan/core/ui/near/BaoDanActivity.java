/*
 * Screen where the user enters an amount and pays a shop, launched through start with shop user
 * id, shop id and type extras that onCreate reads back. Type "1" makes the amount editable; any
 * other value locks it. Submit checks the amount and login, then hands off to payPre; the
 * loadPayInfo override sends the amount and chosen pay code to maiDan and keeps the returned order
 * number. Alipay and WeChat replies go to toPay, other pay codes open a web page, and payEnd shows
 * a result page for the stored order number.
 */
package com.lorrito.huatuan.core.ui.near;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BasePayActivity;
import com.lorrito.huatuan.core.http.server.OrderInServer;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.oldbean.zz.AliPayResult;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.core.ui.login.LoginActivity;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.TextViewUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我要买单界面
 */
public class BaoDanActivity extends BasePayActivity {

    @BindView(R.id.et_money)
    EditText etMoney;

    /**
     * These three come from the launching intent; initViews calls type.equals, so the type extra
     * must be present.
     */
    private String shopUserId = null;
    private String shopId = null;
    private String type = null;

    /**
     * 我要买单订单号
     */
    private String orderNo = null;

    @BindView(R.id.btn_sel_pay_way)
    Button btnSelPayWay;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_dan);
        ButterKnife.bind(this);
        shopUserId = getIntent().getStringExtra("shop_user_id");
        shopId = getIntent().getStringExtra("shop_id");
        type = getIntent().getStringExtra("type");

        initViews();
    }

    /**
     * The extra keys must match the ones onCreate reads, or the fields stay null.
     */
    public static void start(Context mContext, String shop_user_id, String type, String shopId) {
        Intent intent = new Intent(mContext, BaoDanActivity.class);
        intent.putExtra("shop_user_id", shop_user_id);
        intent.putExtra("shop_id", shopId);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    private void initViews() {
        setTitle("我要买单");
        // Only the exact string "1" unlocks the field; any other type leaves the amount
        // non-focusable.
        if (type.equals("1")) {
            //金额可手动输入
            etMoney.setFocusableInTouchMode(true);
            etMoney.setFocusable(true);
            etMoney.requestFocus();
        } else {
            //金额不可编辑
            etMoney.setFocusable(false);
            etMoney.setFocusableInTouchMode(false);
        }

        btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // An empty amount stops here, before the login check, so the user is not sent to
                // login for nothing.
                if (TextViewUtils.isEmptyWithToash(etMoney))
                    return;

                if (!UserInfo.getInstance().isLogin()) {
                    toActivity(LoginActivity.class);
                } else {
                    payPre();
                }
            }
        });
    }

    @OnClick({R.id.btn_sel_pay_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_pay_way:

                popSelPayWay();
                break;
        }
    }


    @Override
    protected void onPayWaySelEnd(String payWayName, int position) {
        super.onPayWaySelEnd(payWayName, position);
        btnSelPayWay.setText(payWayName);
    }

    /**
     * 调用接口准备支付信息
     */
    @Override
    protected void loadPayInfo(CharSequence psw) {

        // Validation is repeated before the request; with no pay code chosen it reopens the
        // selector and sends nothing.
        if (TextViewUtils.isEmptyWithToash(etMoney))
            return;

        if (TextUtils.isEmpty(getPayCode())) {
            popSelPayWay();
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        // The fallback "0" is what gets sent if the field reads as empty.
        params.put("money", TextViewUtils.getText(etMoney, "0"));//消费总金额
        params.put("pay_type", getPayCode());
        params.put("shop_user_id", shopUserId);
        params.put("type", type);
        // The request runs on the io scheduler while the callbacks run on the main thread, so they
        // can touch views and start activities.
        addSubscription(OrderInServer.Builder.getServer().maiDan(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<AliPayResult>() {
                    @Override
                    public void handleSuccess(AliPayResult aliPayResult) {
                        hideVetifyPayPwd();
                        orderNo = aliPayResult.getOrder_no();
                        // Only the codes "alipay" and "wxpay" use toPay; every other code is
                        // finished in a web page built from the user id, shop id, order number,
                        // pay code and amount.
                        if (getPayCode().equals("alipay") || getPayCode().equals("wxpay")) {
                            //支付宝/微信支付跳到支付页面
                            toPay(aliPayResult);
                        } else {
                            //其他支付方式在网页中完成
                            WebToolsActivity.startWebActivity(mContext, "支付", "https://www.shop.example/M/Shop/bill_code.html?user_id=" + UserInfo.getInstance().getUserId() + "&shop_id=" + shopId + "&order_no=" + aliPayResult.getOrder_no() + "&paytype=" + getPayCode() + "&money=" + TextViewUtils.getText(etMoney) + "&is_mobile=1");
                            // Closing this screen means the back button returns past the amount
                            // form.
                            finish();
                        }

                    }

                    @Override
                    public void handleFail(String msg) {
                        // Error handling is left to payError in the base class.
                        payError(msg);
                    }
                }));
    }


    @Override
    protected void paySuccess(String orderNo, String payWayCode, int outTradeNo) {
        // The passed order number and codes are ignored; payEnd uses the orderNo field instead.
        payEnd("支付完成");
    }

    /**
     * 支付结束（成功、失败）
     */
    @Override
    protected void payEnd(String msg) {

        // If no order was created, string concatenation puts the text "null" into the order_no
        // query value.
        WebToolsActivity.startWebActivity(mContext, "", "https://www.shop.example/M/Scan/prize_state?order_no=" + orderNo);
        finish();

    }
}
