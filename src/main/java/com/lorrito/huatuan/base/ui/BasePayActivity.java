/*
 * Drives a payment in steps. popSelPayWay lets the user choose a way and stores its code. payPre
 * opens a password keypad whose input goes to the subclass's loadPayInfo, and the subclass then
 * passes the server's answer to toPay. toPay hands WeChat answers to wxPay, runs Alipay's PayTask
 * off the main thread and reports through paySuccess or payError. payCode and payKeypad are the
 * state these steps share.
 */
package com.lorrito.huatuan.base.ui;

import com.alipay.sdk.app.PayTask;
import com.ishuangniu.customeview.apppay.OnCallBack;
import com.ishuangniu.customeview.apppay.PasswordKeypad;
import com.ishuangniu.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.ishuangniu.customeview.zqdialog.impl.OnItemClickListener;
import com.lorrito.huatuan.core.oldbean.WxPayResult;
import com.lorrito.huatuan.core.oldbean.zz.AliPayResult;
import com.lorrito.huatuan.utils.AppInnerPay;
import com.lorrito.huatuan.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 支付：选择支付方式，输入支付密码后由子类准备支付信息（loadPayInfo），再调起支付宝或微信支付
 */
public abstract class BasePayActivity extends BaseActivity {
    /**
     * Parallel to PAY_WAY_CODES: the position picked in the bottom list indexes both arrays, e.g.
     * position 1, 支付宝支付, sets payCode to "alipay".
     */
    private static final String[] PAY_WAY_NAMES = {"微信支付", "支付宝支付"};
    private static final String[] PAY_WAY_CODES = {"wxpay", "alipay"};
    /**
     * Any value other than "wxpay", including this starting one, makes toPay take the Alipay path.
     */
    private String payCode = "";
    private PasswordKeypad payKeypad;

    /**
     * 选择支付方式
     */
    protected void popSelPayWay() {
        ZQAlertBottomView<String> payWayView = new ZQAlertBottomView<>(mContext);
        payWayView.setItemsText(Arrays.asList(PAY_WAY_NAMES));
        payWayView.setItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                onPayWaySelEnd(item, position);
            }
        });
        payWayView.show();
    }

    /**
     * Subclasses may override this to react to the choice; an override that skips super leaves
     * payCode unchanged.
     */
    protected void onPayWaySelEnd(String payWayName, int position) {
        setPayCode(PAY_WAY_CODES[position]);
    }

    protected String getPayCode() {
        return payCode;
    }

    protected void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    /**
     * 输入支付密码后准备支付信息
     */
    protected void payPre() {
        // The keypad is kept so that hideVetifyPayPwd, and through it toPay and payError, can
        // dismiss it later.
        payKeypad = AppInnerPay.newInstance().verifyPayPwd(getSupportFragmentManager(), this, new OnCallBack() {
            @Override
            public void onInputCompleted(CharSequence password, PasswordKeypad keypad) {
                // The keypad stays open here; it closes on onPasswordCorrectly or when toPay or
                // payError runs.
                loadPayInfo(password);
            }

            @Override
            public void onPasswordCorrectly() {
                hideVetifyPayPwd();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onForgetPassword() {
            }
        });
    }

    protected abstract void loadPayInfo(CharSequence psw);

    protected void hideVetifyPayPwd() {
        // The isAdded check skips dismissing a keypad that is not currently attached.
        if (payKeypad != null && payKeypad.isAdded()) {
            payKeypad.dismiss();
        }
    }

    /**
     * 调起支付宝（ali_url）或微信（wx_url）支付
     */
    protected void toPay(final AliPayResult aliPayResult) {
        hideVetifyPayPwd();
        if ("wxpay".equals(payCode)) {
            wxPay(aliPayResult.getWx_url());
            return;
        }
        // Added to the activity's subscriptions, so onDestroy drops a pending Alipay result.
        addSubscription(Observable.just(aliPayResult.getAli_url())
                .map(new Func1<String, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(String orderInfo) {
                        // payV2 blocks until Alipay finishes, hence subscribeOn io; the result map
                        // is then handled back on the main thread.
                        return new PayTask(BasePayActivity.this).payV2(orderInfo, true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> result) {
                        // Only resultStatus "9000" counts as success; any other status shows
                        // Alipay's memo through payError.
                        if ("9000".equals(result.get("resultStatus"))) {
                            // popType is 0 on this path; the default paySuccess ignores all three
                            // arguments.
                            paySuccess(aliPayResult.getOrder_no(), payCode, 0);
                        } else {
                            payError("支付失败：" + result.get("memo"));
                        }
                    }
                }));
    }

    private void wxPay(WxPayResult wxPayResult) {
        // A null wxPayResult still creates an api object with a null app id, but the check below
        // returns before it is used.
        IWXAPI api = WXAPIFactory.createWXAPI(this, wxPayResult == null ? null : wxPayResult.getAppid());
        if (wxPayResult == null || !api.isWXAppInstalled()) {
            payError("未安装微信，无法使用微信支付");
            return;
        }
        PayReq req = new PayReq();
        req.appId = wxPayResult.getAppid();
        req.partnerId = wxPayResult.getPartnerid();
        req.prepayId = wxPayResult.getPrepayid();
        req.nonceStr = wxPayResult.getNoncestr();
        req.timeStamp = wxPayResult.getTimestamp();
        // packageValue is the fixed "Sign=WXPay"; the other fields are copied unchanged from the
        // server's answer.
        req.packageValue = "Sign=WXPay";
        req.sign = wxPayResult.getSign();
        // This only sends the request; nothing in this class calls paySuccess for WeChat.
        api.registerApp(wxPayResult.getAppid());
        api.sendReq(req);
    }

    protected void payError(String msg) {
        hideVetifyPayPwd();
        ToastUtils.showShortSafe(msg);
    }

    /**
     * Subclasses override this to use the order number and pay type; by default it only shows the
     * message and closes the screen.
     */
    protected void paySuccess(String orderNo, String payType, int popType) {
        payEnd("支付成功");
    }

    protected void payEnd(String msg) {
        ToastUtils.showShortSafe(msg);
        finish();
    }
}
