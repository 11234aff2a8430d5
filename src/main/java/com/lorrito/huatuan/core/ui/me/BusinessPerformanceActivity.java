/*
 * Business-performance list that reuses VipConsumeActivity's screen and changes only the deal type
 * and the title.
 */
package com.lorrito.huatuan.core.ui.me;

import android.os.Bundle;
import android.widget.TextView;

import com.lorrito.huatuan.R;

/**
 * 商家业绩：分享赚里商家分享的记录，列表和接口同 Vip消费
 */
public class BusinessPerformanceActivity extends VipConsumeActivity {

    {
        // The instance initializer runs during construction, before onCreate, so inherited code
        // that reads dealType sees 13.
        dealType = 13;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("商家业绩");
    }
}
