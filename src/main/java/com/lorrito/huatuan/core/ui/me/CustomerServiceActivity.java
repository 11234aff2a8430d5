/*
 * Customer-service screen: loadData() fetches a CustomerServiceBean from Pubout and fills the
 * phone and QQ text views, and tapping the phone text opens the dialer with that number.
 */
package com.lorrito.huatuan.core.ui.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.Pubout;
import com.lorrito.huatuan.core.oldbean.me.CustomerServiceBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 客服：客服电话和QQ，点电话拨号
 */
public class CustomerServiceActivity extends BaseActivity {
    private TextView tvPhone;
    private TextView tvQq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        setTitle("客服");
        tvPhone = findViewById(R.id.tv_phone);
        tvQq = findViewById(R.id.tv_qq);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone text stays empty until the request succeeds, so taps before then do
                // nothing.
                if (!TextUtils.isEmpty(tvPhone.getText())) {
                    // ACTION_DIAL opens the dialer prefilled with "tel:" plus the displayed text;
                    // the user still has to press call, so no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText())));
                }
            }
        });
        loadData();
    }

    private void loadData() {
        addSubscription(Pubout.Builder.getServer().contatcKf()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<CustomerServiceBean>(mContext) {
                    @Override
                    public void handleSuccess(CustomerServiceBean bean) {
                        // Values are shown exactly as returned; a null phone leaves the text
                        // empty, which keeps the dialer tap inactive.
                        tvPhone.setText(bean.getKefu_mobile());
                        tvQq.setText(bean.getQq());
                    }
                }));
    }
}
