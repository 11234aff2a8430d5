/*
 * Reuses the SpecialAreaActivity listing and filters it by the type extra passed in through start.
 */
package com.lorrito.huatuan.core.ui.shop;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * 今日好货：按类型分页列出商品
 */
public class GoodGoodsTodayActivity extends SpecialAreaActivity {

    public static void start(Context context, String type, String title) {
        Intent intent = new Intent(context, GoodGoodsTodayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected Map<String, String> initFilter() {
        Map<String, String> map = new HashMap<>();
        map.put("type", getIntent().getStringExtra("type"));
        return map;
    }
}
