package com.lorrito.huatuan.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 沉浸式状态栏：给顶部的视图留出状态栏的高度
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 顶部加上状态栏高度的内边距
     */
    public static void setPaddingHeight(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 把视图的高度设为状态栏的高度
     */
    public static void setStatusHeight(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(view);
        view.setLayoutParams(params);
    }
}
