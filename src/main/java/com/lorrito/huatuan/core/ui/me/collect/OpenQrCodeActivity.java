/*
 * Shows a fee chosen by the type passed to start, lets the user pick WeChat Pay or Alipay, and
 * pays through the BasePayActivity hooks. onCreate reads the type and name extras and then fetches
 * the fees, putting the selected one in tvPayMoney. The pay buttons set the pay code, and submit
 * hands off to the base payPre. loadPayInfo sends the shown fee, the pay code and the type, and
 * passes the response to toPay or payError. paySuccess waits for the dialog's OK before payEnd
 * returns RESULT_OK.
 */
package com.lorrito.huatuan.core.ui.me.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;
import com.ishuangniu.customeview.zqdialog.showview.ZQShowView;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BasePayActivity;
import com.lorrito.huatuan.core.http.server.OrderInServer;
import com.lorrito.huatuan.core.http.server.Pubout;
import com.lorrito.huatuan.core.oldbean.me.OpenQrCodeBean;
import com.lorrito.huatuan.core.oldbean.zz.AliPayResult;
import com.lorrito.huatuan.utils.TextViewUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenQrCodeActivity extends BasePayActivity {

    /**
     * Shows the fee set in sqrPayInfo; loadPayInfo reads this text back as the amount to pay, so
     * the view is also where the fee is kept.
     */
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.btn_we_chat_pay)
    TextView btnWeChatPay;
    @BindView(R.id.btn_alipay)
    TextView btnAlipay;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Read from the intent in initViews. "1", "2" or "3" picks which fee sqrPayInfo shows, and
     * loadPayInfo also sends the raw value.
     */
    private String type = null;
    private String name = null;

    /**
     * type chooses which fee is shown and is sent with the pay request; name becomes the title. It is
     * started for a result (request code 1), which payEnd sets.
     */
    public static void start(Activity activity, String type, String name) {
        Intent intent = new Intent(activity, OpenQrCodeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_qr_codet);
        ButterKnife.bind(this);
        // initViews must run before sqrPayInfo, since the fee response compares type, which
        // initViews fills in.
        initViews();
        initEvent();
        sqrPayInfo();
    }


    private void initViews() {
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");

        setTitle(name);
    }

    private void initEvent() {


    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        payPre();
    }

    @OnClick({R.id.btn_we_chat_pay, R.id.btn_alipay})
    public void onViewClicked(View view) {
        // Both buttons are cleared first and the tapped one is selected, so at most one shows as
        // chosen, matching the single pay code set below.
        btnAlipay.setSelected(false);
        btnWeChatPay.setSelected(false);
        view.setSelected(true);
        switch (view.getId()) {
            case R.id.btn_we_chat_pay:
                setPayCode("wxpay");
                break;
            case R.id.btn_alipay:
                setPayCode("alipay");
                break;
        }
    }

    private void sqrPayInfo() {
        addSubscription(Pubout.Builder.getServer()
                .getPayFee()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<OpenQrCodeBean>() {
                    @Override
                    public void handleSuccess(OpenQrCodeBean openQrCodeBean) {
                        // For example, type "2" shows getUser_qrcode_fee. Any other type leaves
                        // the text unchanged, and that text is what gets paid.
                        if (type.equals("1")) {
                            tvPayMoney.setText(openQrCodeBean.getShop_qrcode_fee());
                        } else if (type.equals("2")) {
                            tvPayMoney.setText(openQrCodeBean.getUser_qrcode_fee());
                        } else if (type.equals("3")) {
                            tvPayMoney.setText(openQrCodeBean.getShop_join_fee());
                        }
                    }
                }));
    }


    @Override
    protected void loadPayInfo(CharSequence orderNo) {
        // The orderNo argument is not used. The amount is read back from tvPayMoney, and the pay
        // code comes from getPayCode, which the buttons set through setPayCode.
        addSubscription(OrderInServer.Builder.getServer().maidanFee(TextViewUtils.getText(tvPayMoney),  getPayCode(), type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<AliPayResult>() {
                    @Override
                    public void handleSuccess(AliPayResult aliPayResult) {
                        toPay(aliPayResult);
                    }

                    @Override
                    public void handleFail(String msg) {
                        payError(msg);
                    }
                }));
    }

    @Override
    protected void paySuccess(String orderNo, String payType, int popType) {
        // The result is sent only after the user presses OK in the success dialog.
        new ZQShowView(mContext)
                .setText("支付成功！").setOkListener(new OnOkListener() {
            @Override
            public void onOk() {
                payEnd("支付成功");
            }
        }).show();
    }


    @Override
    protected void payEnd(String msg) {
        // msg is ignored; the caller gets RESULT_OK with type "1", and the activity finishes.
        Intent intent = new Intent();
        intent.putExtra("type", "1");
        setResult(RESULT_OK, intent);
        finish();
    }
}
