/*
 * Runs the home screen. On the first launch it jumps to the intro screen instead; otherwise it
 * builds three tab fragments and switches between them by showing one and hiding the others. All
 * three are added once, hidden, in a single transaction in onCreate. After that, selectTab only
 * toggles their visibility and the tabs' selected state, so each fragment keeps its state while
 * hidden. A separate scan button opens the QR screen.
 */
package com.lorrito.huatuan.core.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.ui.me.MeFragment;
import com.lorrito.huatuan.core.ui.me.QrGetActivity;
import com.lorrito.huatuan.core.ui.shop.ShopFragment;
import com.lorrito.huatuan.core.ui.shop.message.MessageFragment;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.SPUtils;
import com.vondear.rxtool.RxActivityTool;

/**
 * 首页：底部的首页、消息、我的三个标签和扫码入口；第一次打开时先进入引导页
 */
public class MainActivity extends BaseActivity {
    private Fragment[] fragments;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to true, so a fresh install goes to FirstInActivity; returning here
        // skips setContentView and leaves fragments and tabs null.
        if (SPUtils.noUserInstance().getBoolean("FIST_IN", true)) {
            RxActivityTool.skipActivityAndFinish(mContext, FirstInActivity.class);
            return;
        }
        setContentView(R.layout.activity_main);
        // fragments[i] and tabs[i] must stay at the same index, because selectTab pairs them by
        // position.
        fragments = new Fragment[]{new ShopFragment(), MessageFragment.newInstance(false), new MeFragment()};
        tabs = new TextView[]{findViewById(R.id.tv_tab_shop), findViewById(R.id.tv_tab_message), findViewById(R.id.tv_tab_me)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.fl_content, fragments[i]).hide(fragments[i]);
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        // commitNow makes the adds take effect before selectTab(0) queues its own show/hide
        // transaction.
        transaction.commitNow();
        findViewById(R.id.tv_tab_scan).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(QrGetActivity.class);
            }
        });
        selectTab(0);
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
