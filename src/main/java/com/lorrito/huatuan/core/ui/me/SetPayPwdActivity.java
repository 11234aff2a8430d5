/*
 * Screen for setting or changing the pay password, driven by flags on the UserInfo singleton.
 * After binding, initViews chooses the title from whether a pay password exists, and hides or
 * shows the SMS-code row from the sms flag. Taps reach onViewClicked, which either requests a code
 * for the stored phone and starts a countdown on the get-code view, or validates input and sends
 * editPayPassword. Both requests run on the io scheduler, deliver on the main thread and are
 * registered through addSubscription. A successful edit marks the password as set and shows a
 * dialog whose OK closes the screen.
 */
package com.lorrito.huatuan.core.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;
import com.ishuangniu.customeview.zqdialog.showview.ZQShowView;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.PuboutService;
import com.lorrito.huatuan.core.http.server.UserinServer;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.utils.TextViewUtils;
import com.lorrito.huatuan.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPayPwdActivity extends BaseActivity {
    /**
     * Holds the new password; it is bound to the view whose id is et_new_phone.
     */
    @BindView(R.id.et_new_phone)
    EditText                 etPwd;
    @BindView(R.id.et_pwd_again)
    EditText                 etPwdAgain;
    @BindView(R.id.tv_submit)
    TextView                 tvSubmit;
    @BindView(R.id.tv_phone)
    TextView                 tvPhone;
    @BindView(R.id.et_auth_code)
    EditText                 etAuthCode;
    @BindView(R.id.tv_get_code)
    TextView                 tvGetCode;
    @BindView(R.id.ly_phone_code)
    LinearLayout             lyPhoneCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        // Binding must follow setContentView, and initViews must follow binding because it writes
        // to lyPhoneCode and tvPhone.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        if (UserInfo.getInstance().isSetPayPwd()) {
                setTitle("修改服务商密码");
        } else {
            setTitle("设置服务商密码");
        }
        // Only the exact string "0" hides the code row. Any other value, null included, keeps the
        // row and shows the phone number to verify.
        if ("0".equals(UserInfo.getInstance().getSms())) {
            lyPhoneCode .setVisibility(View.GONE);
        } else {
            tvPhone.setText("需要验证手机号："+UserInfo.getInstance().getPhone());
        }
    }

    @OnClick({R.id.tv_submit, R.id.tv_get_code})
    public void onViewClicked(View view) {
        // Any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_get_code:
                getAuthCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void getAuthCode() {
        addSubscription(
                PuboutService.Builder.getServer().getPhoneCode(UserInfo.getInstance().getPhone())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObjSubscriber<Object>(mContext) {

                            @Override
                            public void handleSuccess(Object bean) {
                                RxToast.showToastShort("验证码已发送");
                                // A total of 60000 ms in 1000 ms steps gives 60 ticks on
                                // tvGetCode.
                                RxTool.countDown(tvGetCode, 60000, 1000, "重新获取");
                            }
                        })
        );
    }

    public void submit() {
        // Stops here when the helper reports either password field empty.
        if(TextViewUtils.isEmptyWithToash(etPwd,etPwdAgain)){
            return;
        }
        // The code is required only when sms is "1". When "0" has hidden the row, an empty code is
        // sent as is.
        if(TextViewUtils.isEmpty(etAuthCode)&&"1".equals(UserInfo.getInstance().getSms())){
            ToastUtils.showLongSafe("请输入验证码");
            return;
        }
        // Both password entries go to the server unchanged; nothing here compares them.
        addSubscription(
                UserinServer.Builder.getServer().editPayPassword(TextViewUtils.getText(etPwd), TextViewUtils.getText(etPwdAgain),
                        TextViewUtils.getText(etAuthCode), "0")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseObjSubscriber<Object>(mContext) {

                            @Override
                            public void handleSuccess(Object bean) {
                                // The flag is set before the dialog shows, so it holds even if the
                                // dialog is left without pressing OK.
                                UserInfo.getInstance().setPayPwd(true);
                                new ZQShowView(mContext).setText("设置完成")
                                        .setOkListener(new OnOkListener() {
                                            @Override
                                            public void onOk() {
                                                UserInfo.getInstance().setPayPwd(true);
                                                finish();
                                            }
                                        }
                                        ).show();
                            }
                        })
        );
    }
}
