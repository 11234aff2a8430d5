/*
 * Screen that takes an amount from one text field and submits it, with a shop id, to
 * ShopinServer.m2sm. On success it shows a dialog whose OK button closes the screen. start() puts
 * the shop id into the intent, and onCreate reads it back, binds the views and attaches the submit
 * handler. The request runs on the io scheduler and delivers its result on the main thread.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;
import com.ishuangniu.customeview.zqdialog.showview.ZQShowView;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.ShopinServer;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.TextViewUtils;
import com.lorrito.huatuan.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConversionActivity extends BaseActivity {


    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Callers should start the screen through this method, or pass the same "shop_id" extra,
     * because onCreate reads only that key.
     */
    public static void start(Context context, String shopId) {
        Intent starter = new Intent(context, ConversionActivity.class);
        starter.putExtra("shop_id", shopId);
        context.startActivity(starter);
    }

    /**
     * Null until onCreate runs, and still null if the intent carried no "shop_id" extra; it is
     * passed to the server unchanged.
     */
    private String shopId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        // Binding must follow setContentView so the ids resolve. initEvent relies on btnSubmit
        // having been set here.
        ButterKnife.bind(this);

        shopId = getIntent().getStringExtra("shop_id");

        initViews();
        initEvent();
    }

    private void initViews() {
        setTitle("额度转换");
    }

    private void initEvent() {

        btnSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only emptiness is checked; the text is then sent as entered.
                if (TextUtils.isEmpty(TextViewUtils.getText(etMoney))) {
                    ToastUtils.showLongSafe("请输入要转换的交易积分");
                    return;
                }
                conversion();
            }
        });
    }

    private void conversion() {
        addSubscription(ShopinServer.Builder.getServer()
                .m2sm(TextViewUtils.getText(etMoney), shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object object) {
                        // finish() runs only when the user confirms the dialog, so the screen
                        // stays open until the success message is acknowledged.
                        new ZQShowView(mContext).setText("转换成功")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }
                }));
    }
}
