/*
 * Shows toasts by posting them to the main thread, so callers may be on any thread.
 */
package com.lorrito.huatuan.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;

/**
 * 可在任意线程调用的Toast
 */
public class ToastUtils {
    /**
     * Bound to the main looper, so every toast is created on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShortSafe(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongSafe(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        // The toast is posted even when the call is already on the main thread, so it appears on a
        // later loop pass.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RxTool.getContext(), msg, duration).show();
            }
        });
    }
}
