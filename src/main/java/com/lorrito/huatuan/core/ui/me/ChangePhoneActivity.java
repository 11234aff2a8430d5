/*
 * Change-phone form with two network steps that share the same inputs. getAuthCode() checks the
 * new number's format, asks PuboutService to send a code to it, and then starts a countdown on the
 * get-code button. submit() sends the current number from UserInfo, the new number and the code to
 * UserinServer; on success the session is logged out and the app moves to LoginActivity through
 * skipActivityAndFinishAll.
 */
package com.lorrito.huatuan.core.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.PuboutService;
import com.lorrito.huatuan.core.http.server.UserinServer;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.ui.login.LoginActivity;
import com.lorrito.huatuan.utils.TextViewUtils;
import com.lorrito.huatuan.utils.ToastUtils;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 更换手机号：验证码发到新手机号，成功后用新手机号重新登录
 */
public class ChangePhoneActivity extends BaseActivity {
    private EditText etNewPhone;
    private EditText etAuthCode;
    private TextView tvGetCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        setTitle("更换手机号");
        etNewPhone = findViewById(R.id.et_new_phone);
        etAuthCode = findViewById(R.id.et_auth_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        ((TextView) findViewById(R.id.tv_phone)).setText("当前手机号：" + UserInfo.getInstance().getPhone());
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthCode();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void getAuthCode() {
        // Only the code request checks the number's format with isMobileSimple; a badly formed
        // number gets a toast and no request is sent.
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etNewPhone))) {
            RxToast.showToastShort("请输入正确的手机号");
            return;
        }
        addSubscription(PuboutService.Builder.getServer().getPhoneCode(TextViewUtils.getText(etNewPhone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object bean) {
                        RxToast.showToastShort("验证码已发送");
                        // The countdown runs for 60000 ms in 1000 ms steps, that is sixty
                        // one-second ticks on tvGetCode, and starts only after the server accepts
                        // the request.
                        RxTool.countDown(tvGetCode, 60000, 1000, "重新获取");
                    }
                }));
    }

    private void submit() {
        // submit() checks only that the new number and the code are non-empty; the format check
        // lives in getAuthCode().
        if (TextViewUtils.isEmptyWithToash(etNewPhone, etAuthCode)) {
            return;
        }
        // The old number comes from UserInfo, not from user input, so it is whatever the current
        // session holds.
        addSubscription(UserinServer.Builder.getServer().changePhone(UserInfo.getInstance().getPhone(),
                TextViewUtils.getText(etNewPhone), TextViewUtils.getText(etAuthCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object bean) {
                        ToastUtils.showShortSafe("修改成功，请重新登录");
                        UserInfo.getInstance().logout();
                        RxActivityTool.skipActivityAndFinishAll(mContext, LoginActivity.class);
                    }
                }));
    }
}
