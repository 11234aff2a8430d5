/*
 * Opens the withdrawal screen inherited from ApplyMoneyActivity, passing type 1 and the given
 * amount string as intent extras.
 */
package com.lorrito.huatuan.core.ui.me.tx;

import android.content.Context;
import android.content.Intent;

import com.lorrito.huatuan.core.ui.shopcenter.ApplyMoneyActivity;

/**
 * 用户提现：ApplyMoneyActivity的类型1（用户）
 */
public class TxActivity extends ApplyMoneyActivity {

    public static void start(Context context, String money) {
        Intent intent = new Intent(context, TxActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }
}
