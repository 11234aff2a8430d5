/*
 * Phone-and-password login screen: the button's click handler checks that both fields are filled,
 * then login() sends them to UserinServer on an IO thread and handles the reply on the main
 * thread. On success, the returned LoginResultBean is passed to the UserInfo singleton and
 * MainActivity starts in a fresh task.
 */
package com.lorrito.huatuan.core.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.bean.userin.LoginResultBean;
import com.lorrito.huatuan.core.http.server.UserinServer;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.ui.MainActivity;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.TextViewUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手机号+密码登录
 */
public class LoginActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        // PerfectClickListener routes the click into onNoDoubleClick. login() is reached only when
        // isEmptyWithToash reports that neither etPhone nor etPassword is empty.
        findViewById(R.id.btn_login).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (!TextViewUtils.isEmptyWithToash(etPhone, etPassword)) {
                    login();
                }
            }
        });
    }

    private void login() {
        addSubscription(UserinServer.Builder.getServer()
                .login(TextViewUtils.getText(etPhone), TextViewUtils.getText(etPassword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<LoginResultBean>(mContext) {
                    @Override
                    public void handleSuccess(LoginResultBean loginResultBean) {
                        // The login result goes to UserInfo before MainActivity is started, so the
                        // session is recorded before the next screen opens.
                        UserInfo.getInstance().login(loginResultBean);
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so Back from
                        // MainActivity cannot return to this login screen; finish() also ends this
                        // instance.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }));
    }
}
