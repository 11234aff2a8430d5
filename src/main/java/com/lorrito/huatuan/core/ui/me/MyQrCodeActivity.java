/*
 * Routing screen with no layout of its own. On creation it loads the user's info from
 * UserOutServer. If the personal collection code is not opened yet, it sends the user to
 * OpenQrCodeActivity with type "2"; otherwise it shows CreatQrCodeActivity with the returned URL
 * and closes. A matching result repeats the check, while a failed request or any other result
 * closes this screen.
 */
package com.lorrito.huatuan.core.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.bean.userout.UserInfoBean;
import com.lorrito.huatuan.core.http.server.UserOutServer;
import com.lorrito.huatuan.core.ui.me.collect.CreatQrCodeActivity;
import com.lorrito.huatuan.core.ui.me.collect.OpenQrCodeActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的二维码：未开通时先开通（个人收款码费用，类型"2"），开通后显示二维码
 */
public class MyQrCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1 with RESULT_OK and non-null data reloads; a cancel, a result without
        // data or any other request code finishes this screen.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            loadUserInfo();
        } else {
            finish();
        }
    }

    private void loadUserInfo() {
        addSubscription(UserOutServer.Builder.getServer().index()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(UserInfoBean bean) {
                        // Putting the constant first keeps a null status from throwing; null, or
                        // any value other than "0" such as "1", goes to the QR display branch.
                        if ("0".equals(bean.getEwm_pay_status())) {
                            OpenQrCodeActivity.start(MyQrCodeActivity.this, "2", "开通个人收款码");
                        } else {
                            CreatQrCodeActivity.start(mContext, bean.getEwm_url());
                            finish();
                        }
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                        finish();
                    }
                }));
    }
}
