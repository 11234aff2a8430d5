/*
 * Shows and submits the user's identity data: name, ID card number, bank card number, phone and an
 * SMS code. The UserInfo singleton fixes the form state at creation. A getSms() value of "0" hides
 * the code row and drops the code check. An isSmrz() value of true makes the name, ID and bank
 * fields read-only and hides the submit button. loadUserInfo then fetches the server's copy, fills
 * the fields and writes values back to UserInfo. submit validates locally before it calls
 * nameVerify, and getAuthCode requests an SMS for the phone number and starts a countdown on its
 * button.
 */
package com.lorrito.huatuan.core.ui.me;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ishuangniu.customeview.widgets.ClearEditText;
import com.ishuangniu.customeview.widgets.XEditText;
import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;
import com.ishuangniu.customeview.zqdialog.showview.ZQShowView;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxTool;
import com.vondear.rxtool.view.RxToast;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.bean.userout.UserInfoBean;
import com.lorrito.huatuan.core.http.server.PuboutService;
import com.lorrito.huatuan.core.http.server.UserOutServer;
import com.lorrito.huatuan.core.http.server.UserinServer;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.utils.TextViewUtils;
import com.lorrito.huatuan.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RealNameAuthActivity extends BaseActivity {
    @BindView(R.id.title)
    Toolbar title;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.et_id_card)
    XEditText etIdCard;
    @BindView(R.id.et_name)
    XEditText etName;
    @BindView(R.id.et_bank_card)
    XEditText etBankCard;
    @BindView(R.id.et_phone_num)
    XEditText etPhoneNum;
    @BindView(R.id.et_auth_code)
    ClearEditText etAuthCode;
    @BindView(R.id.btn_get_auth_code)
    Button btnGetAuthCode;
    @BindView(R.id.ly_content)
    LinearLayout lyContent;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.ly_phone_code)
    LinearLayout lyPhoneCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth);

        ButterKnife.bind(this);

        // Only the exact string "0" hides the code row. Any other value, null included, keeps the
        // row visible.
        if ("0".equals(UserInfo.getInstance().getSms())){
            lyPhoneCode.setVisibility(View.GONE);
        }
        // The phone field is never editable. It is filled from UserInfo below and from the server
        // in setViewData.
        etPhoneNum.setFocusable(false);
        etPhoneNum.setFocusableInTouchMode(false);
        etPhoneNum.setOnClickListener(null);

        // The choice between editable and read-only is made once, from the cached flag. A later
        // setViewData that changes isSmrz does not change focusability or the button.
        if (!UserInfo.getInstance().isSmrz()) {
            etName.setFocusable(true);
            etName.setFocusableInTouchMode(true);

            etBankCard.setFocusable(true);
            etBankCard.setFocusableInTouchMode(true);

            etIdCard.setFocusable(true);
            etIdCard.setFocusableInTouchMode(true);

            btnAdd.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.GONE);

            etName.setFocusable(false);
            etName.setFocusableInTouchMode(false);
            etName.setOnClickListener(null);


            etIdCard.setFocusable(false);
            etIdCard.setFocusableInTouchMode(false);
            etIdCard.setOnClickListener(null);


            etBankCard.setFocusable(false);
            etBankCard.setFocusableInTouchMode(false);
            etBankCard.setOnClickListener(null);

            btnAdd.setVisibility(View.GONE);
        }
        loadUserInfo();
        // Runs right after the request has started, so the cached phone number shows until
        // setViewData overwrites it with the server's value.
        etPhoneNum.setText(UserInfo.getInstance().getPhone());

    }

    @OnClick({R.id.title, R.id.btn_add, R.id.btn_get_auth_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title:
                finish();
                break;
            case R.id.btn_add:
                submit();

                break;
            case R.id.btn_get_auth_code:
                getAuthCode();
                break;
        }
    }

    /**
     * Checks run in field order and stop at the first failure with a toast. The name must pass
     * isChz, the ID isIDCard, the bank number isBankCard and the phone isMobileSimple.
     */
    private void submit() {
        if (TextViewUtils.isEmptyWithToash(etName)) {
            return;
        }
        if (!RxRegTool.isChz(TextViewUtils.getText(etName))) {
            ToastUtils.showShortSafe("请输入正确的姓名");
            return;
        }


        if (TextViewUtils.isEmptyWithToash(etIdCard)) {
            return;
        }
        if (!RxRegTool.isIDCard(TextViewUtils.getText(etIdCard))) {
            ToastUtils.showShortSafe("请输入正确的身份证号");
            return;
        }

        if (TextViewUtils.isEmptyWithToash(etBankCard)) {
            return;
        }
        if (!RxRegTool.isBankCard(TextViewUtils.getText(etBankCard))) {
            ToastUtils.showShortSafe("请输入正确的银行卡号");
            return;
        }

        if (TextViewUtils.isEmptyWithToash(etPhoneNum)) {
            return;
        }
        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhoneNum))) {
            ToastUtils.showShortSafe("请输入正确的手机号");
            return;
        }

        // An empty code is rejected only while SMS is on. When getSms() is "0", the code text is
        // still passed to nameVerify even if it is empty.
        if ((TextViewUtils.isEmpty(etAuthCode))&&(!"0".equals(UserInfo.getInstance().getSms()))){
            ToastUtils.showShortSafe("请输入正确验证码");
            return;
        }


        // Arguments go in this order: code, ID number, name, phone, bank number.
        addSubscription(UserinServer.Builder.getServer().nameVerify(TextViewUtils.getText(etAuthCode), TextViewUtils.getText(etIdCard),
                TextViewUtils.getText(etName), TextViewUtils.getText(etPhoneNum), TextViewUtils.getText(etBankCard)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<Object>(mContext) {
            @Override
            public void handleSuccess(Object o) {

                new ZQShowView(mContext)
                        .setText("提交成功！")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                // The flag is set in UserInfo when OK is tapped, just before
                                // finish.
                                UserInfo.getInstance().setSmrz(true);
                                finish();
                            }
                        })
                        .show();

            }
        }));
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Only handleSuccess is overridden, so a failed request leaves the fields as they were.
        addSubscription(UserOutServer.Builder.getServer().index().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<UserInfoBean>() {
            @Override
            public void handleSuccess(UserInfoBean bean) {
                setViewData(bean);
            }
        }));
    }

    private void setViewData(UserInfoBean bean) {
        etName.setText(bean.getRealname());
        etIdCard.setText(bean.getId_card());
        etBankCard.setText(bean.getBank_no());
        etPhoneNum.setText(bean.getPhone());

        UserInfo.getInstance().setHeadImgUrl(bean.getHeadimgurl());
        UserInfo.getInstance().setNickName(bean.getNickname());

        // For example, an empty realname sets isSmrz to false, and any non-empty name sets it to
        // true.
        UserInfo.getInstance().setSmrz(!bean.getRealname().isEmpty());
        // Only is_paypwd == 1 counts as set. 0 or any other value gives false.
        UserInfo.getInstance().setPayPwd(bean.getIs_paypwd() == 1);
    }

    /**
     * 短信验证 获取
     */
    private void getAuthCode() {
        // Uses the same phone checks as submit, but shows the messages through RxToast instead.
        if (TextViewUtils.isEmpty(etPhoneNum)) {
            RxToast.showToastShort("请输入手机号");
            return;
        }

        if (!RxRegTool.isMobileSimple(TextViewUtils.getText(etPhoneNum))) {
            RxToast.showToastShort("请输入正确的手机号");
            return;
        }

        addSubscription(PuboutService.Builder.getServer().getPhoneCode(TextViewUtils.getText(etPhoneNum)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObjSubscriber<Object>(mContext) {
            @Override
            public void handleSuccess(Object o) {
                RxToast.showToastShort("验证码已发送");

                // Counts down on the button for 60000 ms in 1000 ms steps, which is 60 ticks, and
                // afterwards shows the given retry label.
                RxTool.countDown(btnGetAuthCode, 60000L, 1000L, "重新获取");
            }
        }));
    }
}
