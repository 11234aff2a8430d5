/*
 * Click listener that forwards a click only if at least 500 ms have passed since the last
 * forwarded click on this instance.
 */
package com.lorrito.huatuan.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击的点击事件
 */
public abstract class PerfectClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starting at -500 lets the first click through, because uptime is never negative.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        // Example: clicks at 1000 and 1300 ms forward only the first, since 300 < 500. A click at
        // 1500 ms passes again.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
