/*
 * Opens the PasswordKeypad dialog fragment for the payment password and passes the result to the
 * caller's callback.
 */
package com.lorrito.huatuan.utils;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.ishuangniu.customeview.apppay.OnCallBack;
import com.ishuangniu.customeview.apppay.PasswordKeypad;

/**
 * 应用内支付密码验证
 */
public class AppInnerPay {

    public static AppInnerPay newInstance() {
        return new AppInnerPay();
    }

    /**
     * 弹出支付密码键盘，输入完成后由callBack处理
     */
    public PasswordKeypad verifyPayPwd(FragmentManager fragmentManager, Activity activity, OnCallBack callBack) {
        PasswordKeypad keypad = new PasswordKeypad();
        keypad.setCallback(callBack);
        // The keypad is returned so the caller can dismiss or control it later.
        keypad.show(fragmentManager, "PasswordKeypad");
        return keypad;
    }
}
