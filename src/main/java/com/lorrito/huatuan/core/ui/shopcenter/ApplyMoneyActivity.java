/*
 * Runs a withdrawal request screen whose starting intent supplies an account type and the
 * withdrawable balance as a string; that balance becomes both the on-screen limit label and the
 * numeric cap. The user picks a bank card through BankCardsActivity, which hands it back in
 * onActivityResult, then types an amount or fills in the whole balance and submits. submit checks
 * the card, the amount and the cap, then opens the pay-password keypad. The entered password
 * triggers applyMoney, whose server reply sets the keypad's password state, and the keypad's
 * correct-password callback shows a dialog that closes the screen. loadMoney separately fetches
 * the notice text for the same type.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ishuangniu.customeview.apppay.OnCallBack;
import com.ishuangniu.customeview.apppay.PasswordKeypad;
import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;
import com.ishuangniu.customeview.zqdialog.showview.ZQShowView;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.bean.accountin.BankCardBean;
import com.lorrito.huatuan.core.http.server.UserOutServer;
import com.lorrito.huatuan.core.http.server.UserinServer;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.core.ui.me.bankcards.BankCardsActivity;
import com.lorrito.huatuan.utils.AppInnerPay;
import com.lorrito.huatuan.utils.TextViewUtils;
import com.lorrito.huatuan.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现申请
 */
public class ApplyMoneyActivity extends BaseActivity {

    @BindView(R.id.btn_sel_bank_card)
    Button btnSelBankCard;
    @BindView(R.id.btn_tx_ll)
    Button btnTxLl;
    @BindView(R.id.et_tx_jin_e)
    EditText etTxJinE;
    @BindView(R.id.tv_ktxed)
    TextView tvKtxed;
    @BindView(R.id.btn_tx_all)
    Button btnTxAll;
    @BindView(R.id.tv_txsm)
    TextView tvTxsm;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Stays null until a card comes back from the picker; while it is null, submit opens the
     * picker instead of sending anything.
     */
    private BankCardBean bankCardBean;
    /**
     * Raw balance string from the intent, used as the label text, as the source of maxMoney and as
     * the text the fill-all button writes into the amount field.
     */
    private String money = null;
    /**
     * Sent to both server calls as a string; the value 1 also shows the extra withdrawal-page
     * button.
     */
    private int type;
    /**
     * Assigned in submit from verifyPayPwd's return value, so the network callbacks in applyMoney
     * can report the result back to the same keypad.
     */
    private PasswordKeypad passwordKeypad;
    /**
     * Upper bound for the typed amount, parsed once from the money string in initViews.
     */
    private double maxMoney;

    /**
     * The extra keys written here are the ones onCreate reads back; money travels as text such as
     * "150.00".
     */
    public static void start(Context context, int type, String money) {
        Intent intent = new Intent(context, ApplyMoneyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_money);
        ButterKnife.bind(this);
        // Both extras must be read before initViews, because it parses money and branches on type.
        money = getIntent().getStringExtra("money");
        type = getIntent().getIntExtra("type", 0);
        initViews();
        loadMoney();
    }

    private void initViews() {
        setTitle("提现");
        maxMoney = Double.parseDouble(money);
        tvKtxed.setText("可提现额度" + money + "元");
        // Only type 1 offers the web withdrawal page; every other type hides that button entirely.
        if (type == 1) {
            btnTxLl.setVisibility(View.VISIBLE);
        } else {
            btnTxLl.setVisibility(View.GONE);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // requestCode is not checked, so any successful result carrying data replaces the
            // chosen card and shows its card number on the button.
            bankCardBean = (BankCardBean) data.getSerializableExtra("data");
            btnSelBankCard.setText(bankCardBean.getCart_no());
        }

    }

    @OnClick({R.id.btn_sel_bank_card, R.id.btn_tx_all, R.id.btn_submit, R.id.btn_tx_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sel_bank_card:
                BankCardsActivity.start(this, true);
                break;
            case R.id.btn_tx_ll:
                // withdrawal page for the current user
                WebToolsActivity.startWebActivity(mContext, "用户提现", "https://www.app.example/M/User/money_withdrawal.html?user_id=" + UserInfo.getInstance().getUserId() + "&is_mobile=1");
                break;
            case R.id.btn_tx_all:
                // Copies the balance string unchanged, so with a balance of "150.00" the field
                // reads "150.00" and then passes the cap check exactly.
                etTxJinE.setText(money);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // With no card chosen, the picker opens and nothing is sent; the user has to press submit
        // again once a card has come back.
        if (bankCardBean == null) {
            BankCardsActivity.start(this, true);
            return;
        }
        if (TextViewUtils.isEmptyWithToash(etTxJinE)) {
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(TextViewUtils.getText(etTxJinE, ""));
        } catch (NumberFormatException e) {
            // Only "." or "-" typed: no amount.
            ToastUtils.showShortSafe("请输入提现金额");
            return;
        }
        // An amount equal to the cap is allowed; with maxMoney 150, an input of 150 passes and
        // 150.01 is rejected.
        if (maxMoney < amount) {
            ToastUtils.showShortSafe("余额不足");
            return;
        }
        passwordKeypad = AppInnerPay.newInstance().verifyPayPwd(getSupportFragmentManager(), this, new OnCallBack() {
            @Override public void onInputCompleted(CharSequence strPassword, PasswordKeypad passwordKeypad) {
                // The password is sent together with the amount text still in the field, not with
                // the amount parsed above.
                applyMoney(strPassword);
            }

            @Override public void onPasswordCorrectly() {
                passwordKeypad.dismiss();
                new ZQShowView(mContext).setText("提现成功！").setOkListener(new OnOkListener() {
                    @Override public void onOk() {
                        finish();
                    }
                }).show();
            }

            @Override public void onCancel() {

            }

            @Override public void onForgetPassword() {

            }
        });
    }

    private void applyMoney(CharSequence strPassword) {
        // Sends type, card id, password and the field text on an IO thread and delivers the reply
        // on the main thread, where the keypad is updated.
        addSubscription(UserinServer.Builder.getServer().moneyOut(
                type + "",
                bankCardBean.getId(),
                strPassword.toString(),
                TextViewUtils.getText(etTxJinE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override public void handleSuccess(Object object) {
                        // Marks the password as accepted on the keypad that submit stored.
                        passwordKeypad.setPasswordState(true);
                    }

                    @Override public void handleFail(String msg) {
                        super.handleFail(msg);
                        // The base failure handling runs first; the keypad then shows the error
                        // state with the server's message.
                        passwordKeypad.setPasswordState(false, msg);
                    }
                }));
    }

    private void loadMoney() {
        // Started from onCreate alongside view setup; on success the returned text fills the
        // notice view.
        addSubscription(UserOutServer.Builder.getServer().moneyOutNotice(
                type + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override public void handleSuccess(String data) {
                        tvTxsm.setText(data);
                    }
                }));
    }
}
