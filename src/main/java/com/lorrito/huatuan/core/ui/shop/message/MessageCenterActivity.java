/*
 * Fills the whole screen with a MessageFragment created with the flag true.
 */
package com.lorrito.huatuan.core.ui.shop.message;

import android.os.Bundle;

import com.lorrito.huatuan.base.ui.BaseActivity;

/**
 * 消息中心：整页是带返回的MessageFragment
 */
public class MessageCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start. After recreation, the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, MessageFragment.newInstance(true))
                    .commit();
        }
    }
}
