/*
 * Change-login-password form: submit() checks that all three fields are filled and that the new
 * password equals its repeat, then sends the old, new and repeated password to UserinServer. On
 * success the local session is logged out and the app moves to LoginActivity, so the user signs in
 * again with the new password.
 */
package com.lorrito.huatuan.core.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.UserinServer;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.ui.login.LoginActivity;
import com.lorrito.huatuan.utils.TextViewUtils;
import com.lorrito.huatuan.utils.ToastUtils;
import com.vondear.rxtool.RxActivityTool;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改登录密码：成功后用新密码重新登录
 */
public class ChangeLoginPwdActivity extends BaseActivity {
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etPwdAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_pwd);
        setTitle("修改登录密码");
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etPwdAgain = findViewById(R.id.et_pwd_again);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Stops here when isEmptyWithToash reports any of the three fields empty; no request is
        // made.
        if (TextViewUtils.isEmptyWithToash(etOldPwd, etNewPwd, etPwdAgain)) {
            return;
        }
        // This is an exact string comparison: "abc123" and "abc123 " differ by the trailing space,
        // so they show the mismatch toast instead of sending.
        if (!TextViewUtils.getText(etNewPwd).equals(TextViewUtils.getText(etPwdAgain))) {
            ToastUtils.showShortSafe("两次密码不一致");
            return;
        }
        addSubscription(UserinServer.Builder.getServer().editPassword(TextViewUtils.getText(etOldPwd),
                TextViewUtils.getText(etNewPwd), TextViewUtils.getText(etPwdAgain))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object bean) {
                        ToastUtils.showShortSafe("修改成功，请重新登录");
                        // Logout runs before the jump, so LoginActivity opens with no stored
                        // session; skipActivityAndFinishAll starts LoginActivity and closes the
                        // screens behind it.
                        UserInfo.getInstance().logout();
                        RxActivityTool.skipActivityAndFinishAll(mContext, LoginActivity.class);
                    }
                }));
    }
}
